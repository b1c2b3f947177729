package com.obneto.app;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.obneto.app.activity.CrashActivity;
import com.obneto.app.models.Video;
import com.obneto.app.tools.AlertTool;

import app.player.PlayerCallback;
import app.player.TaskRunnable;

import java.io.File;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.Contract;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

import app.playback.PlayVideoRunnable;
import app.playback.PlayPlaylistRunnable;

public class Util implements Serializable {
    public static MenuItem preferExtensionDecodersMenuItem;

    /**
     * Opens the system installer for the APK at path. Below Android N it uses a file Uri and
     * finishes the activity 2000 ms later. On Android O and later without install permission it
     * only shows the permission dialog and returns. Otherwise it uses a FileProvider content Uri.
     */
    public static void APKOpen(@NonNull Activity activity, String path) {
        Log.e("dimefilee", path);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(install);
            timeout(activity::finish, 2000);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later the user must allow this app to install unknown apps. The
            // install is not retried here; the settings screen reports back with request code 4231
            // to the activity's onActivityResult.
            if (!activity.getPackageManager().canRequestPackageInstalls()) {
                AlertTool.AlertClick Ok = () -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, 4231);
                };
                AlertTool.create(activity, "Se requiere permisos", "Se requiere permisos de intalacion de APK de origenes desconocidos para poner instalar la actualizacion de forma atomática desde la app")
                        .setClick(0, "Cerrar", new PlayerCallback(activity, 2))
                        .setClick(1, "Conceder", Ok)
                        .show();
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces every flag, so NEW_TASK is not set on this path. The read grant lets
        // the installer open the content Uri.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match the provider declared for the app. The same authority is used
        // in toUri.
        Uri data = FileProvider.getUriForFile(activity, "com.obneto.app.provider", new File(path));
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        // When no installed app handles the intent, nothing is started and the failure is only
        // logged.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            Log.e("dimefilee", "sii");
            activity.startActivity(intent);
        } else
            Log.e("dimefilee", "nooo");

    }

    /**
     * Interpoladores que se usará en la aplicacion (creados de forma global)
     */
    public final static Interpolator UP_DOWN_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    public final static Interpolator DOWN_INTERPOLATOR = new DecelerateInterpolator();
    public final static Interpolator UP_INTERPOLATOR = new AccelerateInterpolator();

    /**
     * Función para realzar la animacion a la Vista especificada con las especificaciones
     *
     * @param view         vista a animar
     * @param property     Propiedad de la vista a editar (Alpha, X , Y , Scale, etc)
     * @param interpolator Interpolador de animación (AccelerateDecelerateInterpolator, AccelerateInterpolator, BounceInterpolator, DecelerateInterpolator,etc)
     * @param from         Valor con el que se inicia la propiedad
     * @param to           Valor con el que termina la propiedad. Se invierte con 'from' si usas reverse como true.
     * @param duration     Durancion total en milesimas de segundo de la animacion (1000 milesimas equivale a 1 segundo)
     * @param reverse      Usar primero el valor de 'to' y luego el de 'from'. Encambio, si es false se usara primero 'from' y luego 'to'.
     */
    public static void animate(View view, Property<View, Float> property, TimeInterpolator interpolator, float from, float to, long duration, boolean reverse) {
        ObjectAnimator animy = new ObjectAnimator();
        animy.setTarget(view);
        animy.setProperty(property);
        animy.setInterpolator(interpolator);
        animy.setDuration(duration);
        // With from = 0, to = 1 and reverse = true the property animates from 1 to 0.
        animy.setFloatValues(reverse ? to : from, !reverse ? to : from);
        animy.start();
    }

    /**
     * Verificar si la aplicacion aun sigue necesitando permisos y solicitarlos si faltan
     */
    public static boolean checkPerms(Activity activity) {
        // Returns true only when a request was started. The result arrives later with request code
        // 1, so callers should not assume the permissions are granted yet.
        if (Config.getPerms(activity).length > 0) {
            ActivityCompat.requestPermissions(activity, Config.getPerms(activity), 1);
            return true;
        } else
            return false;
    }

    /**
     * Convertir el texto especificado a MD5
     *
     * @param s String para convertir
     * @return conversion MD5 (32 caracteres)
     */
    public static String convertMD5(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the same text can hash differently on
            // platforms with different defaults.
            md.update(s.getBytes());
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte aDigest : digest) {
                // Masking with 0xFF turns the signed byte into 0..255, so byte -1 becomes "ff"
                // rather than "ffffffff". Padding turns 0x0a into "0a", so 16 digest bytes always
                // give 32 characters.
                String h = Integer.toHexString(0xFF & aDigest);
                while (h.length() < 2)
                    h = "0" + h;
                sb.append(h);
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable; callers then get an empty string instead of an
        // exception.
        return "";
    }

    /**
     * Crear un <b>VLC Player</b> no sincronizado
     *
     * @param context Contexto a usar
     * @param args    Agrumentos de para el VLC (Ejm que solo use ciertos codecs)
     * @return <b>VLC Player</b> no sincronizado
     */
    public static LibVLC createVLC(Context context, String... args) {
        // LibVLC takes a List of options, so the varargs are copied. No arguments gives an empty
        // option list.
        ArrayList<String> args1 = new ArrayList<>();
        Collections.addAll(args1, args);
        return new LibVLC(context, args1);
    }

    /**
     * Crear un Datos los objetos del VLC Player (con su superficie de renderizad) sincronizado
     *
     * @param activity    Contexto a usar
     * @param textureView Superficie de renderizado
     * @param args        Agrumentos de para el VLC (Ejm que solo use ciertos codecs)
     * @return VLCBundle (Objeto que contiene todos los objetos necesarios para inicializar un VLC Player Sincronizado)
     */
    public static VLCBundle createVLCPlayer(Activity activity, TextureView textureView, String... args) {
        LibVLC libvlc;
        IVLCVout ivlcVout;
        MediaPlayer mediaPlayer;
        libvlc = new LibVLC(activity, parseArray(args));
        mediaPlayer = new MediaPlayer(libvlc);

        ivlcVout = mediaPlayer.getVLCVout();
        // The output window is sized to the full display in pixels, not to the TextureView's size.
        ivlcVout.setWindowSize(activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels);
        ivlcVout.setVideoView(textureView);
        // attachViews must follow setVideoView so the player renders into this TextureView.
        ivlcVout.attachViews();

        LibVLC finalLibvlc = libvlc;
        MediaPlayer finalMediaPlayer = mediaPlayer;
        // The bundle hands out the same LibVLC and MediaPlayer instances every time; this method
        // never releases them.
        return new VLCBundle() {
            @Override
            public LibVLC getVlc() {
                return finalLibvlc;
            }

            @Override
            public MediaPlayer getPlayer() {
                return finalMediaPlayer;
            }
        };
    }

    /**
     * Metodo para inflar una vista sin adjunta a otra por el LayoutInflater (usa el contexto del viewgroup
     *
     * @param resource  Layout rsource de la vista
     * @param viewGroup ViewGroup padre
     * @return Vista inflada
     */
    public static View inflate(@LayoutRes int resource, @NonNull ViewGroup viewGroup) {
        // Uses the parent's context so the inflated view picks up the parent's theme.
        return inflate(viewGroup.getContext(), resource, viewGroup);
    }

    /**
     * Verificar si el dispositivo actual es un Android TV o no
     *
     * @return True == si es un TV / False == si no lo és (celular, tablet, etc)
     */
    public static boolean isTV(Context c) {
        return c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /**
     * Convertir un array a un array list del mismo tipo
     *
     * @param array array a convertir
     * @return ArrayList con los mismos valores
     */
    public static <T> ArrayList<T> parseArray(T[] array) {
        ArrayList<T> list = new ArrayList<>();
        Collections.addAll(list, array);
        return list;
    }

    public static void playerOpen(Context context, Video video, List<Video> playlist, LoadingDialog progress) {
        try {
            // A failure to show the dialog, for example on a finishing activity, is only printed,
            // and playback still starts.
            progress.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each call creates a new single-thread executor for the playback task.
        Executors.newSingleThreadExecutor().execute(new PlayPlaylistRunnable(context, video, playlist, progress));
    }

    public static void playerOpen(Context context, Video video, LoadingDialog progress) {
        // Passes -1 for both episode and season.
        playerOpen(context, video, -1, -1, progress);
    }

    public static void playerOpen(Context context, Video video, int episode, int season, LoadingDialog progress) {
        try {
            progress.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Executors.newSingleThreadExecutor().execute(new PlayVideoRunnable(context, video, episode, season, progress));
    }

    /**
     * Convertir archivo a Uri para uso general de toda la aplicación
     *
     * @param context Contexto de la aplicación
     * @param file    archivo a convertir
     * @return Uri del archivo (para usar en cualquier aplicación y sistema actual)
     */
    public static Uri toUri(Context context, File file) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(context, "com.obneto.app.provider", file) :
                Uri.fromFile(file);
    }

    public static void youtubeRequest(final Activity activity, @NonNull String id, YTCallback callback) {
        // Starts a new thread per request; results are delivered through the callback.
        new Thread(new TaskRunnable(2, id, activity, callback)).start();
    }

    public static View inflate(Context context, @LayoutRes int resource, @Nullable ViewGroup viewGroup) {
        // attachToRoot is false: the parent only supplies layout params and the caller must add
        // the view itself.
        return LayoutInflater.from(context).inflate(resource, viewGroup, false);
    }

    @Contract(pure = true)
    public static boolean allMatch(int value, @NonNull int[] integers) {
        for (int offset : integers)
            if (offset != value)
                return false;
        return true;
    }

    public static boolean match(int value, @NonNull int[] integers) {
        for (int offset : integers)
            if (offset == value)
                return true;

        return false;
    }

    /**
     * Ejecutar un comando después de un tiempo de espera
     *
     * @param runnable Comando para ejecutar
     * @param delayed  Tiempo de espera en milisegundos
     * @return TimeOut para controlar la espera
     */
    public static TimeOut timeout(Runnable runnable, int delayed) {
        return new TimeOut(runnable, delayed);
    }

    /**
     * Remaining share in whole percent, truncated: value 25, max 100 gives 75; value 1, max 3
     * gives 66. A max of 0 throws ArithmeticException.
     */
    public static long toDecrease(long value, long max) {
        return (max - value) * 100 / max;
    }

    public static int toMs(int time) {
        // Overflows int for more than 2147483 seconds.
        return time * 1000;
    }

    public static long toPercent(long value, long max) {
        // Whole percent, truncated: value 1, max 3 gives 33. A max of 0 throws
        // ArithmeticException, and value * 100 overflows above Long.MAX_VALUE / 100.
        return (value * 100) / max;
    }

    /**
     * Convertir de dp a pixel
     *
     * @param dp      valor en dp
     * @param context activity context
     * @return pixeles
     */
    public static int toPx(int dp, @NonNull Context context) {
        // Rounds to the nearest pixel: 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public interface YTCallback {
        void onVideoReady(String url);

        void onError(Exception e);
    }

    public interface VLCBundle {
        LibVLC getVlc();

        MediaPlayer getPlayer();
    }

    /**
     * Proveedor de metricas en dp que se convierten a pixeles
     */
    public static final class CardMetric {
        public final int X;
        public final int Y;

        /**
         * Nuevo creador de medidas
         *
         * @param x tamaño de posición X
         * @param y tamaño de posoción Y
         */
        public CardMetric(int x, int y) {
            X = x;
            Y = y;
        }

        /**
         * Obtener en pixeles en X
         *
         * @param context Context de la aplicación
         * @return Pixeles en X listos para usarse
         */
        public int getX(Context context) {
            return toPx(X, context);
        }

        /**
         * Obtener en pixeles en Y
         *
         * @param context Context de la aplicación
         * @return Pixeles en Y listos para usarse
         */
        public int getY(Context context) {
            return toPx(Y, context);
        }
    }

    /***
     * Manejador de estados del comando de espera
     */
    public static final class TimeOut {
        public Handler handler;
        public Runnable task;
        public final int delayMs;
        public boolean cancelled = false;

        public TimeOut(Runnable runnable, int delayed) {
            handler = new Handler();
            task = runnable;
            this.delayMs = delayed;
            // The task is scheduled as soon as the object is built; there is no separate start
            // call.
            this.handler.postDelayed(runnable, delayed);
        }

        public void exit() {
            if (cancelled) {
                return;
            }
            // Removes every pending post on this handler, which only this TimeOut uses.
            handler.removeCallbacksAndMessages(null);
            handler = null;
            task = null;
            this.cancelled = true;
        }

        public void force() {
            if (cancelled) {
                return;
            }
            // Runs the task at once on the calling thread, then cancels the pending post so it
            // does not run again from the handler.
            task.run();
            exit();
        }

        public void restart() {
            if (cancelled) {
                return;
            }
            handler.removeCallbacksAndMessages(null);
            handler = new Handler();
            this.handler.postDelayed(task, delayMs);
        }
    }

    /**
     * Handler para atrapar excepciones y mandar a imprimirlas en un CrashActivity
     *
     * @see CrashActivity
     */
    public static final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
        public final Activity activity;

        public UncaughtHandler(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
            // Logs, then opens CrashActivity in a cleared new task with the message, stack trace
            // and thread name, and finally ends the process with status 1.
            Log.e("com.obneto.app", "uncaughtException: ", e);
            activity.startActivity(new Intent(activity, CrashActivity.class)
                    .putExtra("title", e.getMessage())
                    .putExtra("trace", e.getStackTrace())
                    .putExtra("thread", t.getName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION)
            );
            activity.finish();
            Runtime.getRuntime().exit(1);
        }
    }
}
