/*
 * Full-screen activity that plays a catalog Video (movie, series episode or live stream) with
 * LibVLC, or hands the item to another player activity. onCreate reads the intent extras: the
 * video, season and episode, and an optional pre-built URL with its track lists into static
 * fields. It sends live items (type 2) to the ExoPlayer activity. onPostCreate binds views and
 * listeners, starts a bouncing-logo animation and calls Create, which builds LibVLC and the
 * MediaPlayer in onPlayerUpdate. It then goes through preparePlayer and preparePlayer2, which
 * either hands off to PlayerNewActivity2 (setting finalizaentero) or loads a Media and plays it.
 * VideoSave writes the watched position on pause and back, and finalizaentero makes the lifecycle
 * methods skip saving and pausing.
 */
package com.obneto.app.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.obneto.app.Constants;
import com.obneto.app.MyForegroundService;
import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.activity.exoplayer.IntentUtil;
import com.obneto.app.activity.exoplayer.PlayerNewActivity2;
import com.obneto.app.database.DatabaseHelper;
import com.obneto.app.database.VideoDatabaseHelper;
import com.obneto.app.models.ResposeClass;
import com.obneto.app.models.Video;
import com.obneto.app.models.Watched;
import com.obneto.app.models.panel.RawVideoDetails;
import com.obneto.app.tools.AlertTool;

import app.player.WaitAndFinishCallback;
import app.player.VlcEventAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.videolan.libvlc.FactoryManager;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.LibVLCFactory;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaFactory;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.ILibVLCFactory;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IMediaFactory;
import org.videolan.libvlc.interfaces.IVLCVout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.callbacks.PlayerProgressTask;
import app.callbacks.QualityItemClickListener;
import app.callbacks.PopupPositionListener;

