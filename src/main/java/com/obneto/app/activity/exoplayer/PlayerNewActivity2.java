package com.obneto.app.activity.exoplayer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.gson.internal.$Gson$Preconditions;
import com.obneto.app.Certty;
import com.obneto.app.Constants;
import com.obneto.app.CryptLib;
import com.obneto.app.MyForegroundService;
import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.VolleySingleton;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.LoginActivity;
import com.obneto.app.activity.PlayerVLCActivity;
import com.obneto.app.database.DatabaseHelper;
import com.obneto.app.database.VideoDatabaseHelper;
import com.obneto.app.models.ResposeClass;
import com.obneto.app.models.User;
import com.obneto.app.models.Video;
import com.obneto.app.models.Watched;
import com.obneto.app.models.panel.RawVideoDetails;
import com.obneto.app.tools.AlertTool;

import app.exoplayer.helpers.Player2HeaderDataSourceFactory;
import app.exoplayer.helpers.Player2PopupLayoutListener;
import app.exoplayer.helpers.Player2TrackOverrideClickListener;
import app.exoplayer.helpers.Player2TrackSelectionListener;
import app.player.PlayerCallback;
import app.player.PlayerErrorListener;
import app.player.events.FocusVideoHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import events.PlayerResponseListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity behind the player screen. As a View.OnClickListener it dispatches on view ids in
 * onClick. As a StyledPlayerView.ControllerVisibilityListener it copies the controller's
 * visibility onto debugRootView. Most fields are public. The static ones are shared by every
 * instance of the activity and keep their values after it is destroyed.
 */
public class PlayerNewActivity2 extends AppCompatActivity implements View.OnClickListener, StyledPlayerView.ControllerVisibilityListener {
    public TextView titleTextView;
    /**
     * Set true at the end of initializePlayer2. VideoSave returns at once while it is false, so a
     * pause or back press before any item was loaded stores nothing.
     */
    public boolean prepared = false;
    /**
     * Cleared when the last item ends, right before delWatched. Later VideoSave calls, such as the
     * one from onPause, then cannot write a watched row back for a title that was just finished.
     * They can still reach the delete branch.
     */
    public boolean saveWatchedProgress = true;
    /**
     * Overlay shown together with logomovil by PlaybackErrorMessages and by a failed banner load.
     * initializePlayer2 and both channel-switch methods hide it again before loading a new item.
     */
    public FrameLayout sinsen;

    /**
     * Moved every 16 ms by the handler loop started in onCreate, bouncing inside the bounds of
     * sinsen's root view.
     */
    public ImageView logomovil;

    /**
     * Index into the intent's parallel nombre, urll and type arrays for type 2. initializePlayer2
     * reloads it from the poss extra, and the two channel methods wrap it around at both ends.
     * Because it is static, its value survives into the next instance of the activity.
     */
    public static int posstvvv = 0;

    /**
     * This class only reads these arrays. videaarr[0] and the chosen audiooooarray entry supply
     * the encoders and index parts of urrllerik in the audio dialog. Each sussarrrr entry becomes
     * a WebVTT subtitle configuration in createMediaItems.
     */
    public static ResposeClass[] videaarr, audiooooarray, sussarrrr;

    public static int modopantalla = 0;
    /**
     * Shows the banner loaded by Glide in onCreate. During an audio switch it is overwritten with
     * the last video frame, so the picture does not go blank while the new stream loads.
     */
    public ImageView imageViewfondo;
    /**
     * Cover layer holding imageViewfondo. It is visible while a non-live item is loading and
     * hidden when the banner finishes loading. It is hidden from the start for type 2.
     */
    public FrameLayout cragrnadooo;

    /**
     * Set to the newest instance in onCreate. The channel toasts, VideoDatabaseHelper,
     * DefaultTrackSelector, EventLogger2 and the getIDtotal URL suffix take their Context from it.
     */
    public static Context context;

    /**
     * Hosts the video surface. onCreate switches off its built-in controller, so every control on
     * screen is one of this activity's own views.
     */
    public StyledPlayerView playerView;
    public RelativeLayout controlView;
    public TextView positionTextView;
    public TextView durationTextView;
    public SeekBar seekBar;
    /**
     * Drives the logo animation. onDestroy removes all of its callbacks, which ends the animation.
     */
    public Handler handler;
    /**
     * Logo position in pixels, starting at (0,0).
     */
    public int logoX, logoY;
    /**
     * Per-frame step, 10 px on each axis. Its sign flips whenever the logo reaches an edge.
     */
    public int logoDx, logoDy;
    public ImageButton playButton;
    public ImageButton lockButton;
    public ImageButton forward30Button, forwardButton;
    public ImageButton replayButton, replay10Button;
    public ImageButton subtitleButton;
    public ImageButton audioButton;
    public ImageButton videoButton;
    public ImageButton menuVideosButton;
    public ImageButton nextButton;
    public TextView nextTextView;


    /**
     * Kept so that a new volume indicator can cancel the one still on screen instead of queueing
     * behind it.
     */
    public Toast volumeToast;
    /**
     * Holds whichever popup the subtitle, video or audio method built last. The item listeners
     * dismiss this field, so each method must assign it before showing.
     */
    public AlertDialog trackDialog;
    public DataSource.Factory mediaDataSourceFactory;
    /**
     * Null until initializePlayer2 builds it. releasePlayer releases it and sets it back to null.
     * Later loads reuse the same instance and only replace its items.
     */
    @Nullable public ExoPlayer player;

    public boolean resumePending = false;
    /**
     * Together with screenLocked, makes onBackPressed swallow a back press unless quierocerrar is
     * set. Locking the screen clears it.
     */
    public boolean controlsShown = false;
    public ConstraintLayout debugRootView;
    public View tvMenuVideosView;
    public TextView rewindTextView;

    public TextView forwardTextView;

    public ImageButton skipBackButton;
    public ImageButton aspectRatioButton;
    /**
     * Saved playback state. clearStartPosition resets it, rememberPlaybackState fills it from the
     * player, onSaveInstanceState stores it and onCreate restores it. A startItemIndex other than
     * C.INDEX_UNSET makes initializePlayer2 seek before loading.
     */
    public boolean playWhenReady;
    public int startItemIndex;
    public long startPositionMs;

    /**
     * -1 means no index was given. For types other than 2, onCreate takes the values from the
     * season and episode extras and otherwise falls back to the watched record. Siguente and
     * STATE_ENDED advance them, and every season-list lookup is indexed by them.
     */
    public int seasonIndex = -1;
    public int episodeIndex = -1;


    /**
     * Last message produced by PlaybackErrorMessages.
     */
    public static String errorString = "";

    public TextView nameTextView;
    public LinearLayout movieDetailsLayout;
    public TextView seasonTextView;
    public TextView streamTextView;

    public static String indexvideo = "0";
    /**
     * Gates D-pad actions. Up and down change the volume, and left and right switch channels, only
     * while the value is 0 or less. ENTER/CENTER releases, touches and most other keys set it to
     * 10. A back press that is swallowed because controls are shown or the screen is locked resets
     * it to 0.
     */
    public int volumeIndicatorTicks = 0;
    public Video video;
    /**
     * Copied from the player on every tick and stored by VideoSave. A value of 0 when
     * initializePlayer2 runs marks a fresh open. Siguente, the audio switch and the end of an
     * episode reset it to 0 for that reason.
     */
    public long resumePosition = 0L;
    public DatabaseHelper databaseHelper;
    /**
     * Toggled by a long press on lockButton. While it is true, a back press without quierocerrar
     * is swallowed.
     */
    public Boolean screenLocked = Boolean.FALSE;
    /**
     * Kept for state saving. onCreate builds it fresh or restores it, onSaveInstanceState and
     * releasePlayer refresh it from the player, and onSaveInstanceState writes it to the bundle.
     */
    public TrackSelectionParameters trackSelectionParameters;
    public List<MediaItem> mediaItems;
    /**
     * Captured from the player the first time the video dialog opens and never overwritten
     * afterwards.
     */
    public TrackSelectionParameters defaultTrackParameters = null;
    /**
     * Last Tracks instance seen by onTracksChanged. The listener uses it to skip repeated
     * callbacks that deliver the same instance.
     */
    public Tracks currentTracks;

    /**
     * Static flag. onCreate sets it false and each channel switch sets it true.
     */
    public static boolean puedoponer = false;
    /**
     * One-shot flag set by initializePlayer2 when nothing should be resumed. runnableLoop clears
     * it and applies only the stored audio language.
     */
    public static boolean startWithoutResume = false;
    /**
     * Set by the on-screen back button and by KEY_BACK in onKeyUp so that onBackPressed closes the
     * screen even while controls are shown or locked. Nothing clears it afterwards.
     */
    public boolean quierocerrar = false;
    /**
     * Set first thing in onDestroy. initializePlayer and initializePlayer2 then do nothing, so a
     * Volley or sync callback that arrives late cannot build a player for a destroyed screen.
     */
    public boolean released = false;

    /**
     * Registered in onResume and unregistered in onDestroy. On the close action it finishes this
     * activity and the ones below it that share its affinity, then ends the whole process with
     * System.exit(0).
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
     * Key listener attached in onPostCreate to the play button and the other control buttons, so
     * D-pad keys keep working while one of them has focus. It mirrors onKeyUp, except that BACK
     * here does not set quierocerrar.
     */
    public View.OnKeyListener okkeyloss = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            keyHandled = 0;
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            Log.e("onkeyyy", "hcicehh " + i + "   " + keyEvent.getAction());

            // Returning false for an ENTER/CENTER release lets the focused button's own key-up
            // handling perform its click.
            if ((i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_DPAD_CENTER)
                    && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                volumeIndicatorTicks = 10;
                view.getId();
                return false;
            }

            // Every other key release is consumed, so the focused button never acts on it.
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                Log.e("keyCode", "keyCode222 " + i);

                switch (i) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // Raises STREAM_MUSIC by one step and shows the bar only while the gate is
                        // open. The key is consumed either way.
                        if (volumeIndicatorTicks <= 0) {
                            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
                            showVolumeIndicator(audioManager);
                        }
                        return true;

                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (volumeIndicatorTicks <= 0) {
                            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
                            showVolumeIndicator(audioManager);
                        } else {
                            volumeIndicatorTicks = 10;
                        }
                        return true;

                    // Goes through onBackPressed without setting quierocerrar, so with controls
                    // shown or the screen locked this press is swallowed there.
                    case KeyEvent.KEYCODE_BACK:
                        onBackPressed();
                        return true;

                    // Left and right switch channels only for type 2. For other types they close
                    // the gate by setting it to 10.
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (volumeIndicatorTicks <= 0) {
                            if (video.getType() == 2) {
                                Log.e("asdasd", "uppppp");
                                cambiarcanalreplay();
                            } else {
                                volumeIndicatorTicks = 10;
                            }
                        } else {
                            volumeIndicatorTicks = 10;
                        }
                        return true;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (volumeIndicatorTicks <= 0) {
                            if (video.getType() == 2) {
                                cambiarcanalforwar();
                            } else {
                                volumeIndicatorTicks = 10;
                            }
                        } else {
                            volumeIndicatorTicks = 10;
                        }
                        return true;

