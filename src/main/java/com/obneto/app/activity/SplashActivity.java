/*
 * Runs the startup screen through a sequence of stages driven by StageTool. Each stage method
 * carries a @StageTag with its progress and index: the version check against the panel's
 * output-metadata.json, the update prompt, a server step, login with stored credentials, the
 * subscription check and the ready state. Network work goes to Volley or to single-thread
 * executors, and their callbacks advance stageTool. An accepted update is fetched by
 * DownloadTaskErik on a background executor, which posts progress and install steps to the main
 * thread through a static handler. DownloadTask is an AsyncTask variant that downloads the APK,
 * deletes the other files in its folder and opens the result.
 */
package com.obneto.app.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.annotations.SerializedName;
import com.obneto.app.Config;
import com.obneto.app.EncryptionUtils;
import com.obneto.app.Network;
import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.VolleySingleton;
import com.obneto.app.models.User;
import com.obneto.app.tools.AlertTool;
import com.obneto.app.tools.StageTool;
import com.obneto.app.tools.annotation.StageTag;

import steps.DelayedStepRunnable;

import app.player.AlertClickListener;
import app.player.DeferredActionRunnable;
import app.player.DismissUpdateClick;
import app.player.SplashErrorListener;
import app.player.SplashVersionCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import tasks.UpdateSubscriptionRunnable;