public class PlayerVLCActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static reference to the latest instance, set in onCreate. VideoSave uses it to open
     * VideoDatabaseHelper, and the audio menu uses it to build the stream URL.
     */
    public static Context context;
    /**
     * Current VLC media. preparePlayer2 releases the previous one before creating a new one, and
     * showAudioMenu and showSubtitleMenu read their track lists from it.
     */
    public Media media;
    public final Runnable runnableLoop = new PlayerProgressTask(this);
    /**
     * Repeating task that runs runnableLoop with a 1000 interval. The exit paths (back, destroy,
     * resume after a hand-off) call loop.exit(), and loopRestart() restarts it.
     */
    public final Util.TimeOut loop = new Util.TimeOut(runnableLoop, 1000);
    public boolean nextShown = false;
    public boolean controlsVisible = false;
    /**
     * Zero-based season and episode indices, -1 until the intent or a saved Watched entry supplies
     * them. The labels show them plus one, so index 0 is displayed as "1".
     */
    public int seasonIndex = -1;
    public int episodeIndex = -1;
    /**
     * Set to 10 by key releases, touch-downs and the next/skip controls, and reset to 0 by a back
     * press while the controls are visible or locked.
     */
    public int controlsTimeout = 0;
    /**
     * Zero means a fresh load, so preparePlayer2 consults the saved Watched entry. Any other value
     * forces startWithoutResume. VideoSave also stores this value in the Watched entry, and
     * Siguente and the audio-track switch reset it to 0.
     */
    public long resumeTime = 0;
    public ImageButton playButton, qualityButton, nextButton, menuVideosButton, skipBackButton, lockButton;
    public ImageView logoImage;
    public TextView nextTextView, movieNameText, seasonText, streamText, liveText, rewindText, forwardText;
    public LinearLayout movieDetailsLayout;
    public View tvSubtitleView, tvAudioView, tvMenuVideosView;
    /**
     * Source dimensions used by onConfigurationChanged to fit the picture on screen and to build
     * the "720:404" aspect-ratio string.
     */
    public int videoWidth = 720;
    public int videoHeight = 404;
    public SeekBar seekBar;
    public Video video;
    public TextView positionText, durationText;
    public TextureView videoSurface;
    public FrameLayout sinsen, cragrnadooo;
    public int logoX, logoY;  // Posición actual del logomovil
    public int logoDx, logoDy;  // Incremento en la posición del logomovil en cada iteración
    public ImageView logomovil;
    public ProgressBar loadingProgressBar;
    public Handler handler;
    public ImageView imageViewfondo;
    public DatabaseHelper databaseHelper;
    /**
     * Toggled by a long press on lockButton. While true, onBackPressed treats a back press like
     * one made with the controls visible and only resets controlsTimeout.
     */
    public Boolean locked = false;
    public boolean resumeFromWatched = false;
    public int retryCount = 0;

    public RelativeLayout controlLayout;
    public boolean buffering = false;
    /**
     * Becomes true at the end of preparePlayer2. Until then VideoSave returns at once, so nothing
     * is written before a media has been set on the player.
     */
    public boolean prepared = false;
    public AlertDialog dialog;
    /**
     * When false, VideoSave no longer writes a Watched entry for a partial position. It can still
     * delete the entry near the end.
     */
    public boolean saveProgress = true;
    public int inactivityCounter = 0;

    public LibVLC libVLC;
    public MediaPlayer player;
    /**
     * The stream-selection state is static so it outlives the activity instance. A non-empty
     * urrllerik is a pre-built URL that preparePlayer2 plays instead of the computed one, and it
     * switches showAudioMenu to the server-side track list in audiooooarray. indexaudio is matched
     * against each entry's getIndex().
     */
    public static String indexvideo = "0";
    public static String urrllerik = "";
    public static String indexaudio = "1";
    public static int indexcalidad = 0;
    public static String encodersaudio = "libmp3lame";
    public static String lengggg = "";
    public static String calidad = "";
    public static String encodeaudio = "";
    public static String videoseleccc = "";
    public static ResposeClass[] audiooooarray, videaarr;
    /**
     * restauracatalogl is set when VideoSave deletes the entry near the end, and it stops
     * onBackPressed from saving again. finalizaentero is set once playback is handed to
     * PlayerNewActivity2, after which the lifecycle methods take their short paths.
     */
    public boolean restauracatalogl, finalizaentero;

    /**
     * Set by preparePlayer2 when playback should start from the beginning instead of the saved
     * position. It is static, so the value survives into the next instance.
     */
    public static boolean startWithoutResume = false;
    /**
     * Set only by the on-screen back control. It lets onBackPressed close the player even while
     * the controls are visible or the screen is locked.
     */
    public boolean quierocerrar = false;

    /**
     * The LibVLC factories are registered before anything creates a LibVLC or Media object;
     * onPostCreate creates them later through Create. The intent's "video" extra must be present,
     * because its methods are called outside any try block.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Thread.setDefaultUncaughtExceptionHandler(new Util.UncaughtHandler(this));
        FactoryManager.registerFactory(IMediaFactory.factoryId, new MediaFactory());
        FactoryManager.registerFactory(ILibVLCFactory.factoryId, new LibVLCFactory());
        restauracatalogl = false;
        context = this;
        player = null;
        Log.e("Creardesde", "activityvlx");
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_player_vlc);
        logomovil = findViewById(R.id.logomovil);
        imageViewfondo = findViewById(R.id.imageViewfondo);
        cragrnadooo = findViewById(R.id.cragrnadooo);
        databaseHelper = new DatabaseHelper(this);
        CatalogActivity.actualizolista = true;
        video = (Video) getIntent().getSerializableExtra("video");
        Log.e("videooes", video + " aa");
        seasonIndex = getIntent().getIntExtra("season", -1);
        episodeIndex = getIntent().getIntExtra("episode", -1);
        // A saved Watched entry replaces the season and episode only when the intent gave no
        // season (-1). For example, with no extras and a saved entry at season 1, episode 4,
        // playback opens at those indices.
        video.setWatched(databaseHelper.getWatched(video.getId()));
        try {
            if (video.getWatched() != null && seasonIndex == -1) {
                seasonIndex = video.getWatched().getSeason();
                episodeIndex = video.getWatched().getEpisode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bitmap bitmap = null;
        try {
            // When a pre-built URL is passed, every track-selection extra and the Base64
            // background bitmap are copied into the static fields. Otherwise urrllerik is reset to
            // "" so that a value left by an earlier instance does not override the computed URL.
            urrllerik = getIntent().getStringExtra("urrllerik");
            if (urrllerik != null) {
                audiooooarray = (ResposeClass[]) getIntent().getSerializableExtra("audiooooarray");
                videaarr = (ResposeClass[]) getIntent().getSerializableExtra("videaarr");
                indexvideo = getIntent().getStringExtra("indexvideo");
                indexaudio = getIntent().getStringExtra("indexaudio");
                indexcalidad = getIntent().getIntExtra("indexcalidad", 0);
                encodersaudio = getIntent().getStringExtra("encodersaudio");
                lengggg = getIntent().getStringExtra("lengggg");
                calidad = getIntent().getStringExtra("calidad");
                encodeaudio = getIntent().getStringExtra("encodeaudio");
                videoseleccc = getIntent().getStringExtra("videoseleccc");
                videoseleccc = getIntent().getStringExtra("videoseleccc");
                bitmap = getImagentoString(getIntent().getStringExtra("bitmap"));
            } else {
                urrllerik = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Live items (type 2) are not played here. A single HLS MediaItem is built from the
            // stream URL and passed to the ExoPlayer PlayerActivity together with the original
            // serialized video extra, and this activity finishes.
            if (video.getType() == 2) {
                Log.e("estaesurl", video.getStream().getUrl());
                ImmutableMap<UUID, String> drmSchemes = ImmutableMap.of();

                List<MediaItem> mediaItems = new ArrayList<>();
                mediaItems.add(
                        new MediaItem.Builder()
                                .setUri(video.getStream().getUrl())
                                .setMimeType(MimeTypes.APPLICATION_M3U8)
                                .build());
                String title = video.getName();
                Preconditions.checkArgument(!mediaItems.isEmpty());
                // An unmodifiable copy of the list is what IntentUtil.addToIntent writes into the
                // intent.
                List<MediaItem> mediaItemList = Collections.unmodifiableList(new ArrayList<>(mediaItems));
                Intent intent = new Intent(PlayerVLCActivity.this, com.obneto.app.activity.exoplayer.PlayerActivity.class);
                intent.putExtra("prefer_extension_decoders", false);
                intent.putExtra("title", video.getName());
                intent.putExtra("video", getIntent().getSerializableExtra("video"));
                IntentUtil.addToIntent(mediaItemList, intent);
                startActivity(intent);
                finish();
            } else {
                // Without a passed bitmap, the banner is loaded with Glide into the background
                // view. The placeholder is the view's current drawable, so whatever is shown stays
                // until the load finishes.
                if (bitmap == null) {
                    String imageUrl = video.getBannerUrl();
                    String imageName = Constants.generateImageName(imageUrl);

                    try {
                        File directory = new File(Environment.getDataDirectory().getAbsolutePath());
                        File cacheDirectory = getExternalFilesDir(directory.getAbsolutePath());
                        String rutareal = cacheDirectory.getAbsolutePath();
                        File file = new File(rutareal, imageName);
                        file.exists();

                        Glide.with(this).load(imageUrl).placeholder(imageViewfondo.getDrawable()).listener(new BannerLoadListener()).into(imageViewfondo);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    imageViewfondo.setImageBitmap(bitmap);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Inverse of getStringImagen: decodes DEFAULT-flag Base64 and then the image bytes. It returns
     * null when the bytes are not a decodable image.
     */
    public Bitmap getImagentoString(String encodedImage) {
        byte[] decodedBytes = Base64.decode(encodedImage, 0);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        return bitmap;
    }

    /**
     * Compresses the bitmap to JPEG at quality 50 and returns it as DEFAULT-flag Base64, the form
     * getImagentoString reads back.
     */
    public String getStringImagen(Bitmap bmp) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(imageBytes, 0);
    }

    /**
     * Three cases. After a hand-off, back only stops the loop and does not call super. With
     * controls visible or the screen locked, back only resets controlsTimeout unless quierocerrar
     * was set by the back control. Otherwise, and in the quierocerrar case, the position is saved
     * first (unless the entry was just cleared at the end), the player is paused, detached and
     * released, the loop stops and the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (finalizaentero) {
            loop.exit();
        } else if (controlsVisible || locked) {
            if (quierocerrar) {
                if (!restauracatalogl) {
                    Log.e("PLayervlc", "salvaaa");
                    // VideoSave reads the player's media and time, so it has to run before the
                    // player is released below.
                    VideoSave(true);
                }
                try {
                    if (player != null) {
                        player.pause();
                        player.detachViews();
                        player.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                loop.exit();
                super.onBackPressed();
            } else {
                controlsTimeout = 0;
            }
        } else {
            if (!restauracatalogl) {
                Log.e("PLayervlc", "salvaaa");
                VideoSave(true);
            }
            try {
                if (player != null) {
                    player.pause();
                    player.detachViews();
                    player.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            loop.exit();
            super.onBackPressed();


        }
    }

    /**
     * Dispatches clicks by view id. Rewind and forward move the VLC time by 15,000 ms either way.
     * The audio entry lists the player's track descriptions and, on a choice, pauses, switches the
     * track and plays again. The subtitle and video-menu entries open their dialogs.
     */
    @Override
    public void onClick(@NonNull View v) {
        int viewId = v.getId();

        if (viewId == R.id.player_ctrl_playback) {
            if (player != null) {
                if (player.isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        } else if (viewId == R.id.player_ctrl_rewind) {
            if (player != null) {
                player.setTime(player.getTime() - 15 * 1000);
            }
        } else if (viewId == R.id.player_ctrl_forward) {
            if (player != null) {
                player.setTime(player.getTime() + 15 * 1000);
            }
        } else if (viewId == R.id.player_ctrl_audio || viewId == R.id.player_tv_ctrl_audio) {
            MediaPlayer.TrackDescription[] audioTracks = player.getAudioTracks();
            String[] audioTrackNames = new String[audioTracks.length];
            for (int i = 0; i < audioTracks.length; i++) {
                audioTrackNames[i] = audioTracks[i].name;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Seleccionar pista de audio")
                    .setItems(audioTrackNames, (dialog, which) -> {
                        pause();
                        player.setAudioTrack(audioTracks[which].id);
                        play();
                    })
                    .setNegativeButton("Cancelar", null);
            builder.create().show();
        } else if (viewId == R.id.player_tv_ctrl_subtitle) {
            showSubtitleMenu(v);
        } else if (viewId == R.id.player_menu_videos || viewId == R.id.player_tv_menu_videos) {
            AlertDialog alert = AlertTool.selector(this, this.video);
            alert.show();
        } else if (viewId == R.id.activity_back) {
            // Marks the close as intended, so onBackPressed takes the full release path even while
            // the controls are shown.
            quierocerrar = true;
            onBackPressed();
        } else if (viewId == R.id.player_ctrl_skip_back) {
            Log.e("ss", "ss");
        } else if (viewId == R.id.player_ctrl_next || viewId == R.id.player_ctrl_skip) {
            // The next and skip ids only keep the controls visible here; the episode change is
            // wired to nextButton and nextTextView in onPostCreate.
            controlsTimeout = 10;
        }
    }

    /**
     * Moves to the next episode in the current season, or to episode 0 of the next season, and
     * then reloads. For example, with seasons of 3 and 2 episodes, season 0 episode 2 becomes
     * season 1 episode 0, and season 1 episode 1 changes nothing. onPlayerUpdate(false) only
     * refreshes the labels for a series, because the existing player is reused. Any exception
     * leaves the indices as they were.
     */
    public void Siguente() {
        resumeTime = 0;
        try {
            if (video.getSeasonList().size() >= seasonIndex + 1) {
                if (video.getSeasonList().get(seasonIndex).getVideos().size() > episodeIndex + 1) {
                    episodeIndex++;
                    preparePlayer(null);
                    onPlayerUpdate(false);
                } else if (video.getSeasonList().size() > seasonIndex + 1) {
                    seasonIndex++;
                    episodeIndex = 0;
                    preparePlayer(null);
                    onPlayerUpdate(false);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * After a hand-off the loop is stopped and the player and LibVLC are released; otherwise the
     * player is paused, detached and released in that order, then LibVLC.
     */
    @Override
    public void onDestroy() {
        // The receiver is registered in onResume, so it may not be registered here;
        // unregisterReceiver throws IllegalArgumentException in that case, and the exception is
        // caught. Clearing the handler stops the bouncing-logo runnable, which otherwise keeps
        // reposting itself every 16 ms.
        try {
            unregisterReceiver(closeReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (finalizaentero) {
            loop.exit();
            try {
                if (player != null) {
                    player.detachViews();
                    player.release();
                }
                if (libVLC != null) {
                    libVLC.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onDestroy();
        } else {
            // Each release step has its own try so that a failure in one still lets the later
            // steps run.
            try {
                if (player != null) {
                    player.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (player != null) {
                    player.detachViews();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (player != null) {
                    player.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (libVLC != null) {
                    libVLC.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (player != null) {
                    loop.exit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (player != null) {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onDestroy();
        }
    }

    /**
     * Any key release resets the inactivity counter and keeps the controls shown, with
     * controlsTimeout set to 10.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        inactivityCounter = 0;
        controlsTimeout = 10;
        return super.onKeyUp(keyCode, event);
    }

    /**
     * After a hand-off the player has been released and is not touched. Otherwise the position is
     * saved and playback paused through pause(), which also switches the play icon.
     */
    @Override
    public void onPause() {
        if (finalizaentero) {
            super.onPause();
        } else {
            VideoSave(true);
            try {
                if (player != null) {
                    pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPause();
        }

    }

    /**
     * Formats milliseconds as HH:MM:SS, with seconds truncated and hours not wrapped. For example,
     * 3,725,000 ms is 3725 s, which prints as "01:02:05".
     */
    public static String formathora(long millis) {
        long seconds = (long) (millis / 1000);
        @SuppressLint({"DefaultLocale", "LocalSuppress"}) String hms = String.format("%02d:%02d:%02d", TimeUnit.SECONDS.toHours(seconds), TimeUnit.SECONDS.toMinutes(seconds) % TimeUnit.HOURS.toMinutes(1), seconds % TimeUnit.MINUTES.toSeconds(1));
        return hms;
    }

    /**
     * Two sources of tracks. With no pre-built URL, it uses the current Media's VLC audio tracks.
     * With muestra false it only applies the first track and then the preferred one, without
     * showing a dialog. With a pre-built URL, it lists the server-side audio entries and, only
     * when muestra is true, lets the user pick one, which rebuilds the URL and reloads.
     */
    public final void showAudioMenu(View anchor, boolean muestra) {
        SharedPreferences sharedPreferences = getSharedPreferences("sharedaudio", Context.MODE_PRIVATE);

        if (urrllerik.equals("")) {


            try {
                List<IMedia.Track> listSu = new ArrayList<>();
                int count = media.getTrackCount();
                Log.e("trackCount", "trackCount   " + count);
                for (int x = 0; x < count; x++) {
                    IMedia.Track sub = media.getTrack(x);
                    if (sub.type == IMedia.Track.Type.Audio) {
                        listSu.add(sub);
                    }
                }
                if (!muestra) {
                    try {
                        player.setAudioTrack(listSu.get(0).id);
                        Log.e("vlcccccc", "asdasdasd");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                ArrayList<String> ite = new ArrayList<>();
                int ttr = 0;
                // The preference is a language ("spa" or "eng") plus an ordinal among the tracks
                // of that language. Each matching track with ttr <= idiomapos becomes the
                // candidate. For example, with tracks [eng, spa, spa] and idiomapos 1, index 1 and
                // then index 2 are taken, so the second Spanish track wins. With no match, cccrr
                // stays at the sentinel -20 and the current track is kept.
                int poosss = sharedPreferences.getInt("idiomapos", 0);
                int cccrr = -20;
                int trackIndex = 0;
                for (IMedia.Track se : listSu) {
                    try {
                        Log.e("numeroo", "ess " + poosss);

                        if (getSharedPreferences("sharedaudio", Context.MODE_PRIVATE).getString("idioma", "spa").equals("spa")) {
                            // Matching is by substring of the lower-cased language name: "sp" or
                            // "es" for Spanish, "en" or "in" for English.
                            if ((se.language.toLowerCase().contains("sp") || se.language.toLowerCase().contains("es")) && ttr <= poosss) {
                                cccrr = trackIndex;
                                ttr++;
                            }
                        } else {
                            if ((se.language.toLowerCase().contains("en") || se.language.toLowerCase().contains("in")) && ttr <= poosss) {
                                cccrr = trackIndex;
                                ttr++;
                            }
                        }

                        ite.add(se.language);
                        trackIndex++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                CharSequence[] opciones = ite.toArray(new CharSequence[0]);
                int selectedIndex = 0;
                // The checked row comes from the track active before the preferred track is
                // applied below, so the list shows what was playing when the menu opened.
                int checkedPosition = player.getAudioTrack();
                if (cccrr != -20) {
                    player.setAudioTrack(listSu.get(cccrr).id);
                }
                for (int a = 0; a < listSu.size(); a++) {
                    if (listSu.get(a).id == checkedPosition) {
                        selectedIndex = a;
                        break;
                    }
                }
                AlertDialog.Builder builderr = new AlertDialog.Builder(this);
                LinearLayout custominadooo = new LinearLayout(this);
                custominadooo.setOrientation(LinearLayout.VERTICAL);
                custominadooo.setBackgroundColor(Color.parseColor("#D83A3A3A")); // Cambia el color de fondo aquí
                TextView titulo = new TextView(this);
                titulo.setText("Seleccionar pista de audio");
                titulo.setPadding(16, 16, 16, 0);
                titulo.setTextSize(18);
                titulo.setTypeface(null, Typeface.BOLD);
                titulo.setTextColor(Color.WHITE);
                titulo.setBackgroundColor(Color.parseColor("#D8535353"));
                titulo.setGravity(Gravity.CENTER_VERTICAL);
                custominadooo.addView(titulo);
                View apartaditoo = new View(this);
                apartaditoo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                apartaditoo.setBackgroundColor(Color.parseColor("#D8535353"));
                custominadooo.addView(apartaditoo);
                ListView listView = new ListView(this);
                listView.setPadding(16, 0, 16, 16);
                ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, opciones);
                listView.setAdapter(adapter);
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                listView.setItemChecked(selectedIndex, true);
                custominadooo.addView(listView);
                builderr.setView(custominadooo);
                dialog = builderr.create();
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int x2 = location[0];
                int y23 = location[1];
                Window window2 = dialog.getWindow();
                // The dialog is moved next to the anchor once its content is laid out; see
                // AudioTrackDialogPositionListener.
                custominadooo.getViewTreeObserver().addOnGlobalLayoutListener(new AudioTrackDialogPositionListener(custominadooo, window2, x2, y23));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Stores the chosen language and its ordinal among earlier tracks of the
                        // same language, the value the lookup above reads back. For example,
                        // clicking row 2 of [eng, spa, spa] saves "spa" with idiomapos 1. A name
                        // matching neither language leaves the preference unchanged.
                        player.setAudioTrack(listSu.get(position).id);

                        if (ite.get(position).toLowerCase().contains("sp") || ite.get(position).toLowerCase().contains("es")) {
                            getSharedPreferences("sharedaudio", Context.MODE_PRIVATE).edit().putString("idioma", "spa").apply();
                            int cccr = 0;
                            for (int x = 0; x < position; x++) {
                                if (ite.get(x).toLowerCase().contains("sp") || ite.get(x).toLowerCase().contains("es")) {
                                    cccr++;
                                }
                            }
                            getSharedPreferences("sharedaudio", Context.MODE_PRIVATE).edit().putInt("idiomapos", cccr).apply();
                        } else if (ite.get(position).toLowerCase().contains("en") || ite.get(position).toLowerCase().contains("in")) {
                            getSharedPreferences("sharedaudio", Context.MODE_PRIVATE).edit().putString("idioma", "eng").apply();
                            int cccr = 0;
                            for (int x = 0; x < position; x++) {
                                if (ite.get(x).toLowerCase().contains("en") || ite.get(x).toLowerCase().contains("in")) {
                                    cccr++;
                                }
                            }
                            getSharedPreferences("sharedaudio", Context.MODE_PRIVATE).edit().putInt("idiomapos", cccr).apply();
                        }
                        dialog.dismiss();
                    }
                });
                window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The window feature is requested before show(), because a dialog window's
                // features must be set before its content is installed.
                window2.requestFeature(Window.FEATURE_NO_TITLE);
                if (muestra) {
                    dialog.show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            {
                if (muestra) {
                    List<String> ite = new ArrayList<>();
                    DefaultTrackNameProvider trackNameProvider = new DefaultTrackNameProvider(getResources());
                    ResposeClass[] trackAudio = audiooooarray;
                    // -20 means none of the entries has the current indexaudio, so no row is
                    // checked.
                    int selectedIndex = -20;


                    int index = 0;
                    for (ResposeClass custumixresio : trackAudio) {
                        ite.add(custumixresio.getTipo());
                        if (indexaudio.equals(custumixresio.getIndex())) {
                            selectedIndex = index;
                        }
                        index++;
                    }

                    CharSequence[] opciones = ite.toArray(new CharSequence[0]);


                    AlertDialog.Builder builderr = new AlertDialog.Builder(this);
                    LinearLayout custominadooo = new LinearLayout(this);
                    custominadooo.setOrientation(LinearLayout.VERTICAL);
                    custominadooo.setBackgroundColor(Color.parseColor("#D83A3A3A")); // Cambia el color de fondo aquí
                    TextView titulo = new TextView(this);
                    titulo.setText("Seleccionar pista de audio");
                    titulo.setPadding(16, 16, 16, 0);
                    titulo.setTextSize(18);
                    titulo.setTypeface(null, Typeface.BOLD);
                    titulo.setTextColor(Color.WHITE);
                    titulo.setBackgroundColor(Color.parseColor("#D8535353"));
                    titulo.setGravity(Gravity.CENTER_VERTICAL);
                    custominadooo.addView(titulo);
                    View apartaditoo = new View(this);
                    apartaditoo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    apartaditoo.setBackgroundColor(Color.parseColor("#D8535353"));
                    custominadooo.addView(apartaditoo);
                    ListView listView = new ListView(this);
                    listView.setPadding(16, 0, 16, 16);
                    ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, opciones);
                    listView.setAdapter(adapter);
                    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    listView.setItemChecked(selectedIndex, true);
                    custominadooo.addView(listView);
                    builderr.setView(custominadooo);
                    dialog = builderr.create();
                    int[] location = new int[2];
                    anchor.getLocationOnScreen(location);
                    int x2 = location[0];
                    int y23 = location[1];
                    Window window2 = dialog.getWindow();
                    custominadooo.getViewTreeObserver().addOnGlobalLayoutListener(new AudioDialogPositionListener(custominadooo, window2, x2, y23));
                    int finalSelectedIndex = selectedIndex;
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Picking the row that is already active only closes the dialog. Any
                            // other row saves its language preference, freezes the current frame
                            // into the background overlay, rebuilds urrllerik with the chosen
                            // audio index and encoders plus the first video entry's, saves
                            // progress, resets resumeTime and reloads through preparePlayer2.
                            if (position != finalSelectedIndex) {
                                try {
                                    String aiua = audiooooarray[position].getTipo();
                                    Log.e("aiu", aiua);
                                    if (aiua.toLowerCase().contains("sp") || aiua.toLowerCase().contains("es")) {
                                        getSharedPreferences("sharedaudio", Context.MODE_PRIVATE).edit().putString("idioma", "spa").apply();
                                    } else if (aiua.toLowerCase().contains("en") || aiua.toLowerCase().contains("in")) {
                                        getSharedPreferences("sharedaudio", Context.MODE_PRIVATE).edit().putString("idioma", "eng").apply();
                                    }
                                } catch (Exception e) {

                                }
                                Bitmap capturadeurl = videoSurface.getBitmap();
                                imageViewfondo.setImageBitmap(capturadeurl);
                                cragrnadooo.setVisibility(View.VISIBLE);
                                String playUrl = "";
                                if (video.getType() == 1) {
                                    try {
                                        playUrl = video.getSeasonList().get(seasonIndex).getVideos().get(episodeIndex).getUrl();
                                    } catch (Exception e) {
                                        Log.e("errrcccc", video.getSeasonList().size() + "");
                                        playUrl = video.getSeasonList().get(0).getVideos().get(0).getUrl();
                                    }
                                } else {
                                    playUrl = video.getStream().getUrl();
                                }
                                indexaudio = audiooooarray[position].getIndex();
                                encodeaudio = audiooooarray[position].getEncoders();
                                urrllerik = playUrl.replace("https://cdn.example/video.php?v=", "https://cdn.example/m3u8.php?src=")
                                        + Constants.getIDtotal(PlayerVLCActivity.context, playUrl.replace("https://cdn.example/video.php?v=", "https://cdn.example/m3u8.php?src=")) + "&length=" + lengggg + "&quality=" + calidad.replace("Default", "") + "&encoders=" + videaarr[0].getEncoders() + "," + encodeaudio + "," + "&index=" + videaarr[0].getIndex() + "," + indexaudio + "&type=video";
                                VideoSave(true);
                                resumeTime = 0;
                                preparePlayer2(null);
                            }
                            dialog.dismiss();
                        }
                    });

                    window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window2.requestFeature(Window.FEATURE_NO_TITLE);
                    if (muestra) {
                        dialog.show();
                    }

                }
            }
        }

    }


    /**
     * Builds a subtitle list from the Media's text tracks, with "Desactivado" at row 0, so each
     * track sits one row below its list index. The row of the active SPU track is checked, or row
     * 0 if none matches. Row 0 calls setSpuTrack(-1), and row p selects listSub.get(p - 1). This
     * dialog is local and does not replace the dialog field.
     */
    public final void showSubtitleMenu(View anchor) {
        try {
            List<IMedia.Track> listSub = new ArrayList<>();
            int count = media.getTrackCount();
            for (int x = 0; x < count; x++) {
                IMedia.Track sub = media.getTrack(x);
                if (sub.type == IMedia.Track.Type.Text) {
                    listSub.add(sub);
                }
            }
            ArrayList<String> ite = new ArrayList<>();
            ite.add("Desactivado");
            for (IMedia.Track se : listSub) {
                ite.add(se.language);
            }
            CharSequence[] opciones = ite.toArray(new CharSequence[0]);
            int selectedIndex = 0;
            int checkedPosition = player.getSpuTrack();
            for (int a = 0; a < listSub.size(); a++) {
                if (listSub.get(a).id == checkedPosition) {
                    selectedIndex = a + 1;
                    break;
                }
            }
            AlertDialog.Builder builderr = new AlertDialog.Builder(this);
            LinearLayout custominadooo = new LinearLayout(this);
            custominadooo.setOrientation(LinearLayout.VERTICAL);
            custominadooo.setBackgroundColor(Color.parseColor("#D83A3A3A")); // Cambia el color de fondo aquí
            TextView titulo = new TextView(this);
            titulo.setText("Seleccionar sustitulos");
            titulo.setPadding(16, 16, 16, 0);
            titulo.setTextSize(18);
            titulo.setTypeface(null, Typeface.BOLD);
            titulo.setTextColor(Color.WHITE);
            titulo.setBackgroundColor(Color.parseColor("#D8535353"));
            titulo.setGravity(Gravity.CENTER_VERTICAL);
            custominadooo.addView(titulo);
            View apartaditoo = new View(this);
            apartaditoo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            apartaditoo.setBackgroundColor(Color.parseColor("#D8535353"));
            custominadooo.addView(apartaditoo);
            ListView listView = new ListView(this);
            listView.setPadding(16, 0, 16, 16);
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, opciones);
            listView.setAdapter(adapter);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setItemChecked(selectedIndex, true);
            custominadooo.addView(listView);
            builderr.setView(custominadooo);
            AlertDialog dialog = builderr.create();
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x2 = location[0];
            int y23 = location[1];
            Window window2 = dialog.getWindow();
            custominadooo.getViewTreeObserver().addOnGlobalLayoutListener(new SubtitleDialogPositionListener(custominadooo, window2, x2, y23));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        player.setSpuTrack(-1);
                    } else {
                        player.setSpuTrack(listSub.get(position - 1).id);
                    }
                    dialog.dismiss();
                }
            });
            window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window2.requestFeature(Window.FEATURE_NO_TITLE);
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Registers the close receiver and starts the foreground service if it is not already running.
     * After a hand-off it only stops the loop. Otherwise it reattaches VLC output to videoSurface;
     * if the player is not built yet, the exception is ignored.
     */
    @Override
    public void onResume() {
        registerReceiver(closeReceiver, new IntentFilter("com.example.CLOSE_APP"));
        if (!Constants.isServiceRunning(MyForegroundService.class, this)) {
            Intent serviceIntent = new Intent(this, MyForegroundService.class);
            startService(serviceIntent);
        }
        if (finalizaentero) {
            loop.exit();
            super.onResume();
        } else {
            try {
                IVLCVout mVlcVout = player.getVLCVout();
                mVlcVout.setVideoView(videoSurface);
                mVlcVout.attachViews();
            } catch (Exception e) {

            }
            super.onResume();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        inactivityCounter = 0;
        // Only a touch-down shows the controls; moves and releases just reset the inactivity
        // counter.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            controlsTimeout = 10;
        }
        return super.onTouchEvent(event);
    }


    /**
     * Does nothing after a hand-off, because the player may already be released. play() has no
     * such check.
     */
    public void pause() {
        if (finalizaentero) {
        } else {
            player.pause();
            playButton.setImageResource(R.drawable.ic_play);
        }
    }

    public void play() {

        player.play();
        playButton.setImageResource(R.drawable.ic_pause);
    }

    /**
     * Keeps the screen awake during playback. Every branch ends in preparePlayer2. The quality
     * button is hidden whenever no pre-built URL exists, which matches the quality dialog's need
     * for videaarr, set only with that URL.
     */
    public void preparePlayer(IVLCVout mVlcVout) {
        videoSurface.setKeepScreenOn(true);
        if (urrllerik.equals("")) {
            if (video.getType() != 2) {
                String playUrl = "";
                if (video.getType() == 1) {
                    try {
                        playUrl = video.getSeasonList().get(seasonIndex).getVideos().get(episodeIndex).getUrl();
                    } catch (Exception e) {
                        Log.e("errrcccc", video.getSeasonList().size() + "");
                        playUrl = video.getSeasonList().get(0).getVideos().get(0).getUrl();
                    }
                } else {
                    playUrl = video.getStream().getUrl();
                }
                SharedPreferences sharedPreferences = getSharedPreferences("shareproductor", Context.MODE_PRIVATE);
                if (!playUrl.contains("m3u8")) {

                    preparePlayer2(null);
                    qualityButton.setVisibility(View.GONE);
                } else {
                    qualityButton.setVisibility(View.GONE);
                    preparePlayer2(null);
                }
            } else {
                qualityButton.setVisibility(View.GONE);
                preparePlayer2(null);
            }
        } else {
            preparePlayer2(null);
        }
    }

    /**
     * Resolves the URL to play. For a series it uses the current indices, falling back to the
     * first episode of the first season when they are out of range; otherwise it uses the stream
     * URL. Constants.getIDtotal's suffix is appended. A URL containing "m3u8" is handed to
     * PlayerNewActivity2 and this activity finishes. Otherwise the pre-built URL (if any) replaces
     * it, a new Media is loaded and played, and the resume flags are decided.
     */
    public void preparePlayer2(IVLCVout mVlcVout) {
        String playUrl = "";
        if (video.getType() == 1) {
            try {
                playUrl = video.getSeasonList().get(seasonIndex).getVideos().get(episodeIndex).getUrl();
            } catch (Exception e) {
                Log.e("errrcccc", video.getSeasonList().size() + "");
                playUrl = video.getSeasonList().get(0).getVideos().get(0).getUrl();
                e.printStackTrace();
            }
        } else {
            playUrl = video.getStream().getUrl();
        }

        playUrl = playUrl + Constants.getIDtotal(this, playUrl);
        Log.e("players", "aaaa ddd222");
        SharedPreferences sharedPreferences = getSharedPreferences("shareproductor", Context.MODE_PRIVATE);
        // The "m3u8" test runs on the computed URL before any pre-built urrllerik is substituted.
        // The return skips all player setup, so prepared stays false.
        if (playUrl.contains("m3u8")) {
            startActivity(new Intent(this, PlayerNewActivity2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION).putExtra("season", seasonIndex).putExtra("episode", episodeIndex).putExtra("video", video));
            finalizaentero = true;
            finish();
            return;

        } else {
            if (!urrllerik.equals("")) {
                playUrl = urrllerik;
            }
            Log.e("videourll", "ess " + playUrl);
            // The previous Media is released before the field is replaced so that its native
            // object is not left behind.
            if (media != null) {
                media.release();
            }
            media = new Media(libVLC, Uri.parse(playUrl));
            // Media options are added before setMedia so that they are in place when the player
            // opens the media.
            media.addOption(":clock-synchro=0");
            media.addOption(":demux=any");
            media.addOption(":skip-frames"); // Omitir cuadros
            media.addOption(":-v");

            Log.e("players", "aaaaaashHJJJJJGGGa ddd");


            media.setEventListener(new VlcEventAdapter(this, 4));
            Log.e("players", "aaaa ddd");
        }
        // Maps player events to the spinner and the buffering flag. Opening and Buffering show it,
        // while Playing, Paused, Stopped, EndReached and EncounteredError hide it. TimeChanged
        // falls through to PositionChanged, which also resets retryCount, so progress restarts
        // retry counting. Other events hide the spinner but leave buffering as it was.
        player.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                switch (event.type) {
                    case MediaPlayer.Event.Opening:
                        // El reproductor está abriendo
                        // Puedes mostrar un mensaje de carga si lo deseas
                        Log.e("Player", "Abriendo...");
                        loadingProgressBar.setVisibility(View.VISIBLE);
                        buffering = true;
                        break;
                    case MediaPlayer.Event.Playing:
                        // El reproductor está reproduciendo el medio
                        // Puedes ocultar el mensaje de carga si lo mostraste antes
                        Log.e("Player", "Reproduciendo");
                        loadingProgressBar.setVisibility(View.GONE);
                        buffering = false;
                        break;
                    case MediaPlayer.Event.Paused:
                        // El reproductor está en pausa
                        // Puedes ocultar el mensaje de carga si lo mostraste antes
                        Log.e("Player", "Pausado");
                        loadingProgressBar.setVisibility(View.GONE);
                        buffering = false;
                        break;
                    case MediaPlayer.Event.Stopped:
                        // La reproducción se ha detenido
                        // Puedes ocultar el mensaje de carga si lo mostraste antes
                        Log.e("Player", "Reproducción detenida");
                        loadingProgressBar.setVisibility(View.GONE);
                        buffering = false;
                        break;
                    case MediaPlayer.Event.EndReached:
                        // Se ha alcanzado el final del medio
                        // Puedes ocultar el mensaje de carga si lo mostraste antes
                        Log.e("Player", "Reproducción finalizada");
                        loadingProgressBar.setVisibility(View.GONE);
                        buffering = false;
                        break;
                    case MediaPlayer.Event.EncounteredError:
                        // Ha ocurrido un error durante la reproducción
                        // Puedes ocultar el mensaje de carga si lo mostraste antes
                        // Puedes mostrar un mensaje de error para notificar al usuario
                        Log.e("Player", "Error de reproducción");
                        loadingProgressBar.setVisibility(View.GONE);
                        buffering = false;
                        break;
                    case MediaPlayer.Event.Buffering:
                        // El reproductor está bufiendo los datos
                        // Puedes mostrar un mensaje de carga para indicar al usuario que se está reproduciendo
                        Log.e("Player", "Almacenando en búfer...");
                        loadingProgressBar.setVisibility(View.VISIBLE);
                        buffering = true;
                        break;
                    case MediaPlayer.Event.TimeChanged:
                        // El tiempo de reproducción ha cambiado
                        // Puedes ocultar el mensaje de carga si lo mostraste antes
                    case MediaPlayer.Event.PositionChanged:
                        Log.e("Player", "reproducioendo");
                        loadingProgressBar.setVisibility(View.GONE);
                        buffering = false;
                        retryCount = 0;
                        break;
                    default:
                        loadingProgressBar.setVisibility(View.GONE);
                        Log.e("Player", "Error de ni puta idea " + event.type);
                        break;
                }
            }
        });
        player.setMedia(media);
        play();
        Log.e("players", "aaaa " + player + "ddd");
        Log.e("players", "tiempoacttt " + resumeTime + " ddd");
        // The Watched entry is reloaded here because VideoSave may have changed it just before a
        // reload.
        databaseHelper = new DatabaseHelper(this);
        video.setWatched(databaseHelper.getWatched(video.getId()));
        // Only a fresh load (resumeTime 0) consults the saved entry; a non-zero resumeTime sets
        // startWithoutResume instead. Movies (type 0) always resume from a seen entry. Series resume only
        // when the saved season and episode match the ones being played.
        if (resumeTime == 0) {
            // Live items (type 2) leave both resume flags as they were.
            if (video.getType() != 2) {
                if (video.getWatched() != null && video.getWatched().isSeen()) {
                    try {
                        Watched watched = video.getWatched();
                        Log.e("eeeeeeeeeeeeeeeeeeee", "" + watched.getTime());
                        if (video.getType() == 0) {
                            Log.e("peliiii", "" + watched.getTime());
                            resumeFromWatched = true;
                            Log.e("peliiiisss", "" + player.getTime());
                        } else {
                            try {
                                if (watched.getSeason() == seasonIndex && watched.getEpisode() == episodeIndex) {
                                    resumeFromWatched = true;
                                } else {
                                    startWithoutResume = true;
                                }
                            } catch (Exception e) {
                                startWithoutResume = true;
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        resumeFromWatched = false; // Para asegurarnos de que no intente usar un `watched` null
                        startWithoutResume = true;
                    }
                } else {
                    startWithoutResume = true;
                }

            }
        } else {
            startWithoutResume = true;
            resumeFromWatched = false;
        }
        // From here VideoSave is allowed to read and store the position.
        prepared = true;
        Log.e("sizeeee", player.getVLCVout().toString());
        Log.e("sizeeee222", player.getVideoScale().toString());
        Log.e("sizeeee333", " " + player.getAspectRatio());

    }


    /**
     * Refreshes the logo, title, live label and series labels. When resume is true it also creates
     * the VLC player. An unsynced video with resume true is synced online first, and the player is
     * built in the response callback. For a series, resume false only updates labels and checks
     * the indices. For other types, a new player is built on every call.
     */
    public void onPlayerUpdate(boolean resume) {
        Log.w("onPlayerUpdate", "runned");
        Log.e("logooooo", "sss  ss "+video.getLogoUrl());

        try {
            if (video.getLogoUrl().equals("")) {
                Glide.with(PlayerVLCActivity.this).load("")
                        .encodeQuality(100)  // Usar el nivel de calidad deseado
                        .diskCacheStrategy(DiskCacheStrategy.ALL)  // Cache the remote resources
                        .into(logoImage);
            } else {
                Glide.with(PlayerVLCActivity.this).load(video.getLogoUrl())
                        .encodeQuality(100)  // Usar el nivel de calidad deseado
                        .diskCacheStrategy(DiskCacheStrategy.ALL)  // Cache the remote resources
                        .into(logoImage);
            }
        } catch (Exception ee) {

        }

        if (movieDetailsLayout != null) {
            movieNameText.setText(video.getName());
        }
        video.setWatched(databaseHelper.getWatched(video.getId()));
        playButton.requestFocus();
        liveText.setVisibility(video.getType() == 2 ? View.VISIBLE : View.GONE);

        if (!video.isSync() && resume) {
            Log.e("onPlayerUpdate", "video is not sync");

            if (resume) {
                video.onlineSync(this, new Callback<RawVideoDetails>() {
                    @Override
                    public void onResponse(@NonNull Call<RawVideoDetails> call, @NonNull Response<RawVideoDetails> response) {
                        // THIS() is used because inside the anonymous Callback "this" is the
                        // callback, not the activity. preparePlayer runs before the vout callback
                        // is added, and that callback only logs surface events.
                        Util.VLCBundle br = Util.createVLCPlayer(THIS(), videoSurface,"--no-xlib","--no-video-title-show");
                        libVLC = br.getVlc();
                        player = br.getPlayer();
                        if(player!=null) {
                            Log.e("players", "eeeerrrrrccafdrg " + player);
                            IVLCVout vout = player.getVLCVout();
                            preparePlayer(null);
                            vout.addCallback(new IVLCVout.Callback() {
                                @Override
                                public void onSurfacesCreated(IVLCVout vout) {
                                    Log.e("PLAYER-VLC", "SURFACEEEEghjgj");
                                    Log.e("PLAYER-VLC", "SURFACEEEE22222222");
                                }

                                @Override
                                public void onSurfacesDestroyed(IVLCVout vout) {
                                    Log.e("PLAYER-VLC", "DESTROYED SURFACE");
                                }
                            });
                        }
                        if (movieDetailsLayout != null && video.getType() == 1) {
                            movieDetailsLayout.setVisibility(View.VISIBLE);
                            Log.w("onPlayerUpdate", "video and movie base is not null");
                            seasonText.setText(String.format("%1$s", seasonIndex + 1));
                            streamText.setText(String.format("%1$s", episodeIndex + 1));
                        } else {
                            if (movieDetailsLayout != null) {
                                movieDetailsLayout.setVisibility(View.GONE);
                                if (tvMenuVideosView != null) tvMenuVideosView.setVisibility(View.GONE);
                                if (menuVideosButton != null) menuVideosButton.setVisibility(View.GONE);
                                if (nextButton != null) nextButton.setVisibility(View.GONE);
                                if (skipBackButton != null) skipBackButton.setVisibility(View.GONE);
                                if (nextTextView != null) nextTextView.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<RawVideoDetails> call, @NonNull Throwable t) {
                        Log.w("onPlayerUpdate", "onFailure");
                        // A failed sync shows an error alert whose button uses
                        // WaitAndFinishCallback, and no player is created.
                        AlertTool.create(PlayerVLCActivity.this, "ERR::syncVideo", t.getMessage()).setClick(0, null, new WaitAndFinishCallback(PlayerVLCActivity.this, 1))
                                .setCancelable(true).show();
                    }

                });
            }
            // The sync response handles the player and labels, so the synchronous paths below are
            // skipped.
            return;

        }
        if (video.getType() == 1) {
            movieDetailsLayout.setVisibility(View.VISIBLE);
            if (resume) {
                Util.VLCBundle br = Util.createVLCPlayer(THIS(), videoSurface,"--no-xlib","--no-video-title-show");
                libVLC = br.getVlc();
                player = br.getPlayer();
                if(player!=null) {
                    Log.e("players", "eeeerrrrrsdwd " + player);
                    IVLCVout vout = player.getVLCVout();
                    preparePlayer(null);
                    vout.addCallback(new IVLCVout.Callback() {
                        @Override
                        public void onSurfacesCreated(IVLCVout vout) {
                            Log.e("PLAYER-VLC", "SURFACEEEEqaaawe");
                            Log.e("PLAYER-VLC", "SURFACEEEE22222222");
                        }

                        @Override
                        public void onSurfacesDestroyed(IVLCVout vout) {
                            Log.e("PLAYER-VLC", "DESTROYED SURFACE");
                        }
                    });
                }
            }
            Log.w("onPlayerUpdate", "video is series");
            if (movieDetailsLayout != null) {
                Log.w("onPlayerUpdate", "video and movie base is not null");
                seasonText.setText(String.format("%1$s", seasonIndex + 1));
                streamText.setText(String.format("%1$s", episodeIndex + 1));
            }
            Log.e("seasonIndex2", "seasonIndex1 " + seasonIndex);
            Log.e("streamIndex2", "streamIndex1 " + episodeIndex);

            // The lookup only confirms that the indices are in range. When it fails, both indices
            // fall back to 0 and the labels are rewritten. This happens after preparePlayer has
            // already picked its URL.
            try {
                Video.Stream stream = video.getSeasonList().get(seasonIndex).getVideos().get(episodeIndex);
            } catch (Exception error) {
                error.printStackTrace();
                seasonIndex = 0;
                episodeIndex = 0;
                seasonText.setText(String.format("%1$s", seasonIndex + 1));
                streamText.setText(String.format("%1$s", episodeIndex + 1));

                Video.Stream stream = video.getSeasonList().get(seasonIndex).getVideos().get(episodeIndex);
            }
            Log.e("seasonIndex2", "seasonIndex2 " + seasonIndex);
            Log.e("streamIndex2", "streamIndex2 " + episodeIndex);
        } else {
            // Movies and live items build a fresh LibVLC and player here even when resume is
            // false, then hide every series-only control that exists in the layout.
            Util.VLCBundle br = Util.createVLCPlayer(THIS(), videoSurface,"--no-xlib","--no-video-title-show");
            libVLC = br.getVlc();
            player = br.getPlayer();
            if(player!=null) {
                Log.e("players", "eeeerrrrrccafdrg " + player);
                IVLCVout vout = player.getVLCVout();
                preparePlayer(null);
                vout.addCallback(new IVLCVout.Callback() {
                    @Override
                    public void onSurfacesCreated(IVLCVout vout) {
                        Log.e("PLAYER-VLC", "SURFACEEEEghjgj");
                        Log.e("PLAYER-VLC", "SURFACEEEE22222222");
                    }

                    @Override
                    public void onSurfacesDestroyed(IVLCVout vout) {
                        Log.e("PLAYER-VLC", "DESTROYED SURFACE");
                    }
                });
            }
            Log.w("onPlayerUpdate", "video is movie");
            if (movieDetailsLayout != null && video.getType() != 1) {
                movieDetailsLayout.setVisibility(View.GONE);
            }
            if (tvMenuVideosView != null) tvMenuVideosView.setVisibility(View.GONE);
            if (menuVideosButton != null) menuVideosButton.setVisibility(View.GONE);
            if (nextButton != null) nextButton.setVisibility(View.GONE);
            if (skipBackButton != null) skipBackButton.setVisibility(View.GONE);
            if (nextTextView != null) nextTextView.setVisibility(View.GONE);

            video.getStream();
        }
    }

    /**
     * Does nothing until preparePlayer2 has finished. The duration comes from the player's current
     * media, and that reference is released right away. Any time above 5 ms marks the item as seen
     * in VideoDatabaseHelper. Any failure, including a null player, is swallowed by the outer
     * catch.
     */
    public void VideoSave(boolean keepProgress) {
        if (!prepared) {
            return;
        }

        try {
            IMedia playing = player.getMedia();
            long dur = playing.getDuration();
            playing.release();
            long time = player.getTime();
            if (time > 5) {
                try {
                    VideoDatabaseHelper dbHelper = new VideoDatabaseHelper(context);
                    boolean isSeries = video.getType() == 1;  // Verifica si es una serie
                    dbHelper.addOrUpdateVideo(video.getId(), isSeries, seasonIndex, episodeIndex, true);
                } catch (Exception e) {
                    Log.e("DB_ERROR", "Error al interactuar con la base de datos", e);
                }
            }

            // The cut-off is the duration minus Util.toMs(420) for movies (type 0) or
            // Util.toMs(120) otherwise. Before it, and if saveProgress is true, a Watched entry is
            // written with resumeTime and the duration. After it, the entry is deleted and the
            // catalog is flagged for refresh. At exactly the cut-off neither branch runs.
            if (saveProgress && time < dur - Util.toMs(video.getType() == 0 ? 420 : 120)) {
                Log.e("estaensabe", "siisave");
                try {
                    if (video.getType() == 1) {
                        databaseHelper.putWatched(new Watched(video, resumeTime, dur, seasonIndex, episodeIndex, keepProgress));
                    } else {
                        databaseHelper.putWatched(new Watched(video, resumeTime, dur, keepProgress));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (time > dur - Util.toMs(video.getType() == 0 ? 420 : 120)) {
                try{
                    databaseHelper.delWatched(video.getId());
                }catch (Exception e){
                    e.printStackTrace();
                }
                // restauracatalogl stops onBackPressed from writing the entry back after it has
                // been removed.
                CatalogActivity.actualizolista = true;
                restauracatalogl = true;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Gives anonymous callbacks a way to pass the activity where a Context or PlayerVLCActivity is
     * required.
     */
    public PlayerVLCActivity THIS() {
        return this;
    }

    /**
     * Starts player creation with resume true. onPostCreate calls it last, after every view it
     * uses has been bound.
     */
    public void Create() {
        onPlayerUpdate(true);
    }

    public void loopRestart() {
        loop.restart();
    }

    /**
     * On the "com.example.CLOSE_APP" broadcast it finishes every activity in this task and ends
     * the process. Registration and unregistration happen in onResume and onDestroy.
     */
    public BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.example.CLOSE_APP")) {
                finishAffinity();
                System.exit(0);
            }
        }
    };


    /**
     * Binds the controls after setContentView has run in onCreate. onPlayerUpdate and
     * preparePlayer use playButton, videoSurface, qualityButton and the label views, so these must
     * be bound before Create runs.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        playButton = findViewById(R.id.player_ctrl_playback);
        lockButton = findViewById(R.id.candado);
        lockButton.setImageResource(R.drawable.baseline_lock_open_24);
        // The lock button is offered only on non-TV devices.
        if (!Util.isTV(this)) {
            lockButton.setVisibility(View.VISIBLE);
        } else {
            lockButton.setVisibility(View.GONE);
        }

        // A long press toggles the lock. Locking also hides the control layout and clears
        // controlsVisible. Returning false leaves the long press unconsumed.
        lockButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (locked) {
                    lockButton.setImageResource(R.drawable.baseline_lock_open_24);
                    // Si el botón ya está bloqueado, desbloquéalo
                    locked = false;

                } else {
                    // Si el botón no está bloqueado, bloquéalo
                    lockButton.setImageResource(R.drawable.baseline_lock_24);
                    locked = true;
                    controlsVisible = false; // Ocultar los controles
                    controlLayout.setVisibility(View.GONE);
                }
                return false;
            }
        });
        liveText = findViewById(R.id.player_live);
        nextTextView = findViewById(R.id.player_ctrl_next2);
        ImageButton subtitleButton = findViewById(R.id.player_ctrl_subtitle);
        ImageButton audioButton = findViewById(R.id.player_ctrl_audio);
        qualityButton = findViewById(R.id.player_ctrl_video);
        menuVideosButton = findViewById(R.id.player_menu_videos);
        nextButton = findViewById(R.id.player_ctrl_skip2);
        skipBackButton = findViewById(R.id.player_ctrl_skip_back);
        tvSubtitleView = findViewById(R.id.player_tv_ctrl_subtitle);
        tvAudioView = findViewById(R.id.player_tv_ctrl_audio);
        View tvQualityView = findViewById(R.id.player_tv_ctrl_video);
        tvMenuVideosView = findViewById(R.id.player_tv_menu_videos);

        rewindText = findViewById(R.id.player_base_rewind);
        forwardText = findViewById(R.id.player_base_forward);
        movieDetailsLayout = findViewById(R.id.player_movie_details);
        movieNameText = findViewById(R.id.player_movie_details_name);
        logoImage = findViewById(R.id.logo);
        seasonText = findViewById(R.id.player_movie_details_season);
        streamText = findViewById(R.id.player_movie_details_stream);
        videoSurface = findViewById(R.id.player_surface_frame);
        seekBar = findViewById(R.id.player_seekbar);
        logoX = 0;
        logoY = 0;
        logoDx = 10;
        logoDy = 10;
        // Starting from (0, 0), every 16 ms the logo moves by (logoDx, logoDy), which start at 10
        // px. A step reverses when the logo touches an edge of the root view. For example, on a
        // 1920 px-wide root with a 200 px logo, logoX reaching 1720 turns logoDx to -10. onDestroy
        // stops the reposting.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Actualizar la posición del logomovil
                logoX += logoDx;
                logoY += logoDy;

                // Verificar si el logomovil ha alcanzado el borde derecho o izquierdo de la pantalla
                if (logoX + logomovil.getWidth() >= videoSurface.getRootView().getWidth() || logoX <= 0) {
                    // Invertir la dirección horizontal del rebote
                    logoDx = -logoDx;
                }

                // Verificar si el logomovil ha alcanzado el borde inferior o superior de la pantalla
                if (logoY + logomovil.getHeight() >= videoSurface.getRootView().getHeight() || logoY <= 0) {
                    // Invertir la dirección vertical del rebote
                    logoDy = -logoDy;
                }

                // Actualizar la posición del logomovil en la pantalla
                logomovil.setX(logoX);
                logomovil.setY(logoY);

                // Volver a registrar la animación
                handler.postDelayed(this, 16); // Actualizar cada 16ms (aproximadamente 60fps)
            }
        }, 16);
        loadingProgressBar = findViewById(R.id.loadingProgressBar);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("seguiente", "111111");
                Siguente();
            }
        });

        nextTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("seguiente", " vvv " + nextTextView.getVisibility());
                // Alpha 0, set below, does not change visibility, so a transparent nextTextView
                // still passes this check while it is VISIBLE.
                if (nextTextView.getVisibility() == View.VISIBLE) {
                    Siguente();
                }
            }

        });

        positionText = findViewById(R.id.player_position);
        durationText = findViewById(R.id.player_duration);
        controlLayout = findViewById(R.id.player_control_view);
        ImageButton forwardButton = findViewById(R.id.forward30);
        ImageButton repalayButton = findViewById(R.id.replay10);


        // Agrega un OnClickListener para el botón de adelantar 30 segundos
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    long currentTime = player.getTime();
                    // Adelantar 30 segundos (30,000 milisegundos)
                    long newTime = currentTime + 30000;
                    player.setTime(newTime);
                }
            }
        });

        // Agrega un OnClickListener para el botón de retroceder
        repalayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    long currentTime = player.getTime();
                    // Retroceder 15 segundos (15,000 milisegundos)
                    long newTime = currentTime - 15000;
                    player.setTime(newTime);
                }
            }
        });


        // The TV subtitle and audio entries anchor their dialogs to durationText instead of the
        // clicked view.
        tvSubtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubtitleMenu(durationText);
            }
        });
        tvAudioView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAudioMenu(durationText, true);
            }
        });
        // Lists videaarr by getTipo with row indexcalidad checked. The dialog is positioned by
        // PopupPositionListener, and clicks go to QualityItemClickListener with the current index.
        // videaarr is only set when a pre-built URL came with the intent, which is also the only
        // case where preparePlayer leaves this button visible.
        qualityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View anchor = durationText;
                List<String> ite = new ArrayList<>();
                DefaultTrackNameProvider trackNameProvider = new DefaultTrackNameProvider(getResources());
                ResposeClass[] trackVideo = videaarr;
                for (ResposeClass traksssVideo : trackVideo) {
                    ite.add(traksssVideo.getTipo());
                }

                CharSequence[] opciones = ite.toArray(new CharSequence[0]);
                int selectedIndex = indexcalidad;
                Log.e("seklecttt", "selectedIndex   " + selectedIndex);
                AlertDialog.Builder builderr = new AlertDialog.Builder(PlayerVLCActivity.this);
                LinearLayout custominadooo = new LinearLayout(PlayerVLCActivity.this);
                custominadooo.setOrientation(LinearLayout.VERTICAL);
                custominadooo.setBackgroundColor(Color.parseColor("#D83A3A3A")); // Cambia el color de fondo aquí
                TextView titulo = new TextView(PlayerVLCActivity.this);
                titulo.setText("Seleccionar calidad de Video");
                titulo.setPadding(16, 16, 16, 0);
                titulo.setTextSize(18);
                titulo.setTypeface(null, Typeface.BOLD);
                titulo.setTextColor(Color.WHITE);
                titulo.setBackgroundColor(Color.parseColor("#D8535353"));
                titulo.setGravity(Gravity.CENTER_VERTICAL);

                custominadooo.addView(titulo);

                View apartaditoo = new View(PlayerVLCActivity.this);
                apartaditoo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                apartaditoo.setBackgroundColor(Color.parseColor("#D8535353"));
                custominadooo.addView(apartaditoo);

                ListView listView = new ListView(PlayerVLCActivity.this);
                listView.setPadding(16, 0, 16, 16);
                ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(PlayerVLCActivity.this, android.R.layout.simple_list_item_single_choice, opciones);
                listView.setAdapter(adapter);
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                listView.setItemChecked(selectedIndex, true);
                custominadooo.addView(listView);
                builderr.setView(custominadooo);
                dialog = builderr.create();
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int x2 = location[0];
                int y23 = location[1];
                Window window2 = dialog.getWindow();
                custominadooo.getViewTreeObserver().addOnGlobalLayoutListener(new PopupPositionListener(custominadooo, window2, x2, y23));
                listView.setOnItemClickListener(new QualityItemClickListener(PlayerVLCActivity.this, selectedIndex));
                window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window2.requestFeature(Window.FEATURE_NO_TITLE);
                dialog.show();

            }
        });


        // Configura el TextView para que esté oculto al principio
        if (nextTextView != null) {
            // Alpha 0 makes these views invisible while they keep their layout space and
            // visibility state.
            nextTextView.setAlpha(0f); // 0 significa completamente transparente
        }
        if (rewindText != null) {
            rewindText.setAlpha(0f); // 0 significa completamente transparente
        }
        if (forwardText != null) {
            forwardText.setAlpha(0f); // 0 significa completamente transparente
        }

        // Only user drags seek, so progress updates made in code do not send the player back.
        // Progress is divided by the player's length to get the fraction setPosition expects. For
        // example, progress 30,000 on a 120,000 ms length gives 0.25. With no player, the bar
        // snaps back to 0.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return; // Ignora el cambio si no fue por el usuario
                if (player != null) {
                    float position = (float) ((double) progress / player.getLength());
                    player.setPosition(position);
                } else {
                    seekBar.setProgress(0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Player creation starts only after all the listeners above are in place.
        Create();


    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Fits the fixed 720:404 source into the current screen without distortion, then sets that
     * aspect ratio and best-fit scaling. A screen wider than 720:404, for example 2340x1080, keeps
     * a height of 1080 and gets a width of 1924. A narrower one, for example 1080x2340, keeps a
     * width of 1080 and gets a height of about 606. A null player throws and is caught.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int width = 0;
        int height = 0;
        try {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int screenHeight = getResources().getDisplayMetrics().heightPixels;

// Obtener el IVLCVout.
            IVLCVout vlcOut = player.getVLCVout();

// Calcular la escala para ajustar el video sin deformarlo.
            float scaleFactorX = (float) videoWidth / videoHeight;
            float scaleFactorY = (float) screenWidth / screenHeight;

            if (scaleFactorX > scaleFactorY) {
                // En este caso, el ancho del video es mayor en proporción a la pantalla,
                // por lo que se ajustará el ancho a la pantalla y se calculará el alto proporcionalmente.
                width = screenWidth;
                height = (int) (width / scaleFactorX);
            } else {
                // En este caso, el alto del video es mayor en proporción a la pantalla,
                // por lo que se ajustará el alto a la pantalla y se calculará el ancho proporcionalmente.
                height = screenHeight;
                width = (int) (height * scaleFactorX);
            }

// Ajustar el tamaño de la ventana a las dimensiones calculadas.
            vlcOut.setWindowSize(width, height);

            player.setAspectRatio(String.format("%d:%d", videoWidth, videoHeight)); // Ajustar la relación de aspecto

            player.setVideoScale(MediaPlayer.ScaleType.SURFACE_BEST_FIT); // Ajustar la escala de video
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