                    // Any other key released closes the gate for the D-pad keys.
                    default:
                        volumeIndicatorTicks = 10;
                        return true;
                }

            } else {
                // Key-down events only close the gate and return false.
                volumeIndicatorTicks = 10;
            }

            // Leaving key-down unconsumed lets the platform move focus between the buttons on
            // D-pad presses.
            return false;
        }
    };
    public boolean nextShown = false;
    /**
     * Set once the watched row has been deleted, either by VideoSave past the end margin or by
     * STATE_ENDED. onBackPressed then skips VideoSave.
     */
    public boolean restauracatalogl = false;
    public int nextTime = 20;
    /**
     * One-shot flag set by initializePlayer2 when the watched record should be resumed.
     * runnableLoop clears it after seeking to the stored time.
     */
    public boolean resumeFromWatched = false;
    public int keyHandled = 0;

    // Refresco periódico de la barra de progreso y de los tiempos
    public final Runnable runnableLoop = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                // Once per load, as PlayerNewActivity's tick does: seek to the saved time when
                // initializePlayer2 chose to resume, then apply the stored audio language.
                if (resumeFromWatched) {
                    resumeFromWatched = false;
                    player.seekTo(video.getWatched().getTime());
                    showAudioTrackDialog(audioButton, false);
                } else if (startWithoutResume) {
                    startWithoutResume = false;
                    showAudioTrackDialog(audioButton, false);
                }
                // The position VideoSave stores.
                resumePosition = player.getCurrentPosition();
                // Progress is in milliseconds, the same unit onPlaybackStateChanged passes to
                // setMax, so the thumb shows the played share of the duration.
                seekBar.setProgress((int) player.getCurrentPosition());
                positionTextView.setText(formathora(player.getCurrentPosition()));
                durationTextView.setText(formathora(player.getDuration()));
            }
            // Re-armed outside the null check, so the tick keeps running before the player exists
            // and after it has been released.
            loopRestart();
        }
    };
    /**
     * Wraps runnableLoop with a period of 1000. Each run re-arms it through loopRestart.
     * onBackPressed, onDestroy and onResume after a hand-off stop it with exit().
     */
    public final Util.TimeOut loop = new Util.TimeOut(runnableLoop, 1000);

    /**
     * When it is not empty, createMediaItems plays this URL directly with the sussarrrr subtitles,
     * and the audio dialog lists audiooooarray instead of the player's tracks. The audio dialog
     * rebuilds it from the selected entry.
     */
    public String urrllerik = "";
    /**
     * Index of the audiooooarray entry now playing. It is compared with getIndex() to pre-check
     * that row in the audio dialog.
     */
    public String audioIndex = "1";
    public String audioCodec = "libmp3lame";
    public boolean esnewerik = false;
    /**
     * Set when createMediaItems hands the item to PlayerVLCActivity and finishes. After that,
     * onPause, onResume, onDestroy, onBackPressed and pause() skip their usual saving and
     * releasing work.
     */
    public boolean finalizaentero = false;

    /**
     * Bundle keys written by onSaveInstanceState and read back in onCreate.
     */
    private static final String KEY_TRACK_SELECTION_PARAMETERS = "track_selection_parameters";
    private static final String KEY_AUTO_PLAY = "auto_play";
    private static final String KEY_ITEM_INDEX = "item_index";
    private static final String KEY_POSITION = "position";

    /**
     * Calcula el número total de horas, minutos y segundos contenidos en el tiempo total en milisegundos
     * y formatea el resultado como una cadena en el formato hh:mm:ss.
     * @param totalTimeInMs tiempo total en milisegundos
     * @return cadena con el formato hh:mm:ss que representa el tiempo total dado
     */
    public static String formathora(long totalTimeInMs) {
        // Convertir el tiempo total de milisegundos a segundos.
        long totalTimeInSeconds = totalTimeInMs / 1000;

        // Calcular el número total de horas, minutos y segundos.
        long hours = (int) TimeUnit.SECONDS.toHours(totalTimeInSeconds);
        // Example: 3725000 ms gives 3725 s, so hours 1, minutes 62 % 60 = 2 and seconds 5, which
        // formats as "01:02:05". Hours do not wrap, so 100 hours prints as "100:00:00".
        long minutes = (int) (TimeUnit.SECONDS.toMinutes(totalTimeInSeconds) % 60);
        long seconds = totalTimeInSeconds % 60;

        // Formatear los tiempos totales como una cadena en el formato hh:mm:ss.
        String formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);

        return formattedTime;
    }


    /**
     * Moves a series to the next episode, or to episode 0 of the next season when the current
     * season is used up. The first step resets resumePosition, so initializePlayer2 treats the new
     * item as a fresh open and consults the watched record. Any exception, for example from a
     * video without a season list, is swallowed and leaves the indices as they were.
     */
    public void Siguente() {
        resumePosition = 0L;
        try {
            // Passes while seasonIndex is below the season count. A seasonIndex of -1 also passes,
            // but get(-1) then throws and the catch ends the call.
            if (video.getSeasonList().size() >= seasonIndex + 1) {

                if (video.getSeasonList().get(seasonIndex).getVideos().size() > episodeIndex + 1) {
                    episodeIndex++;

                    // initializePlayer loads the new indices. For a series, onPlayerUpdate(false)
                    // then only refreshes the season and episode labels without loading again.
                    initializePlayer();
                    onPlayerUpdate(false);
                } else {
                    // Example: with seasons of 3 and 2 episodes, position (0,2) moves to (1,0). At
                    // (1,1) neither test passes and nothing changes.
                    if (video.getSeasonList().size() > seasonIndex + 1) {
                        seasonIndex++;
                        episodeIndex = 0;
                        initializePlayer();
                        onPlayerUpdate(false);
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Guarda el progreso del video en la base de datos local
     */
    public void VideoSave(boolean isClose) {
        // Type 2 never writes progress.
        if (video.getType() != 2) {
            if (!prepared) return;

            try {
                if (player == null) return;

                long duration = player.getDuration();

                long currentPosition = player.getCurrentPosition();

                // Any position above 5 records the title through
                // VideoDatabaseHelper.addOrUpdateVideo. It passes a series flag that is true for
                // type 1, plus the current season and episode. A database failure is only logged.
                if (currentPosition > 5) {
                    try {
                        VideoDatabaseHelper dbHelper = new VideoDatabaseHelper(context);
                        dbHelper.addOrUpdateVideo(video.getId(), video.getType() == 1, seasonIndex, episodeIndex, true);
                    } catch (Exception e) {
                        Log.e("DB_ERROR", "Error al interactuar con la base de datos", e);
                    }
                }
                // Progress is kept only when the duration is known (not C.TIME_UNSET) and the
                // position lies before the end margin. The margin is Util.toMs(420) for type 0 and
                // Util.toMs(120) for other types. The stored time is resumePosition from the last
                // tick, not the position read just above. Series rows also carry the season and
                // episode.
                if (saveWatchedProgress && duration != C.TIME_UNSET && currentPosition < duration - Util.toMs((video.getType() == 0 ? 420 : 120))) {
                    Log.e("estaensabe", "siisave");
                    Log.e("estaensabe", "siisave " + resumePosition);
                    try {
                        databaseHelper.putWatched(video.getType() == 1 ? new Watched(video, resumePosition, duration, seasonIndex, episodeIndex, isClose) : new Watched(video, resumePosition, duration, isClose));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (currentPosition > duration - Util.toMs((video.getType() == 0 ? 420 : 120))) {
                    try {
                        Log.e("estaensabe1", "elimineee");
                        databaseHelper.delWatched(video.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    CatalogActivity.actualizolista = true;

                    restauracatalogl = true;
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * For type 2 with a player, moves to the next entry of the intent's channel arrays and
     * replaces the player's item. The last entry wraps to 0. sinsen and logomovil are hidden
     * first, so an earlier error overlay does not cover the new channel. The name is shown both in
     * nameTextView and in a toast.
     */
    public void cambiarcanalforwar() {

        if (video.getType() == 2) {
            Log.e("cambiaa", "ssxcvxcvss");
            if (player != null) {

                puedoponer = true;
                sinsen.setVisibility(View.GONE);
                logomovil.setVisibility(View.GONE);
                Log.e("cambiaa", "dvxcvxcvdddd");

                // The three arrays are indexed together with posstvvv, so they must have the same
                // length.
                String[] nombres = getIntent().getExtras().getStringArray("nombre");
                String[] urls = getIntent().getExtras().getStringArray("urll");
                String[] typesss = getIntent().getExtras().getStringArray("type");

                // Example: with 3 channels and posstvvv 2, 2 + 1 >= 3 wraps to 0. From 0 it moves
                // to 1.
                if (posstvvv + 1 >= nombres.length) {
                    posstvvv = 0;
                } else {
                    posstvvv++;
                }

                nameTextView.setText(nombres[posstvvv]);
                Toast.makeText(PlayerNewActivity2.context, nombres[posstvvv], Toast.LENGTH_SHORT).show();
                ArrayList<MediaItem> mediaItems = new ArrayList<MediaItem>();


                // Entries typed "m3u8" get the HLS MIME type so the media source factory picks
                // HLS. Other entries leave the format to be inferred from the URI.
                if (typesss[posstvvv].equals("m3u8")) {
                    mediaItems.add(
                            new MediaItem.Builder()
                                    .setUri(urls[posstvvv])
                                    .setMimeType(MimeTypes.APPLICATION_M3U8)
                                    .build());
                } else {

                    mediaItems.add(
                            new MediaItem.Builder()
                                    .setUri(urls[posstvvv])

                                    .build());
                }

                // play() only sets playWhenReady, so calling it before prepare() still starts the
                // new channel once it is ready.
                player.setMediaItem(mediaItems.get(0));
                player.play();
                player.prepare();
            }
        }
    }

    /**
     * Counterpart of cambiarcanalforwar that moves to the previous entry. Index 0 wraps to the
     * last entry.
     */
    public void cambiarcanalreplay() {

        if (video.getType() == 2) {
            Log.e("cambiaa", "ssss");
            if (player != null) {
                puedoponer = true;
                sinsen.setVisibility(View.GONE);
                logomovil.setVisibility(View.GONE);
                Log.e("cambiaa", "ddddd");
                String[] nombres = getIntent().getExtras().getStringArray("nombre");
                String[] urls = getIntent().getExtras().getStringArray("urll");
                String[] typesss = getIntent().getExtras().getStringArray("type");
                // Example: with 3 channels, posstvvv 0 wraps to 2, and 2 moves to 1.
                if (posstvvv <= 0) {
                    posstvvv = nombres.length - 1;

                } else {
                    posstvvv--;
                }
                nameTextView.setText(nombres[posstvvv]);
                Toast.makeText(PlayerNewActivity2.context, nombres[posstvvv], Toast.LENGTH_SHORT).show();
                ArrayList<MediaItem> mediaItems = new ArrayList<MediaItem>();

                if (typesss[posstvvv].equals("m3u8")) {
                    mediaItems.add(
                            new MediaItem.Builder()
                                    .setUri(urls[posstvvv])
                                    .setMimeType(MimeTypes.APPLICATION_M3U8)
                                    .build());
                } else {

                    mediaItems.add(
                            new MediaItem.Builder()
                                    .setUri(urls[posstvvv])

                                    .build());
                }

                player.setMediaItem(mediaItems.get(0));
                player.play();
                player.prepare();
            }
        }
    }

    /**
     * Resets to having no saved position: autoplay on, index C.INDEX_UNSET so initializePlayer2
     * skips its seekTo, and position C.TIME_UNSET. onCreate calls it without saved state, and
     * onNewIntent calls it as well.
     */
    public void clearStartPosition() {
        playWhenReady = true;
        startItemIndex = C.INDEX_UNSET;
        startPositionMs = C.TIME_UNSET;
    }

    /**
     * Builds the items for the current video. initializePlayer2 calls it only for types other than
     * 2 and builds type 2 items itself. For those other types, the result is one HLS item, built
     * either from urrllerik with its subtitle list or from the episode or stream URL plus
     * Constants.getIDtotal. A URL without "m3u8" is handed to PlayerVLCActivity instead, and the
     * returned list is empty.
     */
    public List<MediaItem> createMediaItems(Intent intent, DownloadTracker downloadTracker) {
        List<MediaItem> mediaItems = new ArrayList<>();

        if (video.getType() != 2) {
            String urll = "";
            if (video.getType() == 1) {
                try {
                    urll = video.getSeasonList().get(seasonIndex).getVideos().get(episodeIndex).getUrl();
                } catch (Exception e) {
                    // An index of -1 or out of range falls back to the first episode of the first
                    // season. An empty season list makes this fallback throw as well.
                    Log.e("errrcccc", "" + video.getSeasonList().size());
                    urll = video.getSeasonList().get(0).getVideos().get(0).getUrl();
                    e.printStackTrace();
                }
            } else {
                // Types other than 1 carry a single stream.
                urll = video.getStream().getUrl();
            }


            // The replacement removes that "m3u8" text, so a URL whose only "m3u8" sat in this
            // suffix fails the check below and goes to PlayerVLCActivity.
            String url = urll.replace("&quality=&m3u8", "&quality=wqvga");

            // A prepared urrllerik takes priority over the episode or stream URL.
            if (!urrllerik.equals("")) {
                String uelvideo = urrllerik;
                Log.e("urlvideo", uelvideo);
                ArrayList<MediaItem.SubtitleConfiguration> subtitleConfigurations = new ArrayList<>();
                // Each sussarrrr entry becomes a "text/vtt" subtitle labelled with getTipo(). Its
                // URL is getEncoders() followed by the getIDtotal suffix built for "?".
                for (int i = 0; i < sussarrrr.length; i++) {

                    Log.e("susss", sussarrrr[i].getEncoders() + Constants.getIDtotal(context, "?"));
                    subtitleConfigurations.add
                            (new MediaItem.SubtitleConfiguration.Builder(Uri.parse(sussarrrr[i].getEncoders() + Constants.getIDtotal(context, "?")))
                                    .setLabel(sussarrrr[i].getTipo())
                                    .setMimeType("text/vtt")
                                    .build());
                }
                // "application/x-mpegURL" is the same string as MimeTypes.APPLICATION_M3U8, so
                // ExoPlayer loads this item as HLS.
                mediaItems.add(new MediaItem.Builder().setUri(uelvideo).setSubtitleConfigurations(subtitleConfigurations).setMimeType("application/x-mpegURL").build());
            } else {
                // URLs without "m3u8" are not played here.
                if (!url.contains("m3u8")) {

                    // Passes the video and both indices so PlayerVLCActivity can open the same
                    // episode. NEW_TASK and NO_ANIMATION are added to the launch flags.
                    startActivity(
                            new Intent(this, PlayerVLCActivity.class).addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                    .putExtra("season", seasonIndex)
                                    .putExtra("episode", episodeIndex)
                                    .putExtra("video", video)
                    );
                    // finalizaentero makes the lifecycle methods skip saving and releasing while
                    // this activity finishes. The empty list leaves nothing for initializePlayer2
                    // to load.
                    finalizaentero = true;
                    finish();
                    return mediaItems;
                } else {

                    // The getIDtotal suffix is computed from the cleaned URL and appended to it.
                    String uelvideo = url + Constants.getIDtotal(this, url);

                    Log.e("videourll", "ess " + uelvideo);
                    mediaItems.add(new MediaItem.Builder().setUri(uelvideo).setMimeType("application/x-mpegURL").build());
                }

            }
        } else {

            // Items come from the intent. When downloadTracker has a download for an item's URI,
            // the media id, URI, cache key, MIME type, stream keys and DRM key set are taken from
            // the download. Items without a local configuration are dropped.
            for (MediaItem item : IntentUtil.createMediaItemsFromIntent(intent)) {
                @Nullable MediaItem.LocalConfiguration localConfiguration = item.localConfiguration;
                if (localConfiguration != null) {
                    @Nullable
                    DownloadRequest downloadRequest =
                            downloadTracker.getDownloadRequest(localConfiguration.uri);
                    if (downloadRequest != null) {
                        MediaItem.Builder builder = item.buildUpon();
                        builder
                                .setMediaId(downloadRequest.id)
                                .setUri(downloadRequest.uri)
                                .setCustomCacheKey(downloadRequest.customCacheKey)
                                .setMimeType(downloadRequest.mimeType)
                                .setStreamKeys(downloadRequest.streamKeys);
                        @Nullable
                        MediaItem.DrmConfiguration drmConfiguration =
                                item.localConfiguration.drmConfiguration;
                        // The DRM configuration is kept, and only the stored key set id is added,
                        // so offline keys are used.
                        if (drmConfiguration != null) {
                            builder.setDrmConfiguration(
                                    drmConfiguration
                                            .buildUpon()
                                            .setKeySetId(downloadRequest.keySetId)
                                            .build());
                        }
                        item = builder.build();
                    }
                    mediaItems.add(item);
                }
            }

        }
        return mediaItems;
    }

    /**
     * Each call moves the player view's resize mode to the next of 0, 1, 2, 3 and 4, with 4
     * wrapping to 0. A mode outside that range is left unchanged.
     */
    public final void cycleResizeMode() {
        Log.e("ree", "" + playerView.getResizeMode());
        if (playerView.getResizeMode() == 0) {
            playerView.setResizeMode(1);
        } else if (playerView.getResizeMode() == 1) {
            playerView.setResizeMode(2);
        } else if (playerView.getResizeMode() == 2) {
            playerView.setResizeMode(3);
        } else if (playerView.getResizeMode() == 3) {
            playerView.setResizeMode(4);
        } else if (playerView.getResizeMode() == 4) {
            playerView.setResizeMode(0);
        }
        // The toast numbers modes from 1, so the switch from 4 to 0 shows "Resize mode 1 - 5".
        Toast.makeText(this, "Resize mode " + (playerView.getResizeMode() + 1) + " - 5", Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the player's live position directly, without the prepared check, the end margin or
     * resumePosition that VideoSave uses. For type 1 it records season 0 and episode 0 whatever
     * the current indices are. A null player throws inside the try, and the exception is only
     * printed.
     */
    public void exoPlayerVideoSave(boolean isClose) {
        try {
            databaseHelper.putWatched(video.getType() == 1
                    ? new Watched(video, player.getCurrentPosition(), player.getDuration(), 0, 0, isClose)
                    : new Watched(video, player.getCurrentPosition(), player.getDuration(), isClose));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the subtitle popup for the current player's text groups. It needs a built
     * player, because it reads the tracks without a null check. The groups go to a
     * TrackSelectionView seeded with the player's current overrides, and changes there go to
     * Player2TrackSelectionListener. The popup is placed at the tapped view's screen position.
     */
    public final void showSubtitleDialog(View view) {
        SharedPreferences shareproductor = getSharedPreferences("shareustt", Context.MODE_PRIVATE);

        // Obtén las pistas de subtítulos del reproductor ExoPlayer
        int rendererIndex = -10;
        int posicion = 0;
        int groupIndex = 0;
        ArrayList<Format> formatos = new ArrayList<>();
        ArrayList<Tracks.Group> listaaasss = new ArrayList<>();
        Tracks tracks2 = player.getCurrentTracks();

        // Collects every text group and every format in them. posicion ends as the last selected
        // track index found, or 0 if none is selected.
        for (final Tracks.Group trackGroup : tracks2.getGroups()) {
            // Group level information.
            @C.TrackType final int trackType = trackGroup.getType();
            final boolean trackInGroupIsSelected = trackGroup.isSelected();
            final boolean trackInGroupIsSupported = trackGroup.isSupported();
            if (trackType == C.TRACK_TYPE_TEXT) {
                listaaasss.add(trackGroup);
                for (int i = 0; i < trackGroup.length; i++) {
                    formatos.add(trackGroup.getTrackFormat(i));
                    if (trackGroup.isTrackSelected(i)) posicion = i;
                }

                // Ends as the index, among all groups, of the last text group, or -10 when there
                // is none.
                rendererIndex = groupIndex;
            }
            groupIndex++;
        }
        // Crea una lista de nombres de pista a partir de los formatos
        ArrayList<CharSequence> nombresLista = new ArrayList<>();
        TrackNameProvider trackNameProvider = new DefaultTrackNameProvider(getResources());
        for (Format format : formatos) {
            if (shareproductor.getString("idioma", "spa").equals("spa")) {
                if ("".toLowerCase().contains("en") || "".toLowerCase().contains("ing")) {

                } else {
                    nombresLista.add("");
                }
            } else {
                nombresLista.add("");
            }
        }
        CharSequence[] nombres = nombresLista.toArray(new CharSequence[nombresLista.size()]);

        // Crea un AlertDialog Builder y muestra el diálogo desplegable
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Establece el color de fondo del diálogo
        layout.setBackgroundColor(Color.parseColor("#D83A3A3A"));

        // Crea el TextView para el título
        TextView title = new TextView(this);
        title.setText("Seleccionar pista de sustitulo");
        title.setPadding(16, 16, 16, 0);
        title.setTextSize(18);
        title.setTypeface(null, Typeface.BOLD);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(Color.parseColor("#D8535353"));
        title.setGravity(Gravity.CENTER_VERTICAL); // Alinea el texto en el centro verticalmente


        // Agrega el TextView al diseño
        layout.addView(title);

        // Agrega la línea divisoria al diálogo
        View divider = new View(this);
        divider.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1 // Altura de la línea divisoria
        ));
        divider.setBackgroundColor(Color.parseColor("#D8535353"));
        layout.addView(divider);


        ScrollView scrollView = new ScrollView(this);
        ListView listView = new ListView(this);
        listView.setPadding(16, 0, 16, 16);
        // Configura el contenido del ListView con el adaptador de ArrayAdapter
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_single_choice,
                nombres
        );
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setItemChecked(posicion, true);
        listView.setOnItemClickListener(new Player2TrackOverrideClickListener(this, rendererIndex));


        // A single choice per popup: no "disable" row, no multiple overrides and no adaptive
        // selections.
        TrackSelectionView trackSelectionView = new TrackSelectionView(this);
        trackSelectionView.setPadding(16, 0, 16, 16);
        trackSelectionView.setShowDisableOption(false);
        trackSelectionView.setAllowMultipleOverrides(false);
        trackSelectionView.setAllowAdaptiveSelections(false);
        // nombresLista and the text groups are passed along, so the listener can match the
        // selection to the same groups shown here.
        Player2TrackSelectionListener trackSelectionListener = new Player2TrackSelectionListener(this, nombresLista, listaaasss);
        // Only overrides that still refer to the current groups are used to seed the view. The map
        // is copied into a new HashMap.
        trackSelectionView.init(listaaasss, false, new HashMap<TrackGroup, TrackSelectionOverride>(TrackSelectionView.filterOverrides(player.getTrackSelectionParameters().overrides, player.getCurrentTracks().getGroups(), /* filterWidevineTracks= */ false)), /* trackFormatComparator */ null, trackSelectionListener);


        scrollView.addView(trackSelectionView);

        layout.addView(scrollView);


        builder.setView(layout);

        trackDialog = builder.create();


        // Posición en pantalla de la vista pulsada
        int[] location = new int[2];
        // Screen coordinates of the tapped button, used as the popup's top-left corner.
        view.getLocationOnScreen(location);
        int buttonX = location[0];
        int buttonY = location[1];


        Window window = trackDialog.getWindow();

        // Placement waits for the first layout pass of the popup content.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new Player2PopupLayoutListener(layout, window, buttonX, buttonY));

        // Establece el estilo del diálogo
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature must run before the dialog installs its content, which an AlertDialog
        // does on its first show, so this call has to stay ahead of show().
        window.requestFeature(Window.FEATURE_NO_TITLE);


        trackDialog.show();
    }

    /**
     * Long toast from a string resource. It is used for the cleartext error and for unsupported
     * audio or video tracks.
     */
    public final void showToastResource(int resourceId) {
        String message = getString(resourceId);

        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Wraps a subtitle URI as a standalone SingleSampleMediaSource declared as SubRip with the
     * default selection flag. No language is set, because the Format sets none. The duration is
     * C.TIME_UNSET.
     */
    public MediaSource getTextSource(Uri subtitleUri) {
        Format subtitleFormat = new Format.Builder()
                .setSampleMimeType(MimeTypes.APPLICATION_SUBRIP)
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                .build();

        MediaItem.SubtitleConfiguration subtitleConfiguration =
                new MediaItem.SubtitleConfiguration.Builder(subtitleUri)
                        .setMimeType($Gson$Preconditions.checkNotNull(subtitleFormat.sampleMimeType))
                        .setLanguage(subtitleFormat.language)
                        .setSelectionFlags(subtitleFormat.selectionFlags)
                        .build();

        // Loaded over HTTP with 50000 ms connect and read timeouts and cross-protocol redirects
        // allowed. Transfers are reported to a new DefaultBandwidthMeter.
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
                .setConnectTimeoutMs(50000) // Tiempo máximo de conexión en milisegundos
                .setReadTimeoutMs(50000) // Tiempo máximo de lectura en milisegundos
                .setTransferListener(new DefaultBandwidthMeter.Builder(this).build());
        return new SingleSampleMediaSource.Factory(new DefaultDataSource.Factory(this, dataSourceFactory))
                .createMediaSource(
                        subtitleConfiguration,
                        /* durationUs= */ C.TIME_UNSET);
    }

    public final void showVideoTrackDialog(View view, boolean todo) {
        try {

            // Obtén las pistas de vídeo del reproductor ExoPlayer
            int rendererIndex = -10;
            int posicion = 0;
            int groupIndex = 0;
            ArrayList<Format> formatos = new ArrayList<>();
            ArrayList<Tracks.Group> listametodo = new ArrayList<>();
            // The first call keeps the parameters in effect before any choice made here.
            if (defaultTrackParameters == null) defaultTrackParameters = player.getTrackSelectionParameters();
            Tracks tracks2 = player.getCurrentTracks();
            for (final Tracks.Group trackGroup : tracks2.getGroups()) {
                // Group level information.
                @C.TrackType final int trackType = trackGroup.getType();
                final boolean trackInGroupIsSelected = trackGroup.isSelected();
                final boolean trackInGroupIsSupported = trackGroup.isSupported();
                // Collects the video groups and their formats. rendererIndex ends as the index of
                // the last video group among all groups, or -10 when there is none.
                if (trackType == C.TRACK_TYPE_VIDEO) {

                    listametodo.add(trackGroup);

                    for (int i = 0; i < trackGroup.length; i++) {
                        formatos.add(trackGroup.getTrackFormat(i));

                        if (trackGroup.isTrackSelected(i)) {
                            posicion = i;
                        }
                        boolean adadasd = trackGroup.isTrackSelected(i);

                    }

                    rendererIndex = groupIndex;
                }
                groupIndex++;
            }
            // Crea una lista de nombres de pista de vídeo a partir de los formatos
            ArrayList<CharSequence> nombresLista = new ArrayList<>();
            TrackNameProvider trackNameProvider = new DefaultTrackNameProvider(getResources());
            for (Format format : formatos) {
                nombresLista.add("aa");
            }
            CharSequence[] nombres = nombresLista.toArray(new CharSequence[nombresLista.size()]);

            // Crea un AlertDialog Builder y muestra el diálogo desplegable
            AlertDialog.Builder builder = new AlertDialog.Builder(this);


            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Establece el color de fondo del diálogo
            layout.setBackgroundColor(Color.parseColor("#D83A3A3A"));

            // Crea el TextView para el título
            TextView title = new TextView(this);
            title.setText("Seleccionar calidad de Video");
            title.setPadding(16, 16, 16, 0);
            title.setTextSize(18);
            title.setTypeface(null, Typeface.BOLD);
            title.setTextColor(Color.WHITE);
            title.setBackgroundColor(Color.parseColor("#D8535353"));
            title.setGravity(Gravity.CENTER_VERTICAL); // Alinea el texto en el centro verticalmente
            // Agrega el TextView al diseño
            layout.addView(title);

            // Agrega la línea divisoria al diálogo
            View divider = new View(this);
            divider.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1 // Altura de la línea divisoria
            ));
            divider.setBackgroundColor(Color.parseColor("#D8535353"));
            layout.addView(divider);


            // Configura el contenido del ListView con el adaptador de ArrayAdapter
            ListView listView = new ListView(this);
            listView.setPadding(16, 0, 16, 16);

            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_list_item_single_choice,
                    nombres
            );
            listView.setAdapter(adapter);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setItemChecked(posicion, true);
            // Copied into an effectively final local so the anonymous listener can capture it.
            int finalRendererIndex1 = rendererIndex;
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Log.e("caaasdsdsd", player.getCurrentTracks().getGroups().get(finalRendererIndex1).getMediaTrackGroup().length + " sss ");
                    Log.e("caaasdsdsd222", player.getCurrentTracks().getGroups().get(finalRendererIndex1).getMediaTrackGroup().getFormat(0).label + " sss ");
                    player.setTrackSelectionParameters(
                            player.getTrackSelectionParameters()
                                    .buildUpon()
                                    .setOverrideForType(new TrackSelectionOverride(
                                            player.getCurrentTracks().getGroups().get(finalRendererIndex1).getMediaTrackGroup(), position))
                                    .build());
                    trackDialog.dismiss();

                }
            });


            TrackSelectionView vv = new TrackSelectionView(this);
            vv.setPadding(16, 0, 16, 16);


            vv.setShowDisableOption(false);
            vv.setAllowMultipleOverrides(false);
            vv.setAllowAdaptiveSelections(false);
            TrackSelectionView.TrackSelectionListener oenoenew = new TrackSelectionView.TrackSelectionListener() {
                @Override
                public void onTrackSelectionChanged(boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> overrides) {
                    Log.e("Seellcc", "adiio " + isDisabled);

                    Set<Map.Entry<TrackGroup, TrackSelectionOverride>> entryColeccion = overrides.entrySet();
                    ArrayList<TrackSelectionOverride> listaDeValores = new ArrayList<>();

                    for (int i = 0; i < nombresLista.size(); i++) {

                    }

                    TrackSelectionOverride ultimoTsOverride = null;
                    Log.e("cantiiii", overrides.toString() + " ccc");
                    for (Map.Entry<TrackGroup, TrackSelectionOverride> entry : entryColeccion) {
                        ultimoTsOverride = entry.getValue(); // Actualiza el último elemento en cada iteración
                        TrackGroup trackGroup = entry.getKey();
                        for (int i = 0; i < trackGroup.length; i++) {

                        }
                    }
                    // setOverrideForType replaces any existing override for the video type, so
                    // only the latest choice stays in force.
                    if (ultimoTsOverride != null) {
                        player.setTrackSelectionParameters(
                                player.getTrackSelectionParameters()
                                        .buildUpon()
                                        .setOverrideForType(ultimoTsOverride)
                                        .build()
                        );
                    } else {
                        // Si no hay elementos en la map, limpia el override del tipo de pista de video
                        player.setTrackSelectionParameters(
                                player.getTrackSelectionParameters()
                                        .buildUpon()
                                        .clearOverride(listametodo.get(0).getMediaTrackGroup())
                                        .build()
                        );
                    }

                    trackDialog.dismiss();

                }
            };
            // Seeds the view with at most one override: the first one found among the video
            // groups, keyed by its own track group.
            HashMap<TrackGroup, TrackSelectionOverride> trackSelectionOverrideHashMap = new HashMap<>();
            for (int i = 0; i < listametodo.size(); i++) {
                Tracks.Group trackGroup = listametodo.get(i);
                TrackSelectionOverride trackSelectionOverride = player.getTrackSelectionParameters().overrides.get(trackGroup.getMediaTrackGroup());
                if (trackSelectionOverride != null) {
                    if (trackSelectionOverrideHashMap.isEmpty()) {
                        trackSelectionOverrideHashMap.put(trackSelectionOverride.mediaTrackGroup, trackSelectionOverride);
                    }
                }
            }
            vv.init(listametodo, false, trackSelectionOverrideHashMap, /* trackFormatComparator */ null, oenoenew);


            ScrollView scrollView = new ScrollView(this);
            scrollView.addView(vv);

            layout.addView(scrollView);


            // Establece el diseño personalizado del diálogo
            builder.setView(layout);

            trackDialog = builder.create();


            // Posición en pantalla de la vista pulsada
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int buttonX = location[0];
            int buttonY = location[1];


            Window window = trackDialog.getWindow();
            // Anchors the popup's top-left corner at the tapped view once it has been laid out.
            layout.getViewTreeObserver().addOnGlobalLayoutListener(new VideoDialogLayoutListener(layout, window, buttonX, buttonY));

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.requestFeature(Window.FEATURE_NO_TITLE);
            if (todo) {
                trackDialog.show();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Handles audio in three ways. If urrllerik is set and show is true, it lists audiooooarray
     * entries, and a new pick rebuilds urrllerik and restarts loading. If urrllerik is empty and
     * show is false, it only applies the stored language from "sharedaudio" as the preferred audio
     * language; runnableLoop uses this path after each load. If urrllerik is empty and show is
     * true, it lists the player's audio groups.
     */
    public final void showAudioTrackDialog(View view, boolean show) {
        SharedPreferences shareproductor = getSharedPreferences("sharedaudio", Context.MODE_PRIVATE);

        if (!urrllerik.equals("")) {
            // With urrllerik set and show false nothing happens, so the tick's language step has
            // no effect on such streams.
            if (show) {
                // Crea una lista de nombres de pista de audio
                ArrayList<CharSequence> nombresLista = new ArrayList<>();
                TrackNameProvider trackNameProvider = new DefaultTrackNameProvider(getResources());

                // selepo becomes the row whose getIndex() equals audioIndex. It stays -20 when no
                // row matches.
                int selepo = -20, int2 = 0;
                for (ResposeClass format : audiooooarray) {
                    nombresLista.add(format.getTipo());

                    if (audioIndex.equals(format.getIndex())) {
                        selepo = int2;
                    }
                    int2++;
                }
                CharSequence[] nombres = nombresLista.toArray(new CharSequence[nombresLista.size()]);

                // Crea un AlertDialog Builder y muestra el diálogo desplegable
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LinearLayout layout = new LinearLayout(this);
                layout.setOrientation(LinearLayout.VERTICAL);
                // Establece el color de fondo del diálogo
                layout.setBackgroundColor(Color.parseColor("#D83A3A3A"));

                // Crea el TextView para el título
                TextView title = new TextView(this);
                title.setText("Seleccionar pista de audio");
                title.setPadding(16, 16, 16, 0);
                title.setTextSize(18);
                title.setTypeface(null, Typeface.BOLD);
                title.setTextColor(Color.WHITE);
                title.setBackgroundColor(Color.parseColor("#D8535353"));
                title.setGravity(Gravity.CENTER_VERTICAL); // Alinea el texto en el centro verticalmente
                // Agrega el TextView al diseño
                layout.addView(title);

                // Agrega la línea divisoria al diálogo
                View divider = new View(this);
                divider.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1 // Altura de la línea divisoria
                ));
                divider.setBackgroundColor(Color.parseColor("#D8535353"));
                layout.addView(divider);

                // Configura el contenido del ListView con el adaptador de ArrayAdapter
                ListView listView = new ListView(this);
                listView.setPadding(16, 0, 16, 16);

                ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(
                        this,
                        android.R.layout.simple_list_item_single_choice,
                        nombres
                );
                listView.setAdapter(adapter);
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                listView.setItemChecked(selepo, true);
                // A -20 initialIndex matches no row, so any tap then counts as a change.
                final int initialIndex = selepo;
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The popup closes first. Tapping the row already playing changes nothing.
                        trackDialog.dismiss();
                        if (position != initialIndex) {
                            try {
                                String infooo = audiooooarray[position].getTipo();
                                Log.e("aiu", infooo);
                                // Language is classified by substring, and the Spanish test comes
                                // first. For example, "español" contains "es" and stores "spa",
                                // while "English" contains "en" and stores "eng". A label matching
                                // neither keeps the previous preference.
                                if (infooo.toLowerCase().contains("sp") || infooo.toLowerCase().contains("es")) {
                                    shareproductor.edit().putString("idioma", "spa").apply();
                                    // idiomapos counts the earlier rows of the same class. For
                                    // rows [Español, English, Español 5.1], picking the third one
                                    // stores "spa" with idiomapos 1.
                                    int pss = 0;
                                    for (int j = 0; j < position; j++) {
                                        String infooo2 = audiooooarray[j].getTipo();
                                        if (infooo2.toLowerCase().contains("sp") || infooo2.toLowerCase().contains("es")) {
                                            pss++;
                                        }
                                    }
                                    shareproductor.edit().putInt("idiomapos", pss).apply();

                                } else if (infooo.toLowerCase().contains("en") || infooo.toLowerCase().contains("in")) {
                                    shareproductor.edit().putString("idioma", "eng").apply();
                                    int pss = 0;
                                    for (int j = 0; j < position; j++) {
                                        String infooo2 = audiooooarray[j].getTipo();
                                        if (infooo2.toLowerCase().contains("en") || infooo2.toLowerCase().contains("in")) {
                                            pss++;
                                        }
                                    }
                                    shareproductor.edit().putInt("idiomapos", pss).apply();
                                }

                            } catch (Exception e) {


                            }
                            // Obtenga el bitmap de la capa de video y asígnelo al ImageView
                            TextureView textureView = (TextureView) playerView.getVideoSurfaceView();
                            Bitmap bitmap = textureView.getBitmap();
                            imageViewfondo.setImageBitmap(bitmap);
                            // The grabbed frame covers the screen while the player reloads with
                            // the new audio.
                            cragrnadooo.setVisibility(View.VISIBLE);


                            String urll = "";
                            if (video.getType() == 1) {
                                try {
                                    urll = video.getSeasonList().get(seasonIndex).getVideos().get(episodeIndex).getUrl();
                                } catch (Exception e) {
                                    Log.e("errrcccc", "" + video.getSeasonList().size());
                                    urll = video.getSeasonList().get(0).getVideos().get(0).getUrl();
                                }
                            } else {
                                urll = video.getStream().getUrl();
                            }

                            // The same replacement initializePlayer makes before its JSON request,
                            // followed by the getIDtotal suffix.
                            String urlApi = urll.replace("https://media.example/video.php?v=", "https://media.example/newconvert.php?src=");

                            String uelvideo = urlApi + Constants.getIDtotal(PlayerNewActivity2.context, urlApi);

                            // Remembered so the next popup pre-checks this row.
                            audioIndex = audiooooarray[position].getIndex();


                            // Example: video encoders "v", video index "0", audio encoders "a" and
                            // audio index "2" give "...&encoders=v,a,&index=0,2&type=video".
                            urrllerik = uelvideo + "&encoders=" + videaarr[0].getEncoders() + "," + audiooooarray[position].getEncoders() + ",&index=" + videaarr[0].getIndex() + "," + audiooooarray[position].getIndex() + "&type=video";
                            // A zero resumePosition makes initializePlayer2 treat the load as a
                            // fresh open, so the watched record decides any seek. The existing
                            // player is reused with the new item.
                            resumePosition = 0;
                            initializePlayer2();


                        }
                    }
                });


                layout.addView(listView);

                builder.setView(layout);

                trackDialog = builder.create();


                // Posición en pantalla de la vista pulsada
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int buttonX = location[0];
                int buttonY = location[1];


                Window window = trackDialog.getWindow();

                layout.getViewTreeObserver().addOnGlobalLayoutListener(new AudioDialogLayoutListener(layout, window, buttonX, buttonY));

                // Establece el estilo del diálogo
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.requestFeature(Window.FEATURE_NO_TITLE);
                if (show) {
                    trackDialog.show();
                }
            }
        } else {
            // Called by runnableLoop after a load. The stored "idioma" becomes the preferred audio
            // language, "es" for "spa" and "en" for anything else. With no player nothing is
            // applied.
            if (!show) {
                Log.e("Cambio", "cambio audio");
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);

                TrackSelectionParameters newTrackParameters = null;
                if (shareproductor.getString("idioma", "spa").equals("spa")) {
                    Log.e("Cambio", "cambio audio es[pañol");
                    if (null != player)
                        newTrackParameters = player.getTrackSelectionParameters().buildUpon().setPreferredAudioLanguage("es").build();
                } else {
                    Log.e("Cambio", "cambio audio ingles");
                    if (null != player)
                        newTrackParameters = player.getTrackSelectionParameters().buildUpon().setPreferredAudioLanguage("en").build()
                                ;
                }
                try {
                    // Aplica los nuevos parámetros de selección al reproductor
                    if (null != player)
                        player.setTrackSelectionParameters(newTrackParameters);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("apliau", "a " + shareproductor.getString("idioma", "spa"));


                return;
            }

            // Obtén las pistas de audio del reproductor ExoPlayer
            int rendererIndex = -10;
            int posicion = 0;
            int groupIndex = 0;
            ArrayList<Format> formatos = new ArrayList<>();
            ArrayList<Tracks.Group> listaaa = new ArrayList<>();
            Tracks tracks2 = player.getCurrentTracks();
            // Collects the player's audio groups. It needs a built player. rendererIndex ends as
            // the index of the last audio group among all groups, or -10 when there is none.
            for (final Tracks.Group trackGroup : tracks2.getGroups()) {
                // Group level information.
                @C.TrackType final int trackType = trackGroup.getType();
                final boolean trackInGroupIsSelected = trackGroup.isSelected();
                final boolean trackInGroupIsSupported = trackGroup.isSupported();
                if (trackType == C.TRACK_TYPE_AUDIO) {
                    listaaa.add(trackGroup);
                    for (int i = 0; i < trackGroup.length; i++) {
                        formatos.add(trackGroup.getTrackFormat(i));
                        if (trackGroup.isTrackSelected(i)) {
                            posicion = i;
                        }
                        boolean adadasd = trackGroup.isTrackSelected(i);
                    }

                    rendererIndex = groupIndex;
                }
                groupIndex++;
            }
            // Crea una lista de nombres de pista de audio a partir de los formatos
            ArrayList<CharSequence> nombresLista = new ArrayList<>();
            TrackNameProvider trackNameProvider = new DefaultTrackNameProvider(getResources());

            for (Format format : formatos) {
                try {
                    Log.e("formatt", format.label + "   " + format.language);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                nombresLista.add("");
            }
            CharSequence[] nombres = nombresLista.toArray(new CharSequence[nombresLista.size()]);

            // Crea un AlertDialog Builder y muestra el diálogo desplegable
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Establece el color de fondo del diálogo
            layout.setBackgroundColor(Color.parseColor("#D83A3A3A"));

            // Crea el TextView para el título
            TextView title = new TextView(this);
            title.setText("Seleccionar pista de audio");
            title.setPadding(16, 16, 16, 0);
            title.setTextSize(18);
            title.setTypeface(null, Typeface.BOLD);
            title.setTextColor(Color.WHITE);
            title.setBackgroundColor(Color.parseColor("#D8535353"));
            title.setGravity(Gravity.CENTER_VERTICAL); // Alinea el texto en el centro verticalmente
            // Agrega el TextView al diseño
            layout.addView(title);

            // Agrega la línea divisoria al diálogo
            View divider = new View(this);
            divider.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1 // Altura de la línea divisoria
            ));
            divider.setBackgroundColor(Color.parseColor("#D8535353"));
            layout.addView(divider);

            // Configura el contenido del ListView con el adaptador de ArrayAdapter
            ListView listView = new ListView(this);
            listView.setPadding(16, 0, 16, 16);

            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_list_item_single_choice,
                    nombres
            );
            listView.setAdapter(adapter);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            listView.setItemChecked(posicion, true);
            int finalRendererIndex = rendererIndex;
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Log.e("caaasdsdsd", player.getCurrentTracks().getGroups().get(finalRendererIndex).getMediaTrackGroup().length + " sss ");
                    Log.e("caaasdsdsd222", player.getCurrentTracks().getGroups().get(finalRendererIndex).getMediaTrackGroup().getFormat(0).label + " sss ");
                    player.setTrackSelectionParameters(
                            player.getTrackSelectionParameters()
                                    .buildUpon()
                                    .setOverrideForType(new TrackSelectionOverride(
                                            player.getCurrentTracks().getGroups().get(finalRendererIndex).getMediaTrackGroup(), position))
                                    .build());
                    trackDialog.dismiss();


                }
            });


            TrackSelectionView vv = new TrackSelectionView(this);
            vv.setPadding(16, 0, 16, 16);


            vv.setShowDisableOption(false);
            vv.setAllowMultipleOverrides(false);
            vv.setAllowAdaptiveSelections(false);
            // Besides applying the override, it stores a language preference by scanning every
            // track of each reported group, with the same substring tests as above. The last
            // matching track of the group decides, not necessarily the chosen one. A null label is
            // concatenated as "null", so label null with language "en" gives "nullen" and stores
            // "eng".
            TrackSelectionView.TrackSelectionListener oenoenew = new TrackSelectionView.TrackSelectionListener() {
                @Override
                public void onTrackSelectionChanged(boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> overrides) {
                    Log.e("Seellcc", "adiio " + isDisabled);

                    Set<Map.Entry<TrackGroup, TrackSelectionOverride>> entryColeccion = overrides.entrySet();
                    ArrayList<TrackSelectionOverride> listaDeValores = new ArrayList<>();

                    for (int i = 0; i < nombresLista.size(); i++) {

                    }

                    TrackSelectionOverride ultimoTsOverride = null;
                    Log.e("cantiiii", overrides.toString() + " ccc");
                    for (Map.Entry<TrackGroup, TrackSelectionOverride> entry : entryColeccion) {
                        ultimoTsOverride = entry.getValue(); // Actualiza el último elemento en cada iteración
                        TrackGroup trackGroup = entry.getKey();
                        for (int i = 0; i < trackGroup.length; i++) {
                            try {
                                String infooo = trackGroup.getFormat(i).label + trackGroup.getFormat(i).language;
                                Log.e("aiu", infooo);
                                if (infooo.toLowerCase().contains("sp") || infooo.toLowerCase().contains("es")) {
                                    shareproductor.edit().putString("idioma", "spa").apply();
                                } else if (infooo.toLowerCase().contains("en") || infooo.toLowerCase().contains("in")) {
                                    shareproductor.edit().putString("idioma", "eng").apply();
                                }

                            } catch (Exception e) {


                            }

                        }
                    }
                    // setOverrideForType keeps only the latest audio override. An empty report
                    // clears the override of the first audio group.
                    if (ultimoTsOverride != null) {
                        player.setTrackSelectionParameters(
                                player.getTrackSelectionParameters()
                                        .buildUpon()
                                        .setOverrideForType(ultimoTsOverride)
                                        .build()
                        );
                    } else {
                        // Si no hay elementos en la map, limpia el override del tipo de pista de audio
                        player.setTrackSelectionParameters(
                                player.getTrackSelectionParameters()
                                        .buildUpon()
                                        .clearOverride(listaaa.get(0).getMediaTrackGroup())
                                        .build()
                        );
                    }

                    trackDialog.dismiss();

                }
            };
            // Only overrides that still refer to the current groups are used to seed the view.
            vv.init(listaaa, false, new HashMap<TrackGroup, TrackSelectionOverride>(TrackSelectionView.filterOverrides(player.getTrackSelectionParameters().overrides, player.getCurrentTracks().getGroups(), /* filterWidevineTracks= */ false)), /* trackFormatComparator */ null, oenoenew);


            ScrollView scrollView = new ScrollView(this);
            scrollView.addView(vv);

            layout.addView(scrollView);


            // Establece el diseño personalizado del diálogo
            builder.setView(layout);

            trackDialog = builder.create();

            // Posición en pantalla de la vista pulsada
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int buttonX = location[0];
            int buttonY = location[1];


            Window window = trackDialog.getWindow();

            // Anchors the popup's top-left corner at the tapped view once it has been laid out.
            layout.getViewTreeObserver().addOnGlobalLayoutListener(new AudioTrackDialogLayoutListener(layout, window, buttonX, buttonY));

            // Establece el estilo del diálogo
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.requestFeature(Window.FEATURE_NO_TITLE);
            if (show) {
                trackDialog.show();
            }

        }
    }

    /**
     * Decides how the current item gets loaded. It does nothing after onDestroy. Type 2 and any
     * URL containing "m3u8" go straight to initializePlayer2. Other URLs depend on the
     * "shareproductor" preference: "EXOPLAYER" queues a Volley JSON request, and any other value
     * also calls initializePlayer2, where createMediaItems hands the URL to PlayerVLCActivity.
     */
    public void initializePlayer() {
        if (!released) {
            if (video.getType() != 2) {
                String urll = "";
                if (video.getType() == 1) {
                    try {
                        // An index of -1 or out of range falls back to the first episode of the
                        // first season.
                        urll = video.getSeasonList().get(seasonIndex).getVideos().get(episodeIndex).getUrl();
                    } catch (Exception e) {
                        Log.e("errrcccc", "" + video.getSeasonList().size());
                        urll = video.getSeasonList().get(0).getVideos().get(0).getUrl();
                    }
                } else {
                    urll = video.getStream().getUrl();
                }

                // Defaults to "VLC" when the preference was never written.
                SharedPreferences shareproductor = getSharedPreferences("shareproductor", Context.MODE_PRIVATE);
                if (!urll.contains("m3u8")) {
                    if (shareproductor.getString("shareproductor", "VLC").equals("EXOPLAYER")) {
                        String urlll = urll.replace("https://media.example/video.php?v=", "https://media.example/newconvert.php?src=");

                        // The getIDtotal suffix is computed from the rewritten URL, not the
                        // original.
                        String urlApi = urlll + Constants.getIDtotal(PlayerNewActivity2.context, urll.replace("https://media.example/video.php?v=", "https://media.example/newconvert.php?src="));
                        Log.e("uellllll", urlApi);
                        // PlayerResponseListener receives the JSON for urlApi. PlayerErrorListener
                        // is created with 4.
                        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(
                                Request.Method.GET,
                                urlApi,
                                null,
                                new PlayerResponseListener(this, urlApi),
                                new PlayerErrorListener(this, 4));

                        VolleySingleton.getInstance(context).addToRequestQueue(jsonArrayRequest);
                    } else {
                        initializePlayer2();
                    }
                } else {
                    initializePlayer2();
                }
            } else {
                initializePlayer2();
            }
        }
    }


    /**
     * Builds the player on first use and loads the items; it does nothing after onDestroy. For
     * types other than 2, the whole list is emptied when any item needs cleartext that is not
     * permitted (which also finishes), triggers a storage permission request, or uses an
     * unsupported DRM scheme. The player is created only while the field is null, so later loads
     * from Siguente, STATE_ENDED or an audio switch just replace its items. Finally it reads the
     * watched record and sets the one-shot resume flags that runnableLoop consumes.
     */
    public void initializePlayer2() {
        if (!released) {
            // Overlays are hidden, and the time labels show placeholders until the next tick fills
            // them.
            sinsen.setVisibility(View.GONE);
            logomovil.setVisibility(View.GONE);
            positionTextView.setText("--:--:--");
            durationTextView.setText("--:--:--");
            Intent intent = getIntent();
            if (video.getType() != 2) {
                intent.getAction();

                mediaItems = createMediaItems(intent, DemoUtil.getDownloadTracker(this));
                for (int i = 0; i < mediaItems.size(); i++) {
                    MediaItem mediaItem = mediaItems.get(i);
                    // Cleartext URLs rejected by the app's network policy abort the load and close
                    // the screen.
                    if (!com.google.android.exoplayer2.util.Util.checkCleartextTrafficPermitted(mediaItem)) {
                        showToastResource(R.string.error_cleartext_not_permitted);
                        finish();
                        mediaItems = Collections.emptyList();
                        break;
                    }
                    // A true result means a permission request is pending, so nothing is loaded
                    // now.
                    if (com.google.android.exoplayer2.util.Util.maybeRequestReadExternalStoragePermission(
                            /* activity= */ this, mediaItem)) {
                        mediaItems = Collections.emptyList();
                        break;
                    }
                    MediaItem.DrmConfiguration drmConfiguration =
                            Objects.requireNonNull(mediaItem.localConfiguration).drmConfiguration;
                    if (drmConfiguration != null) {
                        if (!FrameworkMediaDrm.isCryptoSchemeSupported(drmConfiguration.scheme)) {
                            AlertTool.create(
                                    this,
                                    "ERR:: ",
                                    getString(R.string.error_drm_unsupported_scheme))
                                    .setClick(0, null, new PlayerCallback(this, 3))
                                    .setCancelable(true)
                                    .show();
                            mediaItems = Collections.emptyList();
                            break;
                        }
                    }
                }
            }
            // Builds the player once. currentTracks is reset, so the first onTracksChanged always
            // runs its checks.
            if (player == null) {
                currentTracks = Tracks.EMPTY;
                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(/* context= */ this);

                // Configure handling of DRM-protected content.
                DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
                drmSessionManagerProvider.setDrmHttpDataSourceFactory(
                        DemoUtil.getHttpDataSourceFactory(/* context= */ this));

                // Default User-Agent value. It is replaced below by the value CryptLib decrypts
                // from the stored user's two header fields when both are non-empty. Any failure
                // keeps the default.
                String userAgent2 = "ExoPlayerLib/2.11.8";

                String[] nameopction = new String[]{"User-Agent"};

                String encrppp = userAgent2;
                try {
                    SharedPreferences shareproductor = getSharedPreferences("share_iniciosesion", Context.MODE_PRIVATE);
                    // finish() only schedules closing, so this method keeps running. An exception
                    // from the empty user string is caught below, and the default header stays.
                    if (shareproductor.getString("user", "").equals("")) {
                        startActivity(new Intent(PlayerNewActivity2.this, LoginActivity.class));
                        finish();
                    }
                    User user = User.fromString(shareproductor.getString("user", ""));
                    // Decryption takes header1, the Certty.get key and header2. The result becomes
                    // the header value.
                    if (!user.getHeader1().equals("") && !user.getHeader2().equals("")) {
                        CryptLib _crypt = new CryptLib();

                        encrppp = _crypt.decrypt(user.getHeader1(), Certty.get(this), user.getHeader2()); //This is the decrypted text
                        Log.e("header1", user.getHeader1());
                        Log.e("header2", user.getHeader2());
                        userAgent2 = encrppp;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // HTTP loading for every media request does not follow redirects that switch
                // between http and https.
                DefaultHttpDataSource.Factory httpDataSourceFactory =
                        new DefaultHttpDataSource.Factory()
                                .setAllowCrossProtocolRedirects(false);
                // Wraps the HTTP factory so each request carries the headers named in nameopction
                // with the matching values. Here that is the User-Agent alone.
                Player2HeaderDataSourceFactory headerDataSourceFactory =
                        new Player2HeaderDataSourceFactory(
                                httpDataSourceFactory,
                                nameopction,
                                new String[]{userAgent2});

                // All media sources built by the player load through the header factory.
                playerBuilder
                        .setMediaSourceFactory(
                                new DefaultMediaSourceFactory(/* context= */ this)
                                        .setDataSourceFactory(headerDataSourceFactory));

                Log.e("Payernew2exo", "sii");
                player = playerBuilder.build();
                // PlayerEventListener handles track warnings, error recovery, the seek bar range
                // and end-of-item behavior.
                player.addListener(new PlayerEventListener());
                try {
                    // Any exception while reading the extras or building the logger falls back to
                    // the no-argument EventLogger2.
                    String[] nombres = getIntent().getExtras().getStringArray("nombre");
                    player.addAnalyticsListener(new EventLogger2(nombres, nameTextView, context, player));
                } catch (Exception e) {
                    EventLogger2 eventLogger = new EventLogger2();
                    player.addAnalyticsListener(eventLogger);
                }
                player.setPlayWhenReady(playWhenReady);
                playerView.setPlayer(player);
                playButton.setImageResource(R.drawable.ic_pause);
            }
            boolean haveStartPosition = startItemIndex != C.INDEX_UNSET;
            if (haveStartPosition) {
                player.seekTo(startItemIndex, startPositionMs);
            }
            try {

                // posstvvv is refreshed from the "poss" extra on every load. When the extras
                // cannot be read it keeps its previous value.
                posstvvv = getIntent().getExtras().getInt("poss");

                Log.e("eeee", "positionDiscontinuity [eventTime " + posstvvv);
            } catch (Exception e) {

            }
            // Live channels load only the entry at posstvvv.
            if (video.getType() == 2) {
                String[] nombres = getIntent().getExtras().getStringArray("nombre");
                String[] urls = getIntent().getExtras().getStringArray("urll");
                String[] typesss = getIntent().getExtras().getStringArray("type");
                nameTextView.setText(nombres[posstvvv]);
                mediaItems = new ArrayList<>();
                Log.e("playernee2", typesss[posstvvv]);
                if (typesss[posstvvv].equals("m3u8")) {
                    mediaItems.add(
                            new MediaItem.Builder()
                                    .setUri(urls[posstvvv])
                                    .setMimeType(MimeTypes.APPLICATION_M3U8)
                                    .build());
                } else {
                    mediaItems.add(
                            new MediaItem.Builder()
                                    .setUri(urls[posstvvv])

                                    .build());
                }


                player.setMediaItem(mediaItems.get(0));
            } else {
                // The list starts at its first item, from position 0.
                player.setMediaItems(mediaItems, /* startIndex= */ 0, /* startPositionMs= */ 0);
            }
            player.prepare();
            Log.e("players", "aaaa " + player + "ddd");
            Log.e("players", "tiempoacttt " + resumePosition + " ddd");
            // A new DatabaseHelper is created on each load.
            databaseHelper = new DatabaseHelper(this);

            // Refreshes the watched record so the resume decision below sees what VideoSave wrote
            // last.
            video.setWatched(databaseHelper.getWatched(video.getId()));
            // A zero resumePosition means a fresh open. Live channels never resume, and unseen
            // titles set startWithoutResume. Movies already seen set resumeFromWatched, while series set
            // it only when the saved season and episode match the current ones. A non-zero
            // resumePosition sets startWithoutResume and clears resumeFromWatched.
            if (resumePosition == 0L) {
                if (video.getType() == 2) {
                    // Los canales en vivo no reanudan desde lo visto
                } else if (video.getWatched() == null || !video.getWatched().isSeen()) {
                    startWithoutResume = true;
                } else {

                    try {
                        Watched watched = video.getWatched();
                        Log.e("eeeeeeeeeeeeeeeeeeee", "" + watched.getTime());
                        if (video.getType() == 0) {
                            Log.e("peliiii", "" + watched.getTime());
                            resumeFromWatched = true;
                            Log.e("peliiiisss", "" + player.getCurrentPosition());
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
                        resumeFromWatched = false;
                        startWithoutResume = true;
                    }
                }
            } else {
                startWithoutResume = true;
                resumeFromWatched = false;
            }

            // Marks the load as done, which lets VideoSave write from now on.
            prepared = true;
        }
    }

    /**
     * Copies autoplay, item index and position from the player. A negative content position is
     * stored as 0. With no player the old values stay.
     */
    public final void rememberPlaybackState() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            startItemIndex = player.getCurrentMediaItemIndex();
            startPositionMs = Math.max(0, player.getContentPosition());
        }
    }

    /**
     * Closes the player screen. After a hand-off to PlayerVLCActivity it only stops the loop and
     * does not call super. While controls are shown or the screen is locked, a press without
     * quierocerrar is consumed. Otherwise progress is saved (unless the watched row was already
     * deleted), the player is paused and released, and the loop stops before the superclass
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        Log.e("ASDAD222", "ssssss2222s");
        if (finalizaentero) {
            loop.exit();
            return;
        }
        if (controlsShown || screenLocked) {
            if (quierocerrar) {

            } else {

                // A swallowed back press also reopens the D-pad gate.
                volumeIndicatorTicks = 0;
                return;
            }
        }

        // Skipped once the watched row was deleted, so a finished title is not written back.
        if (!restauracatalogl) {
            Log.e("PLayervlc", "salvaaa");
            VideoSave(true);
        }
        try {
            if (player != null) {
                player.pause();
                player.release();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        loop.exit();
        super.onBackPressed();
    }

    /**
     * Dispatches control clicks by view id. The skip-back id only logs. The video menu opens
     * AlertTool.selector for this video. The back button sets quierocerrar, so it closes even with
     * controls shown.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // R.id.replay10 seeks back 15000 ms and R.id.forward30 seeks ahead 30000 ms. The target is
        // passed to the player as computed.
        if (id == R.id.replay10) {
            if (player != null) {
                long beforeJump = player.getCurrentPosition();
                long newposition = beforeJump - 15000L;
                player.seekTo(newposition);
            }
        } else if (id == R.id.replay) {
            cambiarcanalreplay();
        } else if (id == R.id.forward30) {
            if (player != null) {
                long beforeJump = player.getCurrentPosition();
                long newposition = beforeJump + 30000L;
                player.seekTo(newposition);
            }
        } else if (id == R.id.forward) {
            cambiarcanalforwar();
        } else if (id == R.id.player_ctrl_skip_back) {
            Log.e("ss", "ss");
        } else if (id == R.id.player_ctrl_audio
                || id == R.id.player_tv_ctrl_audio) {
            showAudioTrackDialog(view, true);
        } else if (id == R.id.player_ctrl_subtitle
                || id == R.id.player_tv_ctrl_subtitle) {
            showSubtitleDialog(view);
        } else if (id == R.id.player_ctrl_video
                || id == R.id.player_tv_ctrl_video) {
            showVideoTrackDialog(view, true);
        } else if (id == R.id.player_ctrl_aspectoradio) {
            cycleResizeMode();
        } else if (id == R.id.player_ctrl_playback) {
            if (player != null) {
                if (player.isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        } else if (id == R.id.player_ctrl_next || id == R.id.player_ctrl_skip || id == R.id.player_ctrl_skip2) {
            Siguente();
        } else if (id == R.id.player_menu_videos || id == R.id.player_tv_menu_videos) {
            AlertTool.selector(this, video).show();
        } else if (id == R.id.activity_back) {
            quierocerrar = true;
            onBackPressed();
        }
    }

    /**
     * Sets up the screen. It enters immersive fullscreen, starts the logo animation and reads the
     * Video extra. For non-live items it reads the indices and loads the banner. It disables the
     * player view's own controller and restores or initializes the saved state. The player is not
     * built here; Create, called from onPostCreate, starts loading.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaDataSourceFactory = DemoUtil.getDataSourceFactory(/* context= */ this);

        puedoponer = false;
        context = this;
        modopantalla = 0;


        // Hides the status and navigation bars and lays out under them. onWindowFocusChanged
        // applies the same flags again.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE |
                        View.SYSTEM_UI_FLAG_FULLSCREEN);

        setContentView();
        titleTextView = (TextView) findViewById(R.id.textView2);
        sinsen = (FrameLayout) findViewById(R.id.sinsen);
        logomovil = (ImageView) findViewById(R.id.logomovil);


        imageViewfondo = (ImageView) findViewById(R.id.imageViewfondo);
        cragrnadooo = (FrameLayout) findViewById(R.id.cragrnadooo);
        sinsen.setVisibility(View.GONE);

        logoX = 0;
        logoY = 0;
        logoDx = 10;
        logoDy = 10;
        handler = new Handler();
        // The animation runs every 16 ms for the activity's whole life, even while the logo is
        // hidden. onDestroy removes it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                logoX += logoDx;
                logoY += logoDy;

                // Example: with a 1920 px root and a 200 px logo, the horizontal step flips when
                // logoX reaches 1720. It flips back when logoX gets to 0 or below.
                if (logoX + logomovil.getWidth() >= sinsen.getRootView().getWidth() || logoX <= 0) {
                    logoDx = -logoDx;
                }
                if (logoY + logomovil.getHeight() >= sinsen.getRootView().getHeight() || logoY <= 0) {
                    logoDy = -logoDy;
                }

                logomovil.setX(logoX);
                logomovil.setY(logoY);

                handler.postDelayed(this, 16); // Actualizar cada 16 milisegundos para mantener una tasa de actualización constante de aproximadamente 60 FPS
            }
        }, 16); // Iniciar la animación después de 16 milisegundos

        // Sets the title from the "title" extra. Missing extras leave it unchanged.
        try {
            ((TextView) findViewById(R.id.titulo)).setText(getIntent().getExtras().getString("title"));
        } catch (Exception e) {

        }

        try {

            databaseHelper = new DatabaseHelper(this);

            // Every later step depends on this extra. If it is missing, the exceptions in the
            // blocks below are printed and the video stays null.
            video = (Video) getIntent().getSerializableExtra("video");

            if (video.getType() == 2) {
                cragrnadooo.setVisibility(View.GONE);
            } else {
                Log.e("videooes", video + " aa");
                // -1 when the extras are absent. The watched-record fallback below then supplies
                // the indices.
                seasonIndex = getIntent().getIntExtra("season", -1);
                episodeIndex = getIntent().getIntExtra("episode", -1);
                video.setWatched(databaseHelper.getWatched(video.getId()));

                cragrnadooo.setVisibility(View.VISIBLE);
                String banner = video.getBannerUrl();
                String imageName = Constants.generateImageName(banner);
                try {
                    String baseDirectory = Environment.getDataDirectory().getAbsolutePath();
                    File directory = this.getExternalFilesDir(baseDirectory);
                    String imagePath = directory.getAbsolutePath();
                    File imageFile = new File(imagePath, imageName);

                    // Glide loads the banner with the current drawable as placeholder.
                    // BannerLoadListener hides the cover on success and shows the sinsen overlay
                    // on failure.
                    if (imageFile.exists()) {
                        Glide.with(this)
                                .load(banner)
                                .placeholder(imageViewfondo.getDrawable())
                                .listener(new BannerLoadListener()) // Establecer el listener
                                .into(imageViewfondo);
                    } else {
                        Glide.with(this)
                                .load(banner)
                                .placeholder(imageViewfondo.getDrawable())
                                .listener(new BannerLoadListener()) // Establecer el listener
                                .into(imageViewfondo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // Without an explicit season, the indices resume from the watched record.
            if (video.getWatched() != null && seasonIndex == -1) {
                seasonIndex = video.getWatched().getSeason();
                episodeIndex = video.getWatched().getEpisode();
            }


        } catch (Exception e) {
            e.printStackTrace();

        }
        playerView = findViewById(R.id.player_view);
        try {
            if (video.getType() != 2) {
                // Opening a non-live item asks the catalog to refresh.
                CatalogActivity.actualizolista = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The built-in controller is off and never shows itself, so only this activity's own views
        // act as controls.
        playerView.hideController();
        playerView.setEnabled(false);
        playerView.setControllerAutoShow(false);
        playerView.setUseController(false);

        // Errors reported by the player view are worded by PlaybackErrorMessages.
        playerView.setErrorMessageProvider(new PlaybackErrorMessages());
        playerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING);

        // After recreation, the track parameters, autoplay, item index and position come back from
        // the keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            trackSelectionParameters =
                    TrackSelectionParameters.fromBundle(savedInstanceState.getBundle(KEY_TRACK_SELECTION_PARAMETERS));
            playWhenReady = savedInstanceState.getBoolean(KEY_AUTO_PLAY);
            startItemIndex = savedInstanceState.getInt(KEY_ITEM_INDEX);
            startPositionMs = savedInstanceState.getLong(KEY_POSITION);
        } else {
            trackSelectionParameters = new TrackSelectionParameters.Builder(/* context= */ this).build();
            clearStartPosition();
        }
    }

    /**
     * Tears the screen down. It stops the logo animation and the close receiver, marks the
     * activity released so late callbacks cannot build a player, and stops the loop. It then
     * pauses and releases the player unless the item was handed to PlayerVLCActivity.
     */
    @Override
    public void onDestroy() {
        Log.e("cierralo", "cierralo");
        handler.removeCallbacksAndMessages(null);
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example if the activity never reached onResume.
            unregisterReceiver(closeReceiver);
        } catch (IllegalArgumentException e) {
        }

        released = true;
        try {
            loop.exit();
        } catch (Exception e) {

        }
        // After a hand-off, the player teardown below is skipped.
        if (finalizaentero) {
            loop.exit();
            super.onDestroy();
            return;
        }


        // Pause and release sit in separate try blocks, so a failure in one does not skip the
        // other.
        try {
            if (player != null) {
                player.pause();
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
            if (player != null) {
                loop.exit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (player != null) {
                onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        super.onDestroy();
    }

    /**
     * Activity-level key handling for key releases that no focused control consumed. It mirrors
     * okkeyloss, except that BACK here sets quierocerrar, so it closes even with controls shown or
     * the screen locked. ENTER/CENTER releases close the D-pad gate and go to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Log.e("onKeyUp", "onKeyUp " + keyCode + "   " + event.getAction());
        keyHandled = 0;
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if ((keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_DPAD_CENTER)
                || event.getAction() != KeyEvent.ACTION_UP) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Log.e("keyCode", "keyCode222 " + keyCode);
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        quierocerrar = true;
                        onBackPressed();
                        return true;

                    case KeyEvent.KEYCODE_DPAD_UP:
                        if (volumeIndicatorTicks <= 0) {
                            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
                            showVolumeIndicator(audioManager);
                        }
                        return true;

                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (volumeIndicatorTicks <= 0) {
                            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
                            showVolumeIndicator(audioManager);
                        } else {
                            volumeIndicatorTicks = 10;
                        }
                        return true;

                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (volumeIndicatorTicks <= 0) {
                            if (video.getType() == 2) {
                                Log.e("asdasd", "uppppp");
                                cambiarcanalreplay();
                            } else {
                                volumeIndicatorTicks = 10;
                            }
                        } else {
                            volumeIndicatorTicks = 10;
                        }
                        return true;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (volumeIndicatorTicks <= 0) {
                            if (video.getType() == 2) {
                                cambiarcanalforwar();
                            } else {
                                volumeIndicatorTicks = 10;
                            }
                        } else {
                            volumeIndicatorTicks = 10;
                        }
                        return true;

                    default:
                        volumeIndicatorTicks = 10;
                        return true;
                }
            }
            volumeIndicatorTicks = 10;
        } else {
            volumeIndicatorTicks = 10;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The new intent replaces getIntent(), and the player is released, keeping its state in the
     * fields. The next initializePlayer2 call builds a fresh player for the new extras.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        releasePlayer();
        clearStartPosition();
        setIntent(intent);
    }

    /**
     * Saves progress as a close and pauses the player. After a hand-off, only the superclass runs.
     */
    @Override
    public void onPause() {
        if (finalizaentero) {
            super.onPause();
            return;
        }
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

    /**
     * Refreshes the labels and controls for the current item and, depending on reload and the
     * type, starts loading. A non-live item not yet synced is synced online first when reload is
     * true, and loading follows the response. A series only loads when reload is true. Types other
     * than 1 and 2 load on every call. A live channel switches the seek buttons for channel
     * buttons before loading.
     */
    public void onPlayerUpdate(boolean reload) {
        Log.w("onPlayerUpdate", "runned");
        if (movieDetailsLayout != null) {
            nameTextView.setText(video.getName());
        }
        if (video.getType() != 2) {
            // Re-reads the watched record and moves focus to the play button, so D-pad users start
            // on it.
            video.setWatched(databaseHelper.getWatched(video.getId()));
            playButton.requestFocus();
            if (!video.isSync() && reload) {
                Log.e("onPlayerUpdate", "video is not sync");
                if (reload) {
                    // Loading waits for the sync response. A failure shows an alert, built with
                    // FocusVideoHandler and 2, and nothing is loaded.
                    video.onlineSync(this, new Callback<RawVideoDetails>() {
                        @Override
                        public void onFailure(@NonNull Call<RawVideoDetails> call, @NonNull Throwable t) {
                            Log.w("onPlayerUpdate", "onFailure");
                            AlertTool.create(PlayerNewActivity2.this, "ERR::syncVideo", t.getMessage())
                                    .setClick(0, null, new FocusVideoHandler(PlayerNewActivity2.this, 2))
                                    .setCancelable(true)
                                    .show();
                        }

                        @Override
                        public void onResponse(@NonNull Call<RawVideoDetails> call,
                                               @NonNull Response<RawVideoDetails> response) {
                            // After the sync, series show their season and episode numbers
                            // (indices + 1). Other types hide the series-only controls.
                            initializePlayer();
                            if (movieDetailsLayout != null && video.getType() == 1) {
                                movieDetailsLayout.setVisibility(View.VISIBLE);
                                Log.w("onPlayerUpdate", "video and movie base is not null");
                                seasonTextView.setText(String.format("%1$s", seasonIndex + 1));
                                streamTextView.setText(String.format("%1$s", episodeIndex + 1));
                            } else if (movieDetailsLayout != null) {
                                movieDetailsLayout.setVisibility(View.GONE);
                                if (tvMenuVideosView != null) {
                                    tvMenuVideosView.setVisibility(View.GONE);
                                }
                                if (menuVideosButton != null) {
                                    menuVideosButton.setVisibility(View.GONE);
                                }
                                if (nextButton != null) {
                                    nextButton.setVisibility(View.GONE);
                                }
                                if (skipBackButton != null) {
                                    skipBackButton.setVisibility(View.GONE);
                                }
                                if (nextTextView != null) {
                                    nextTextView.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }
            } else if (video.getType() == 1) {
                // Already synced, or not reloading: the season and episode labels show the indices
                // + 1.
                movieDetailsLayout.setVisibility(View.VISIBLE);
                if (reload) {
                    initializePlayer();
                }
                Log.w("onPlayerUpdate", "video is series");
                if (movieDetailsLayout != null) {
                    Log.w("onPlayerUpdate", "video and movie base is not null");
                    seasonTextView.setText(String.format("%1$s", seasonIndex + 1));
                    streamTextView.setText(String.format("%1$s", episodeIndex + 1));
                }
                Log.e("seasonIndex2", "seasonIndex1 " + seasonIndex);
                Log.e("streamIndex2", "streamIndex1 " + episodeIndex);
                // If the indices do not point at an existing episode, this lookup throws. Both
                // indices then reset to 0 and the labels show 1 and 1.
                try {
                    Video.Stream stream = video.getSeasonList().get(seasonIndex).getVideos().get(episodeIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                    seasonIndex = 0;
                    episodeIndex = 0;
                    seasonTextView.setText(String.format("%1$s", 1));
                    streamTextView.setText(String.format("%1$s", episodeIndex + 1));
                    Video.Stream stream = video.getSeasonList().get(seasonIndex).getVideos().get(episodeIndex);
                }
                Log.e("seasonIndex2", "seasonIndex2 " + seasonIndex);
                Log.e("streamIndex2", "streamIndex2 " + episodeIndex);
            } else {
                // This branch loads whatever reload is, so onPlayerUpdate(false) from Siguente
                // loads these types again.
                initializePlayer();
                Log.w("onPlayerUpdate", "video is movie");
                if (movieDetailsLayout != null && video.getType() != 1) {
                    movieDetailsLayout.setVisibility(View.GONE);
                }
                if (tvMenuVideosView != null) {
                    tvMenuVideosView.setVisibility(View.GONE);
                }
                if (menuVideosButton != null) {
                    menuVideosButton.setVisibility(View.GONE);
                }
                if (nextButton != null) {
                    nextButton.setVisibility(View.GONE);
                }
                if (skipBackButton != null) {
                    skipBackButton.setVisibility(View.GONE);
                }
                if (nextTextView != null) {
                    nextTextView.setVisibility(View.GONE);
                }
                video.getStream();
            }
        } else {
            // Live channels swap the ±seek buttons for previous and next channel buttons and hide
            // the play button and the progress row.
            forward30Button.setVisibility(View.GONE);
            replay10Button.setVisibility(View.GONE);
            forwardButton.setVisibility(View.VISIBLE);
            replayButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
            menuVideosButton.setVisibility(View.VISIBLE);
            if (tvMenuVideosView != null) {
                tvMenuVideosView.setVisibility(View.GONE);
            }
            if (menuVideosButton != null) {
                menuVideosButton.setVisibility(View.GONE);
            }
            if (nextButton != null) {
                nextButton.setVisibility(View.GONE);
            }
            if (skipBackButton != null) {
                skipBackButton.setVisibility(View.GONE);
            }
            if (nextTextView != null) {
                nextTextView.setVisibility(View.GONE);
            }
            ((LinearLayout) findViewById(R.id.progreso)).setVisibility(View.GONE);
            initializePlayer();
        }
    }

    /**
     * Runs after onCreate, so video and the views exist. It binds the control views, attaches
     * okkeyloss and the click handlers, and then calls Create to start loading.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        playButton = findViewById(R.id.player_ctrl_playback);
        lockButton = findViewById(R.id.candado);
        lockButton.setImageResource(R.drawable.baseline_lock_open_24);
        // The lock button appears only on non-TV devices.
        if (!Util.isTV(this)) {
            lockButton.setVisibility(View.VISIBLE);
        } else {
            lockButton.setVisibility(View.GONE);
        }
        // A long press toggles the lock. Locking also hides controlView and clears controlsShown.
        // Returning false leaves the long press unconsumed.
        lockButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (screenLocked) {
                    lockButton.setImageResource(R.drawable.baseline_lock_open_24);
                    screenLocked = Boolean.FALSE;
                } else {
                    lockButton.setImageResource(R.drawable.baseline_lock_24);
                    screenLocked = Boolean.TRUE;
                    controlsShown = false;
                    controlView.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // okkeyloss goes on each control button, so D-pad keys are handled whichever button has
        // focus.
        playButton.setOnKeyListener(okkeyloss);
        nextTextView = findViewById(R.id.player_ctrl_next2);
        subtitleButton = findViewById(R.id.player_ctrl_subtitle);
        audioButton = findViewById(R.id.player_ctrl_audio);
        videoButton = findViewById(R.id.player_ctrl_video);
        menuVideosButton = findViewById(R.id.player_menu_videos);
        nextButton = findViewById(R.id.player_ctrl_skip2);
        skipBackButton = findViewById(R.id.player_ctrl_skip_back);
        tvMenuVideosView = findViewById(R.id.player_tv_menu_videos);
        rewindTextView = findViewById(R.id.player_base_rewind);
        forwardTextView = findViewById(R.id.player_base_forward);
        movieDetailsLayout = findViewById(R.id.player_movie_details);
        nameTextView = findViewById(R.id.player_movie_details_name);
        seasonTextView = findViewById(R.id.player_movie_details_season);
        streamTextView = findViewById(R.id.player_movie_details_stream);
        SurfaceView surfaceView = findViewById(R.id.player_surface_frame);
        seekBar = findViewById(R.id.player_seekbar);
        aspectRatioButton = findViewById(R.id.player_ctrl_aspectoradio);
        forward30Button = findViewById(R.id.forward30);
        replay10Button = findViewById(R.id.replay10);
        forwardButton = findViewById(R.id.forward);
        replayButton = findViewById(R.id.replay);
        forwardButton.setVisibility(View.GONE);
        replayButton.setVisibility(View.GONE);
        ((ImageButton) findViewById(R.id.activity_back)).setOnKeyListener(okkeyloss);
        forward30Button.setOnKeyListener(okkeyloss);
        replay10Button.setOnKeyListener(okkeyloss);
        forwardButton.setOnKeyListener(okkeyloss);
        replayButton.setOnKeyListener(okkeyloss);
        subtitleButton.setOnKeyListener(okkeyloss);
        audioButton.setOnKeyListener(okkeyloss);
        videoButton.setOnKeyListener(okkeyloss);
        menuVideosButton.setOnKeyListener(okkeyloss);
        nextButton.setOnKeyListener(okkeyloss);
        aspectRatioButton.setOnKeyListener(okkeyloss);
        // The aspect button gets its own click handler that cycles the resize mode.
        aspectRatioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cycleResizeMode();
            }
        });
        ProgressBar loadingProgressBar = findViewById(R.id.loadingProgressBar);
        // The skip button goes through Siguente, which advances only within a series.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("seguiente", "111111");
                Siguente();
            }
        });
        // Advances only while the label's visibility is VISIBLE.
        nextTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("seguiente", " vvv " + nextTextView.getVisibility());
                if (nextTextView.getVisibility() == View.VISIBLE) {
                    Siguente();
                }
            }
        });
        positionTextView = findViewById(R.id.player_position);
        durationTextView = findViewById(R.id.player_duration);
        controlView = findViewById(R.id.player_control_view);
        // Seeks 30000 ms ahead of the current position.
        forward30Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    long newposition = player.getCurrentPosition() + 30000L;
                    player.seekTo(newposition);
                }
            }
        });
        // Seeks 15000 ms back from the current position.
        replay10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    long newposition = player.getCurrentPosition() - 15000L;
                    player.seekTo(newposition);
                }
            }
        });
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cambiarcanalforwar();
            }
        });
        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cambiarcanalreplay();
            }
        });
        subtitleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSubtitleDialog(subtitleButton);
            }
        });
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVideoTrackDialog(videoButton, true);
            }
        });
        audioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAudioTrackDialog(audioButton, true);
            }
        });
        // These labels start fully transparent.
        if (nextTextView != null) {
            nextTextView.setAlpha(0.0f);
        }
        if (rewindTextView != null) {
            rewindTextView.setAlpha(0.0f);
        }
        if (forwardTextView != null) {
            forwardTextView.setAlpha(0.0f);
        }
        // Only user drags seek the player. The tick's own setProgress calls return early, so
        // updates do not feed back into seeks.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                if (player != null) {
                    player.seekTo(progress);
                } else {
                    // A drag before the player exists snaps the thumb back to 0.
                    bar.setProgress(0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Loading starts only now that every control view is bound.
        Create();
    }

    /**
     * Each resume registers the close receiver and starts MyForegroundService if it is not
     * running. After a hand-off it also stops the loop.
     */
    @Override
    public void onResume() {

        registerReceiver(closeReceiver, new IntentFilter("com.example.CLOSE_APP"));
        if (!Constants.isServiceRunning(MyForegroundService.class, this)) {
            // Si no está en ejecución, iniciar el servicio en primer plano
            Intent serviceIntent = new Intent(this, MyForegroundService.class);
            startService(serviceIntent);
        }

        if (finalizaentero) {
            loop.exit();
            super.onResume();
            return;
        }

        super.onResume();
    }

    /**
     * Writes the four saved values that onCreate reads back. The track parameters come from the
     * live player when there is one.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (player != null) {
            trackSelectionParameters = player.getTrackSelectionParameters();
        }
        rememberPlaybackState();
        outState.putBundle(KEY_TRACK_SELECTION_PARAMETERS, trackSelectionParameters.toBundle());
        outState.putBoolean(KEY_AUTO_PLAY, playWhenReady);
        outState.putInt(KEY_ITEM_INDEX, startItemIndex);
        outState.putLong(KEY_POSITION, startPositionMs);
    }

    /**
     * Any touch closes the D-pad gate before the normal touch handling runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("onTouchEvent", "onTouchEvent    " + event.getAction());
        keyHandled = 0;
        volumeIndicatorTicks = 10;
        return super.onTouchEvent(event);
    }

    /**
     * The immersive flags are applied again whenever the window regains focus, for example after a
     * dialog closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE |
                            View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Does nothing after a hand-off. Otherwise it pauses and switches the button to the play icon.
     */
    public void pause() {
        if (finalizaentero) return;
        if (player != null) {
            player.pause();
            playButton.setImageResource(R.drawable.ic_play);
        }
    }

    /**
     * Resumes and switches the button to the pause icon. With no player it does nothing.
     */
    public void play() {
        if (player != null) {
            player.play();
            playButton.setImageResource(R.drawable.ic_pause);
        }
    }

    /**
     * Keeps the track parameters and playback state in the fields, releases the player, detaches
     * it from the view and clears the items. The next initializePlayer2 then builds a new player.
     */
    public void releasePlayer() {
        if (player != null) {
            if (player != null) {
                trackSelectionParameters = player.getTrackSelectionParameters();
            }
            rememberPlaybackState();
            player.release();
            player = null;
            playerView.setPlayer(null);
            mediaItems = Collections.emptyList();
        }
    }

    /**
     * Shows the current STREAM_MUSIC volume as a 50-character text bar in a short custom toast.
     * Any toast still on screen is cancelled first.
     */
    public void showVolumeIndicator(AudioManager audioManager) {
        // Obtiene el volumen actual
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);


        // Cancelar cualquier Toast que ya esté mostrándose
        if (volumeToast != null) {
            volumeToast.cancel();
        }

        // Actualizar la vista de texto personalizada
        LayoutInflater inflater = getLayoutInflater();
        View vieww = inflater.inflate(R.layout.toast_volume, (ViewGroup) findViewById(R.id.toastlayout));
        TextView volumeTextView = vieww.findViewById(R.id.volumeTextView);

        // Obtener el nivel máximo de volumen y el ancho de la barra en caracteres
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int textViewWidth = 50;

        // Calcular la longitud de la barra
        int totalLength = volume * textViewWidth / maxVolume;

        // Crear una cadena de texto con la barra de volumen
        StringBuilder volumeBar = new StringBuilder();
        // Example: volume 7 of 15 gives 7 * 50 / 15 = 23, so 23 dashes, a "|" at position 23 and
        // 26 spaces. At full volume all 50 are dashes with no "|". At 0 the "|" comes first.
        for (int i = 0; i < textViewWidth; i++) {
            if (i < totalLength) {
                volumeBar.append("-");
            } else if (i == totalLength) {
                volumeBar.append("|");
            } else {
                volumeBar.append(" ");
            }
        }

        // Establecer la cadena de texto en el TextView
        volumeTextView.setText(volumeBar.toString());

        // Mostrar un nuevo Toast de duración corta
        volumeToast = new Toast(getApplicationContext());
        // The toast shows the inflated toast_volume layout instead of plain text.
        volumeToast.setDuration(Toast.LENGTH_SHORT);
        volumeToast.setView(vieww);
        volumeToast.show();
    }

    /**
     * Starts the first load with reload true, so a non-live item not yet synced is synced before
     * loading.
     */
    public void Create() {
        onPlayerUpdate(true);
    }

    /**
     * Schedules the next tick of runnableLoop.
     */
    public void loopRestart() {
        this.loop.restart();
    }

    // StyledPlayerView.ControllerVisibilityListener implementation

    @Override
    public void onVisibilityChanged(int visibility) {
        debugRootView.setVisibility(visibility);
    }

    /**
     * Inflates player_activity_new. onCreate looks up its views right after this call.
     */
    public void setContentView() {
        setContentView(R.layout.player_activity_new);
    }

    /**
     * Turns playback errors into the message shown by the player view. Decoder setup failures get
     * specific resource strings. Any other error, or one that resolves to the generic text,
     * becomes a fixed connection message. Each call also shows the sinsen overlay and keeps the
     * message in the static errorString.
     */
    public final class PlaybackErrorMessages implements ErrorMessageProvider<PlaybackException> {

        @SuppressLint("StringFormatInvalid")
        @Override
        public Pair<Integer, String> getErrorMessage(PlaybackException e) {
            errorString = getString(R.string.error_generic);
            Throwable cause = e.getCause();
            // Only decoder initialization failures get a specific message.
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                MediaCodecRenderer.DecoderInitializationException decoderException =
                        (MediaCodecRenderer.DecoderInitializationException) cause;
                MediaCodecInfo codecInfo = decoderException.codecInfo;
                // A null codecInfo means no decoder was chosen. The text then depends on whether
                // querying decoders failed or a secure decoder was required. Otherwise it names
                // the MIME type with no decoder.
                if (codecInfo == null) {
                    if (decoderException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                        errorString = getString(R.string.error_querying_decoders);
                    } else if (decoderException.secureDecoderRequired) {
                        errorString =
                                getString(R.string.error_no_secure_decoder, decoderException.mimeType);
                    } else {
                        errorString =
                                getString(R.string.error_no_decoder, decoderException.mimeType);
                    }
                } else {
                    errorString =
                            getString(R.string.error_instantiating_decoder, codecInfo.name);

                }
            }

            // Anything still equal to the generic resource text is replaced by the fixed
            // connection message.
            if (!errorString.equals(getString(R.string.error_generic))) {
                Log.e("error", errorString);
            } else {
                errorString = "Error de conexión con el video";
                Log.e("error", getString(R.string.error_generic));
            }

            sinsen.setVisibility(View.VISIBLE);
            logomovil.setVisibility(View.VISIBLE);
            // The message goes to the player view as the second element of the pair.
            return Pair.create(0, errorString);
        }
    }

    /**
     * Player callbacks that warn about unplayable tracks, retry after error code 1002, size the
     * seek bar and decide what happens when an item ends.
     */
    public final class PlayerEventListener implements Player.Listener {

        @Override
        public void onTracksChanged(Tracks tracks) {
            // The same Tracks instance delivered again is ignored.
            if (tracks == currentTracks) {
                return;
            }
            // Warns when a type is present but none of its tracks can play, even allowing tracks
            // beyond the device's stated capabilities.
            if (tracks.containsType(C.TRACK_TYPE_VIDEO)
                    && !tracks.isTypeSupported(C.TRACK_TYPE_VIDEO, /* allowExceedsCapabilities= */ true)) {
                showToastResource(R.string.error_unsupported_video);
            }
            if (tracks.containsType(C.TRACK_TYPE_AUDIO)
                    && !tracks.isTypeSupported(C.TRACK_TYPE_AUDIO, /* allowExceedsCapabilities= */ true)) {
                showToastResource(R.string.error_unsupported_audio);
            }
            currentTracks = tracks;
        }

        @Override
        public void onPlayerError(PlaybackException e) {

            // For error code 1002 playback restarts from the default position by preparing again.
            // Other errors are only logged.
            if (e.errorCode == 1002) {
                Log.e("onPlayerError222", "onPlayerErrorEEEE" + e.errorCode);
                player.seekToDefaultPosition();
                player.prepare();
            }

            Log.e("onPlayerError", "onPlayerErrorEEEE" + e.errorCode);
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Log.e("PlayerNewActivityeeee", "playbackState playbackState " + playbackState);
            // Each time the player becomes ready, the seek bar range is reset to the duration in
            // milliseconds.
            if (playbackState == Player.STATE_READY) {
                seekBar.setMax((int) player.getDuration());
            }

            // At the end of an item, a series moves on like Siguente, and at its very last episode
            // it clears its watched row and closes. A live channel reloads the same entry. Any
            // other type clears its watched row and closes.
            if (playbackState == Player.STATE_ENDED) {
                if (video.getType() == 1) {
                    Log.e("PlayerActivity", "Cargaotro");
                    resumePosition = 0L;
                    if (video.getSeasonList().size() >= seasonIndex + 1) {

                        if (video.getSeasonList().get(seasonIndex).getVideos().size() > episodeIndex + 1) {
                            episodeIndex += 1;
                            initializePlayer();
                            onPlayerUpdate(false);
                        } else {
                            if (video.getSeasonList().size() > seasonIndex + 1) {
                                seasonIndex++;
                                episodeIndex = 0;

                                initializePlayer();
                                onPlayerUpdate(false);
                            } else {
                                // Last episode of the last season: progress saving stops, the
                                // watched row is deleted, the catalog is flagged, and
                                // onBackPressed skips saving.
                                try {
                                    saveWatchedProgress = false;
                                    Log.e("estaensabe1", "elimineee333");
                                    databaseHelper.delWatched(video.getId());
                                } catch (Exception eee) {
                                    eee.printStackTrace();
                                }
                                try {

                                    if (video.getType() != 2) {
                                        CatalogActivity.actualizolista = true;
                                    }
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }

                                restauracatalogl = true;

                                onBackPressed();
                            }
                        }

                    } else {
                        // seasonIndex past the season list is handled like the final episode.
                        try {
                            saveWatchedProgress = false;
                            Log.e("estaensabe1", "elimineee444");
                            databaseHelper.delWatched(video.getId());
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        try {
                            if (video.getType() != 2) {
                                CatalogActivity.actualizolista = true;
                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        restauracatalogl = true;
                        onBackPressed();
                    }

                } else if (video.getType() == 2) {
                    // The channel at posstvvv is loaded again from the intent arrays. The position
                    // does not advance.
                    Log.e("Planwernwe2", "endddddddddddddd");
                    String[] nombres = getIntent().getExtras().getStringArray("nombre");
                    String[] urls = getIntent().getExtras().getStringArray("urll");
                    String[] typesss = getIntent().getExtras().getStringArray("type");

                    nameTextView.setText(nombres[posstvvv]);

                    ArrayList<MediaItem> mediaItems = new ArrayList<MediaItem>();

                    if (typesss[posstvvv].equals("m3u8")) {
                        mediaItems.add(
                                new MediaItem.Builder()
                                        .setUri(urls[posstvvv])
                                        .setMimeType(MimeTypes.APPLICATION_M3U8)
                                        .build());
                    } else {

                        mediaItems.add(
                                new MediaItem.Builder()
                                        .setUri(urls[posstvvv])

                                        .build());
                    }
                    player.setMediaItem(mediaItems.get(0));

                    player.play();
                    player.prepare();
                } else {
                    // Non-series, non-live items are done: saving stops, the watched row is
                    // removed, and the screen closes.
                    try {
                        saveWatchedProgress = false;
                        Log.e("estaensabe1", "elimineee22");
                        databaseHelper.delWatched(video.getId());
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                    Log.e("PlayerActivity", "Player endingeeeee");
                    try {
                        if (video.getType() != 2) {
                            CatalogActivity.actualizolista = true;
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                    restauracatalogl = true;
                    onBackPressed();
                }
            }
        }
    }

    /**
     * Glide listener for the banner. Success hides the cover layer. Failure shows the sinsen
     * overlay and the moving logo instead.
     */
    private class BannerLoadListener implements RequestListener<Drawable> {

        @Override
        public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
            try {
                // La carga de la imagen ha fallado
                nextShown = true;
                sinsen.setVisibility(View.VISIBLE);
                logomovil.setVisibility(View.VISIBLE);
                Log.e("CARGANFALSEEE", "FALSOOOO");
            } catch (Exception err) {
                err.printStackTrace();
            } finally {
                // Returning false lets Glide carry on with its normal failure handling for the
                // target.
                return false;
            }
        }


        @Override
        public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
            try {
                // La carga de la imagen se ha completado exitosamente
                nextShown = true;

                // Returning false below lets Glide put the loaded banner into imageViewfondo as
                // usual.
                cragrnadooo.setVisibility(View.GONE);
            } catch (Exception err) {
                err.printStackTrace();
            } finally {
                return false;
            }
        }
    }

    // Coloca la ventana del diálogo en la posición de la vista pulsada
    private static final class VideoDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * The popup's root view, its window and the screen coordinates of the tapped view.
         */
        private final View layout;
        private final Window window;
        private final int x;
        private final int y;

        VideoDialogLayoutListener(View layout, Window window, int x, int y) {
            this.layout = layout;
            this.window = window;
            this.x = x;
            this.y = y;
        }

        @Override
        public void onGlobalLayout() {
            // Removed on the first layout pass, so placement happens only once and later layouts
            // do not move the popup.
            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            WindowManager.LayoutParams params = window.getAttributes();
            // TOP | START gravity makes x and y offsets from the screen's top-left corner,
            // matching the coordinates from getLocationOnScreen.
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
            window.setAttributes(params);
        }
    }

    // Coloca la ventana del diálogo en la posición de la vista pulsada
    private static final class AudioDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Same fields and placement as VideoDialogLayoutListener. It is used by the audio popup
         * that lists audiooooarray entries.
         */
        private final View layout;
        private final Window window;
        private final int x;
        private final int y;

        AudioDialogLayoutListener(View layout, Window window, int x, int y) {
            this.layout = layout;
            this.window = window;
            this.x = x;
            this.y = y;
        }

        @Override
        public void onGlobalLayout() {
            // Runs once, then anchors the popup's top-left corner at the tapped view's screen
            // coordinates.
            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
            window.setAttributes(params);
        }
    }

    // Coloca la ventana del diálogo en la posición de la vista pulsada
    private static final class AudioTrackDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Same fields and placement as VideoDialogLayoutListener. It is used by the audio popup
         * that lists the player's own audio groups.
         */
        private final View layout;
        private final Window window;
        private final int x;
        private final int y;

        AudioTrackDialogLayoutListener(View layout, Window window, int x, int y) {
            this.layout = layout;
            this.window = window;
            this.x = x;
            this.y = y;
        }

        @Override
        public void onGlobalLayout() {
            // Runs once, then anchors the popup's top-left corner at the tapped view's screen
            // coordinates.
            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
            window.setAttributes(params);
        }
    }
}