import app.callbacks.PlaybackTask;
import app.callbacks.SplashActionClick;
import app.callbacks.SplashRefreshTask;
import app.callbacks.UpdateLinkClick;
import app.callbacks.UserFetchTask;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {
    public ProgressBar splashProgressBar, loadingBar;
    public TextView statusText;
    public LinearLayout baseLayout;
    public VideoView videoView;
    /**
     * Created in onCreate. Callbacks such as ActiveStatusCallback and LoginResultCallback reach it
     * through this public field to finish or advance stages.
     */
    public StageTool<SplashActivity> stageTool;
    /**
     * Built during field initialisation with this activity and handed to StageTool in onCreate.
     * onStart resets it to an empty message at zero progress.
     */
    public final StageTool.ProgressManager progressManager = new AlertClickListener(this);
    /**
     * Created by action. The same dialog is also stored in the static
     * DownloadTaskErik.progressDialog, which the progress runnables update.
     */
    public ProgressDialog downloadDialog;
    /**
     * Path of the APK that DownloadTask opened last. onActivityResult opens it again for request
     * code 4231.
     */
    public static String rutaapkdescargado = "";

    public class NewVersionArreglo {

        @SerializedName("type")
        public String type = "";

        @SerializedName("versionCode")
        public int versionCode = 0;

        @SerializedName("versionName")
        public String versionName = "";


        @SerializedName("outputFile")
        public String outputFile = "";

        public NewVersionArreglo() {
        }

        public String getOutputFile() {
            return outputFile;
        }

        public String getType() {
            return type;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setOutputFile(String outputFile) {
            this.outputFile = outputFile;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The handler is installed before super.onCreate, so uncaught exceptions thrown during
        // creation also reach Util.UncaughtHandler.
        Thread.setDefaultUncaughtExceptionHandler(new Util.UncaughtHandler(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SharedPreferences sharedPreferences = this.getSharedPreferences("shareproductor", MODE_PRIVATE);
        if (sharedPreferences.getString("shareproductor", "").equals("")) {
        } else {
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The stage tool exists only from here on. Any stage method or callback that touches
        // stageTool depends on onCreate having run.
        stageTool = new StageTool<>(this, progressManager);
    }

    /**
     * Deletes every direct entry of directoryPath whose name differs from fileToKeep. If the
     * folder is missing or unreadable, listFiles returns null and nothing is deleted. Subfolders
     * are passed to File.delete as well, which removes them only when they are empty, and
     * exceptions are printed and swallowed.
     */
    public static void deleteFilesExcept(String directoryPath, String fileToKeep) {
        try {
            File directory = new File(directoryPath); // Ruta de la carpeta a eliminar archivos
            File[] files = directory.listFiles();

            if (files != null) {
                for (File file : files) {
                    if (!file.getName().equals(fileToKeep)) {
                        file.delete();
                    }
                }
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats a byte count with SI prefixes and three decimals. For example, 999 gives "999 B";
     * 12,345 stays in the loop's starting unit and prints 12.345 kB; 1,500,000 is divided once to
     * 1500 and prints 1.500 MB. The decimal separator follows the default locale.
     */
    public static String humanReadableByteCountSI(long bytes) {
        long MAX_BYTES = 1000; // Máximo en bytes
        long MAX_KB = 1000; // Máximo en kilobytes

        if (-MAX_BYTES < bytes && bytes < MAX_BYTES) return bytes + " B";
        CharacterIterator ci = new StringCharacterIterator("kMGTPE");
        // Each pass divides by 1000 and moves the prefix one step. For example, 999,950 becomes
        // 999, which prints as 0.999 MB because the division is integer.
        while (bytes <= -999_950 || bytes >= 999_950) {
            bytes /= MAX_KB;
            ci.next();
        }
        return String.format("%.3f %cB", bytes / (double) MAX_KB, ci.current());
    }


    /**
     * Starts an in-app update download of APKNAME from the panel's update base URL plus that name.
     * eliminar true saves to the public Downloads folder; false saves to an UPDATE folder under
     * the app's external files. The dialog cannot be cancelled, so it stays up until the download
     * code closes it.
     */
    public void action(String APKNAME, boolean eliminar, int versionCode) {
        // Initialize progress dialog
        downloadDialog = new ProgressDialog(this);
        downloadDialog .setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadDialog.setTitle(R.string.download);
        downloadDialog.setMessage("");
        downloadDialog.setCancelable(false); // Prevent canceling the dialog

        // Start the download task
        DownloadTaskErik downloadTaskErik = new DownloadTaskErik(this, downloadDialog, APKNAME, eliminar, versionCode,Config.getPanel().getPastUpdate() + APKNAME);
        downloadTaskErik.downloadFile();
    }

    /**
     * Downloads the APK on one background thread, trying up to maxAttempts times. A partial file
     * is resumed with a Range request. A file of the same length whose first and last 1024 bytes
     * hash the same as the remote ones is installed without downloading.
     */
    public static class DownloadTaskErik {
        public Context context;
        /**
         * These static fields are shared by all instances, and each constructor call replaces
         * them. DownloadProgressRunnable reads progressDialog from here.
         */
        public static String downloadUrl;

        public static ProgressDialog progressDialog;
        public static PowerManager powerManager;
        public PowerManager.WakeLock wakeLock;
        public static Handler mainHandler;
        public static ExecutorService executor;
        public boolean useDownloadsDir;
        /**
         * Upper bound on tries for the download loop. Any exception before the last try waits 5
         * seconds and loops again.
         */
        public static int maxAttempts = 5;
        public static String apkName;
        public int versionCode;

        /**
         * Each instance gets a fresh single-thread executor and a handler on the main looper. The
         * dialog is made determinate with a maximum of 100 to match the percent values posted
         * later.
         */
        public DownloadTaskErik(Context context, ProgressDialog progressDialog, String APKNAME, Boolean eliminar, int versionCode, String downloadUrl) {
            this.context = context;
            this.progressDialog = progressDialog;
            this.versionCode = versionCode;
            this.apkName = APKNAME;
            this.downloadUrl = downloadUrl;
            this.useDownloadsDir = eliminar;
            this.executor = Executors.newSingleThreadExecutor();
            this.mainHandler = new Handler(Looper.getMainLooper());
            this.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
        }

        /**
         * Shows the dialog on the calling thread, so call this from the main thread, as action
         * does. The actual transfer is queued on the executor.
         */
        public void downloadFile() {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getName());
            // The 600,000 ms timeout limits how long the CPU is kept awake if the lock is never
            // released.
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);

            progressDialog.show();

            // All network and file work runs on the executor thread. Dialog changes go through
            // mainHandler so they happen on the main thread.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    HttpURLConnection connection = null;
                    InputStream inputStream = null;
                    OutputStream outputStream = null;

                    int attempts = 0;
                    while (attempts < maxAttempts) {
                        try {
                            URL url = new URL(downloadUrl);
                            connection = (HttpURLConnection) url.openConnection();
                            connection.setInstanceFollowRedirects(true);
                            connection.connect();


                            // Only 200 and 206 continue. Any other status posts an error and
                            // returns without a retry, unlike exceptions, which are retried.
                            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                                showError("Server returned HTTP " + connection.getResponseCode()
                                        + " " + connection.getResponseMessage());
                                return;
                            }

                            String dir = "";
                            StringBuilder builder = new StringBuilder();
                            // With useDownloadsDir false, the target is an UPDATE folder under the
                            // app's external files directory. dir is empty, so the path ends in a
                            // separator.
                            if (!useDownloadsDir) {
                                    builder.append(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()).getAbsolutePath());
                                    builder.append(File.separator).append("UPDATE").append(File.separator).append(dir);
                            } else {
                                builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                                builder.append(File.separator);
                            }
                            // The saved name carries the version code. For example, apkName
                            // "app.apk" with versionCode 12 becomes "app_12.apk", so files for
                            // different version codes get different names.
                            String APKNAMEver = DownloadTaskErik.apkName.replace(".apk", "").replace(".APK", "") + "_" + versionCode + ".apk";
                            File file = new File(builder.toString(), APKNAMEver);

                            File f = new File(builder.toString());
                            Log.e("otroo22a", String.valueOf(file.length()));


                            // mkdir creates only the last level of the path.
                            if (!f.exists()) {
                                f.mkdir();
                            }

                            // This is the full body length reported by the first, unranged
                            // request. It is -1 when the server sends no length, which turns off
                            // the skip check and the percent updates.
                            int fileLength = connection.getContentLength();
                            // A local file of exactly the expected length is compared only at its
                            // two ends. The SHA-256 of its first and last 1024 bytes is checked
                            // against the same ranges fetched from the server. A match skips the
                            // transfer and goes straight to install.
                            if (file.exists() && file.length() == fileLength) {
                                int equal = 0;
                                try {
                                    // Obtener el hash del archivo local
                                    String localHashHead = sha256Head(file);
                                    String localHashTail = sha256Tail(file);

                                    // Obtener el hash del archivo remoto
                                    String remoteHashHead = DownloadTaskErik.remoteSha256Head(downloadUrl);
                                    String remoteHashTail = DownloadTaskErik.remoteSha256Tail(downloadUrl);

                                    // Comparar los hashes
                                    if (localHashHead.equals(remoteHashHead) && localHashTail.equals(remoteHashTail)) {
                                        System.out.println("Los archivos son iguales en contenido.");
                                        equal = 1;
                                    } else {
                                        System.out.println("Los archivos son diferentes en contenido.");
                                    }
                                } catch (IOException | NoSuchAlgorithmException e) {
                                    e.printStackTrace();
                                }
                                if (equal != 0) {
                                    // The file already exists with the same content, no download needed.
                                    installApk(file.getAbsolutePath());
                                    // Close streams
                                    try {
                                        if (outputStream != null) {
                                            outputStream.close();
                                        }
                                        if (inputStream != null) {
                                            inputStream.close();
                                        }
                                    } catch (IOException ignored) {
                                    }
                                    connection.disconnect();
                                    return;
                                }
                            }

                            // There isn't a pre-existing file, or its lengths differ. Start download.
                            connection.disconnect();
                            connection = (HttpURLConnection) url.openConnection();
                            connection.setInstanceFollowRedirects(true);

                            // Check if a partial file exists
                            if (file.exists()) {
                                long downloadedLength = file.length();
                                if (downloadedLength < fileLength) {
                                    String range = "bytes=" + downloadedLength + "-" + fileLength;
                                    connection.setRequestProperty("Range", range);
                                    Log.d("addsddsd", connection.getRequestProperty("Range"));
                                }
                            }

                            connection.connect();
                            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                                showError("Server returned HTTP " + connection.getResponseCode() + " "
                                        + connection.getResponseMessage());
                                return;
                            }

                            Log.e("ssss", "llll");
                            inputStream = connection.getInputStream();
                            Log.e("otroo22aaaa", String.valueOf(fileLength));

                            // Appends only when the server answered 206 for a file still shorter
                            // than expected. A 200 sends the whole body, so the file is opened in
                            // overwrite mode and starts empty.
                            if (fileLength > file.length() && connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                                outputStream = new FileOutputStream(file, true); // Append mode for partial download
                            } else {
                                outputStream = new FileOutputStream(builder + APKNAMEver); // Create a new file
                            }

                            byte[] data = new byte[4096];
                            // This is read after the output stream is opened. In append mode it is
                            // the bytes already on disk; in overwrite mode the truncation has made
                            // it 0, so progress counts from the right base.
                            long total = file.length();
                            Log.e("total22", String.valueOf(total));
                            int count;

                            while ((count = inputStream.read(data)) != -1) {
                                total += count;
                                if (fileLength > 0) {
                                    // The arithmetic is in long because total is long. For
                                    // example, 250,000 of 1,000,000 bytes posts 25 percent.
                                    int progress = (int) (total * 100 / fileLength);
                                    DownloadTaskErik.mainHandler.post(new DownloadProgressRunnable(total, fileLength, progress));
                                }

                                outputStream.write(data, 0, count);
                                // Stop once the expected length has been reached
                                if (fileLength > 0 && total >= fileLength) {
                                    break; // Finish loop
                                }
                            }

                            // The file is done.
                            // Set progress bar to 100%
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.setProgress(100);
                                }
                            });

                            installApk(file.getAbsolutePath());
                            // Close streams
                            try {
                                outputStream.close();
                                inputStream.close();
                            } catch (IOException ignored) {
                            }
                            connection.disconnect();
                            return; // Download is complete
                        } catch (Exception e) {
                            e.printStackTrace();
                            attempts++;
                            if (attempts >= maxAttempts) {
                                showError("Failed to download file after " + maxAttempts + " attempts.");
                                return;
                            } else {
                                // Wait for some time before retrying
                                try {
                                    Thread.sleep(5000); // Wait for 5 seconds before retrying
                                } catch (InterruptedException ie) {
                                    showError("Download interrupted.");
                                    return;
                                }
                            }
                        } finally {
                            try {
                                if (outputStream != null) {
                                    outputStream.close();
                                }
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            } catch (IOException ignored) {
                            }
                            if (connection != null) {
                                connection.disconnect();
                            }
                        }
                    }
                    showError("Download error after multiple attempts.");
                }
            });
            // shutdown still lets the queued download run to the end. The executor then accepts no
            // new work, and its thread ends when the task finishes.
            executor.shutdown();
        }

        private void installApk(String filePath) {
            mainHandler.post(new InstallApkRunnable(this));
        }

        /**
         * Error reporting always goes through the main-thread handler, because it is called from
         * the executor thread.
         */
        public void showError(String errorMessage) {
            mainHandler.post(new DownloadErrorRunnable(this, errorMessage));
        }

        /**
         * Hashes a fixed 1024-byte buffer. Bytes that the single read does not fill, including
         * everything past the end of a shorter file, stay zero and are still hashed. The result is
         * 64 lowercase hex characters.
         */
        public static String sha256Head(File file) throws IOException, NoSuchAlgorithmException {
            // Leer los primeros 1024 bytes del archivo local
            byte[] buffer = new byte[1024];
            try (FileInputStream fis = new FileInputStream(file)) {
                fis.read(buffer);
            }

            // Calcular el hash SHA-256
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(buffer);
            byte[] hashBytes = digest.digest();

            // Convertir el hash a un string hexadecimal
            StringBuilder hexString = new StringBuilder();
            for (byte b : hashBytes) {
                // %02x writes each signed byte as two lowercase hex digits, so for example -1
                // becomes "ff".
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString();
        }

        public static String sha256Tail(File file) throws IOException, NoSuchAlgorithmException {
            // Leer los últimos 1024 bytes del archivo local
            byte[] buffer = new byte[1024];
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                long fileSize = raf.length();
                // For example, a 5000-byte file seeks to 3976; a file shorter than 1024 bytes is
                // read from offset 0.
                long startPos = Math.max(0, fileSize - 1024);
                raf.seek(startPos);
                raf.read(buffer);
            }

            // Calcular el hash SHA-256
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(buffer);
            byte[] hashBytes = digest.digest();

            // Convertir el hash a un string hexadecimal
            StringBuilder hexString = new StringBuilder();
            for (byte b : hashBytes) {
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString();
        }

        public static String remoteSha256Head(String urlString) throws IOException, NoSuchAlgorithmException {
            // Leer los primeros 1024 bytes del archivo remoto
            URL url = new URL(urlString);
            byte[] buffer = new byte[1024];
            try (InputStream is = url.openStream()) {
                int offset = 0;
                int read;
                // Keeps reading until the buffer is full or the stream ends. This fills the buffer
                // with up to 1024 leading bytes of the body, so it matches the local head.
                while (offset < buffer.length && (read = is.read(buffer, offset, buffer.length - offset)) != -1) {
                    offset += read;
                }
            }

            // Calcular el hash SHA-256
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(buffer);
            byte[] hashBytes = digest.digest();

            // Convertir el hash a un string hexadecimal
            StringBuilder hexString = new StringBuilder();
            for (byte b : hashBytes) {
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString();
        }

        public static String remoteSha256Tail(String urlString) throws IOException, NoSuchAlgorithmException {
            // Leer los últimos 1024 bytes del archivo remoto
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // An HTTP suffix range requests the last 1024 bytes of the resource. The body is then
            // taken with one read call into the buffer.
            connection.setRequestProperty("Range", "bytes=-1024");

            byte[] buffer = new byte[1024];
            try (InputStream is = connection.getInputStream()) {
                is.read(buffer);
            }

            // Calcular el hash SHA-256
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(buffer);
            byte[] hashBytes = digest.digest();

            // Convertir el hash a un string hexadecimal
            StringBuilder hexString = new StringBuilder();
            for (byte b : hashBytes) {
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString();
        }


    }

    /**
     * Version-check stage, tagged without an index. It fetches output-metadata.json from the
     * panel's update base URL through the shared Volley queue, and SplashVersionCallback or
     * SplashErrorListener handles the reply. The ExitAndRetry click handlers call this method
     * again.
     */
    @StageTag(progress = 30, string = 2132017512)
    public void apiConnect() {
        String link = Config.getPanel().getPastUpdate() + "output-metadata.json";
        Log.e("asdasd",link);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, link, null, new SplashVersionCallback(this, 4), new SplashErrorListener(this));
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Shows the update alert with the version name and code. Slot 0 starts the in-app download
     * through SplashActionClick, slot 2 ("Navegador") opens the link through UpdateLinkClick, and
     * slot 1 uses DismissUpdateClick. A DeferredActionRunnable for this alert is scheduled through
     * Util.timeout after Util.toMs(180).
     */
    @StageTag(progress = 50, string = R.string.init_connect, index = 1)
    public void apiDownload(final int versionCode, final String versionName, String link) {
        AlertTool alertTool = AlertTool.create(this, R.string.new_update, "V: " + versionName + "("+ versionCode +")" + "\n" + this.getResources().getString(R.string.downloadnewversion)).setClick(0, null, new SplashActionClick(this, link, versionCode)).setClick(2, "Navegador", new UpdateLinkClick(this, link)).setClick(1, null, new DismissUpdateClick(this, 1));
        alertTool.show();
        Util.timeout(new DeferredActionRunnable(alertTool, 2), Util.toMs(180));
    }

    // Media
    private static final String[] SYSTEM_VLC_OPTIONS = {
            "--no-xlib"
            , "--no-video-title-show"
    };

    // Player inicio
    public final void playSplashVideo() {
        videoView.setVisibility(View.GONE);
        LibVLC libVLC = null;
        MediaPlayer player = null;
        TextureView textureView = findViewById(R.id.player_surface_frame);
        // Crear instancia VLC
        Util.VLCBundle vlcBundle = Util.createVLCPlayer(this, textureView, SYSTEM_VLC_OPTIONS);
        libVLC = vlcBundle.getVlc();
        player = vlcBundle.getPlayer();
        AssetFileDescriptor afd = this.getResources().openRawResourceFd(R.raw.tlf);
        Log.e("reeesplash",afd.toString());
        Media media = new Media(libVLC, afd);
        media.addOption(":clock-synchro=0");
        media.addOption(":demux=any");
        media.addOption(":skip-frames");
        media.addOption(":-v");
        player.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                Log.e("eeee",event.toString());
            }
        });
        final MediaPlayer finalPlayer = player;
        final Media finalMedia = media;
        Handler handler = new Handler();
        handler.postDelayed(new PlaybackTask(0, finalPlayer, finalMedia), 500L);
        Util.timeout(new DelayedStepRunnable(this, 3), 2000);
    }

    /**
     * Stage index 2 does no work of its own and advances the sequence at once.
     */
    @StageTag(progress = 70, string = 2132017237, index = 2)
    public void serverConnect() {
        stageTool.next();
    }

    /**
     * Returns true when every character is a digit, so an empty string also returns true. A sign,
     * decimal point or space returns false. Character.isDigit accepts non-ASCII digits too.
     */
    public boolean esEntero(String texto) {
        for (int i = 0; i < texto.length(); i++) {
            if (!Character.isDigit(texto.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stage index 3. With no stored user it goes to LoginActivity and finishes. Otherwise it
     * decodes the stored password and hands the user, the password and the preferences to
     * UserFetchTask on a background thread.
     */
    @StageTag(progress = 80, string = R.string.initializing, index = 3)
    public void login() {

        final SharedPreferences sharedPreferences = getSharedPreferences("share_iniciosesion", MODE_PRIVATE);
        if (sharedPreferences.getString("user", "").equals("")) {
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Obtenemos el usuario almacenado localmente
            User userAlmacen;
            String passdecode = "";
            userAlmacen = User.fromString(sharedPreferences.getString("user", ""));
            try {
                // "Bdjw" in the stored pass is turned back into "=" before decryption. A failed
                // decryption sends the user to LoginActivity and leaves the stored user as it is.
                passdecode = EncryptionUtils.decrypt(userAlmacen.getPass().replace("Bdjw", "="));
            } catch (Exception e) {
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
                e.printStackTrace();
                finish();
                return;
            }
            Log.e("userrrremm", userAlmacen.getEmail());

            // Hacer la solicitud de inicio de sesión
            final String finalPassdecode = passdecode;
            // Each call gets its own single-thread executor. shutdown right after execute lets the
            // task finish and then releases the thread.
            ExecutorService loginExecutor = Executors.newSingleThreadExecutor();
            loginExecutor.execute(new UserFetchTask(this, userAlmacen, finalPassdecode, sharedPreferences));
            loginExecutor.shutdown();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("heerrrr",requestCode +"  pperr   "+resultCode);
        // Request 4231 opens the saved APK path again, whatever the result code is.
        if (requestCode == 4231) {
            // Abre el APK descargado
            Util.APKOpen(SplashActivity.this,rutaapkdescargado);
        }
    }

    /**
     * Stage index 4. With no stored user it goes to LoginActivity. Otherwise it parses the user
     * and runs UpdateSubscriptionRunnable with 2 on a background thread.
     */
    @StageTag(progress = 90, string = R.string.validating, index = 4)
    public void updateSubscriptionStatus() {
        SharedPreferences sharedPreferences = getSharedPreferences("share_iniciosesion", MODE_PRIVATE);
        if (sharedPreferences.getString("user", "").equals("")) {
            Log.e("aqdddio","offasdadlogin");
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            User user = User.fromString(sharedPreferences.getString("user", ""));
            ExecutorService subscriptionExecutor = Executors.newSingleThreadExecutor();
            subscriptionExecutor.execute(new UpdateSubscriptionRunnable(2, this, user, sharedPreferences));
            subscriptionExecutor.shutdown();
        }
    }

    /**
     * Final stage: marks the tool finished, hides the loading bar and shows the user alert from
     * AlertTool.user.
     */
    @StageTag(progress = 100, string = R.string.ready, index = 5)
    public void shutdown() {
        stageTool.end(R.string.finalized);
        loadingBar.setVisibility(View.GONE);
        AlertTool.user(this).show();
    }

    /**
     * Views are looked up here rather than in onCreate, so fields such as videoView and loadingBar
     * stay null until the first onStart. The base layout starts fully transparent, and progress is
     * reset to zero.
     */
    @Override
    public void onStart() {
        super.onStart();
        splashProgressBar = findViewById(R.id.splash_progress);
        loadingBar = findViewById(R.id.progressBar3);
        statusText = findViewById(R.id.splash_status);
        baseLayout = findViewById(R.id.splash_base);
        videoView = findViewById(R.id.splash_video);
        videoView.setOnClickListener(v -> {
            // EMPTY
        });
        final TextView versionText = findViewById(R.id.version);
        // The version label is a fixed string and is not read from the package information.
        versionText.setText("4.0.7");
        baseLayout.setAlpha(0.0f);
        progressManager.update("", 0, 0, false);
    }

    /**
     * Closes the network client and resets Config before the default back handling finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        Network.Client.exit();
        Config.exit();
        super.onBackPressed();
    }

	@Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The handler is created on the main thread, so SplashRefreshTask runs there one second
        // after creation completes.
        new Handler().postDelayed(new SplashRefreshTask(this), 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("heree","resulttss " + (permissions.length > 0 ? permissions[0] : ""));

        if (permissions.length > 0 && permissions[0].equals(Manifest.permission.REQUEST_INSTALL_PACKAGES) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
        // Any granted first permission starts the splash video, whichever permission it was.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            playSplashVideo();
        }
    }


    /**
     * Key shortcuts: D-pad up stops the stages and closes the splash. X switches Config to testing
     * and restarts this activity. Y switches to PBE and shows a welcome alert whose button does
     * nothing. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                Log.i("VIDEOLAND RUN", "Ejecutando");
                stageTool.exit();
                finish();
                return true;
            case KeyEvent.KEYCODE_X:
                Config.useTesting();
                final Activity reference = this;
                // NEW_TASK with CLEAR_TASK clears the current task, so the restarted splash runs
                // alone with the testing configuration.
                final Intent intent = new Intent(reference, this.getClass()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.startActivity(intent);
                stageTool.exit();
                finish();
                return true;
            case KeyEvent.KEYCODE_Y:
                Config.exit();
                Config.usePBE();
                AlertTool.create(this, R.string.app_pbe_welcome_title, R.string.app_pbe_welcome_desc).setClick(0, null, () -> {
                }).show();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * AsyncTask form of the download. doInBackground returns null on success or an error message,
     * and onPostExecute uses that value to show a toast, clean the folder and open the APK. The
     * file is always written from the start, with no resume.
     */
    public static class DownloadTask extends AsyncTask<String, Integer, String> {
        @SuppressLint("StaticFieldLeak")
        public Context context;
        public ProgressDialog progressDialog;
        public PowerManager.WakeLock wakeLock;
        public boolean useDownloadsDir;
        /**
         * Upper bound on download tries. Each failure before the last waits 5 seconds.
         */
        public static int maxAttempts = 5;
        public String apkName;
        public int versionCode;

        public DownloadTask(Context context, ProgressDialog progressDialog, String APKNAME, Boolean eliminar, int versionCode) {
            this.context = context;
            this.progressDialog = progressDialog;
            this.versionCode = versionCode;
            this.apkName = APKNAME;
            this.useDownloadsDir = eliminar;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getName());
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... urls) {
            final String downloadUrl = urls[0];
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            OutputStream outputStream = null;

            int attempts = 0;
            while (attempts < maxAttempts) {
                try {
                    URL url = new URL(downloadUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    String dir = "";
                    StringBuilder builder = new StringBuilder();
                    // Same folder choice as DownloadTaskErik: true means the public Downloads
                    // folder, false means the UPDATE folder under the app's external files.
                    if (useDownloadsDir) {
                        builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                        builder.append(File.separator);
                    } else {
                        builder.append(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()).getAbsolutePath());
                        builder.append(File.separator).append("UPDATE").append(File.separator).append(dir);
                    }
                    String APKNAMEver =  this.apkName.replace(".apk","").replace(".APK","") + "_" + versionCode + ".apk";
                    File file = new File(builder.toString(), APKNAMEver);
                    File f = new File(builder.toString());
                    if (!f.exists()) {
                        f.mkdir();
                    }
                    connection.connect();

                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                        return "Server returned HTTP " + connection.getResponseCode()
                                + " " + connection.getResponseMessage();
                    }
                    int fileLength = connection.getContentLength();
                    inputStream = connection.getInputStream();
                    // Overwrite mode truncates any earlier file, so the length read below is 0 and
                    // progress counts from the start.
                    outputStream = new FileOutputStream(builder + APKNAMEver);

                    byte[] data = new byte[4096];
                    long total = file.length();
                    Log.e("total",String.valueOf(total));
                    Integer.parseInt(String.valueOf(total));
                    int count;
                    while ((count = inputStream.read(data)) != -1) {
                        // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so
                        // this null does not lead to the install.
                        if (isCancelled()) {
                            inputStream.close();
                            outputStream.close();
                            connection.disconnect();
                            return null;
                        }
                        total += count;
                        if (fileLength > 0) {  // only if total length is known
                            final String message = "Progreso: " + humanReadableByteCountSI(total) + "  / Total: " + humanReadableByteCountSI(fileLength);
                            // The message goes through a main-looper Handler because the dialog
                            // can only be changed on the UI thread. The percent travels through
                            // publishProgress to onProgressUpdate.
                            new Handler(Looper.getMainLooper()).post(() -> progressDialog.setMessage(message));
                            publishProgress((int) (total * 100 / fileLength));
                        }
                        outputStream.write(data, 0, count);
                    }
                    Log.e("total",String.valueOf(total));
                    publishProgress(100);

                    return null;

                } catch (Exception e) {
                    attempts++;
                    if (attempts >= maxAttempts) {
                        return "Failed to download file after " + maxAttempts + " attempts.";
                    } else {
                        // Wait for some time before retrying
                        try {
                            Thread.sleep(5000); // Wait for 5 seconds before retrying
                        } catch (InterruptedException ie) {
                            return "Download interrupted.";
                        }
                    }
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException ignored) {
                    }

                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
            return "Download error after multiple attempts.";
        }

        /**
         * Runs on the main thread. A non-null result is an error text shown in a long toast; null
         * means the file is complete.
         */
        @Override
        public void onPostExecute(String result) {
            wakeLock.release();
            progressDialog.dismiss();
            Log.e("dessrr","aaa " + result);
            if (result != null) {
                Toast.makeText(context, "Error en la descarga: " + result, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Archivo descargado", Toast.LENGTH_SHORT).show();
                StringBuilder builder = new StringBuilder();
                if (useDownloadsDir) {
                    builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                    builder.append(File.separator);
                } else {
                    builder.append(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()).getAbsolutePath());
                    builder.append(File.separator).append("UPDATE").append(File.separator);
                }
                String APKNAMEver = this.apkName.replace(".apk", "").replace(".APK", "") + "_" + versionCode + ".apk";

                // Every other file in the target folder is deleted, keeping only this version's
                // APK. With useDownloadsDir true, that folder is the shared Downloads directory.
                deleteFilesExcept(builder.toString(), APKNAMEver); // Pasar el nombre del archivo que deseas no eliminar

                builder.append(APKNAMEver);
                // The path is kept in the static rutaapkdescargado so onActivityResult can reopen
                // it. The cast on the next line requires context to be an Activity.
                rutaapkdescargado = builder.toString();
                Util.APKOpen((Activity) context, builder.toString());
            }
        }

        /**
         * Runs on the main thread for each publishProgress value. For example, 25 sets the bar to
         * 25 of 100.
         */
        @Override
        public void onProgressUpdate(Integer... progress) {
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
            super.onProgressUpdate(progress);
        }
    }
}
