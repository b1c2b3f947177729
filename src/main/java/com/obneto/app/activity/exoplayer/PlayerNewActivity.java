package com.obneto.app.activity.exoplayer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.ext.ima.ImaServerSideAdInsertionMediaSource;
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
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.LoginActivity;
import com.obneto.app.activity.PlayerVLCActivity;
import com.obneto.app.database.DatabaseHelper;
import com.obneto.app.database.VideoDatabaseHelper;
import com.obneto.app.models.User;
import com.obneto.app.models.Video;
import com.obneto.app.models.Watched;
import com.obneto.app.models.panel.RawVideoDetails;
import com.obneto.app.tools.AlertTool;

import app.tasks.PlayerUpdateRunnable;
import app.exoplayer.helpers.NewPlayerAdsLoaderProvider;
import app.exoplayer.helpers.NewPlayerHeaderDataSourceFactory;
import app.exoplayer.helpers.NewPlayerTrackOverrideClickListener;
import app.exoplayer.helpers.NewPlayerTrackSelectionListener;
import app.exoplayer.helpers.PopupLayoutListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the control buttons and as the StyledPlayerView
 * controller-visibility listener, although onCreate turns the built-in controller off.
 */
public class PlayerNewActivity extends AppCompatActivity
        implements View.OnClickListener, StyledPlayerView.ControllerVisibilityListener {
    /**
     * Static, so it is shared by every instance of this activity; onCreate resets it to 0.
     */
    public static int modopantalla = 0;

    /**
     * Static reference to the most recently created instance; VideoSave uses it to open
     * VideoDatabaseHelper and initializePlayer hands it to EventLogger2.
     */
    public static Context context;

    /**
     * Static flag that the channel-switch methods set back to true each time they move to another
     * item.
     */
    public static boolean puedoponer = true;
    /**
     * Set to true by initializePlayer when saved progress should not be resumed; being static, it
     * stays visible to other classes and outlives this instance.
     */
    public static boolean startWithoutResume = false;
    /**
     * Last message produced by PlaybackErrorMessageProvider; static, so other classes can read it
     * after an error.
     */
    public static String errorString = "";
    /**
     * Items most recently handed to the player; releasePlayer replaces them with an empty list.
     */
    public List<MediaItem> mediaItems;
    /**
     * The track popup most recently created; the selection listeners dismiss whatever dialog this
     * field holds when they fire, so opening a second popup retargets the first popup's dismiss.
     */
    public AlertDialog optionsDialog;
    /**
     * Set in onCreate from DemoUtil; initializePlayer builds its own header-adding factory under a
     * local variable of the same name and does not use this field.
     */
    public DataSource.Factory dataSourceFactory;
    @Nullable
    public ImaAdsLoader imaAdsLoader;
    @Nullable
    public ExoPlayer player;
    @Nullable
    public ImaServerSideAdInsertionMediaSource.AdsLoader serverSideAdsLoader;
    @Nullable
    public ImaServerSideAdInsertionMediaSource.AdsLoader.State serverSideAdsLoaderState;
    /**
     * Overlay made visible together with logomovil when a playback error is reported, and hidden
     * again on initialisation or a channel switch.
     */
    public FrameLayout sinsen;
    public ImageView logomovil;
    public Handler bounceHandler;
    /**
     * Position and per-tick step, in pixels, of the bouncing logo animated by the handler started
     * in onCreate.
     */
    public int logoX, logoY, logoDx, logoDy;


    /**
     * Its icon tracks the player state: ic_pause after play or a new player, ic_play after pause.
     */
    public ImageButton playPauseButton;



    public ImageButton subtitleButton;
    public ImageButton audioButton;
    public ImageButton videoButton;
    public ImageButton menuVideosButton;
    public ImageButton skipNextButton;
    public ImageButton skipBackButton;
    public ImageButton aspectRatioButton;
    public ImageButton forward30Button;
    public ImageButton replay10Button;
    public ImageButton forwardButton;
    public ImageButton replayButton;
    public ImageButton lockButton;
    public TextView nextEpisodeText;
    public StyledPlayerView playerView;
    public TextView titleText;
    public ConstraintLayout debugRootView;
    public TextView movieNameText;
    public TextView seasonText;
    public TextView streamText;
    public ImageView logoImage;
    public TextView rewindText;

    public TextView forwardText;
    public LinearLayout movieDetailsLayout;
    public View tvMenuVideosView;
    public SeekBar seekBar;
    public TextView positionText;
    public TextView durationText;
    public DatabaseHelper databaseHelper;
    public Video video;
    public RelativeLayout controlLayout;
    /**
     * Start item index read from the "poss" extra in initializePlayer; 0 when the extra is missing
     * but the extras bundle exists.
     */
    public int savedWindowIndex = 0;
    public boolean autoHideEnabled = false;
    /**
     * Checked by onBackPressed together with locked; locking the screen resets it to false.
     */
    public boolean controlsShown = false;
    /**
     * Applied to each new player; restored from or written to the instance-state bundle under
     * "track_selection_parameters".
     */
    public TrackSelectionParameters trackSelectionParameters;
    /**
     * Last Tracks object seen by PlayerEventListener; compared by identity so a repeated callback
     * with the same object is ignored.
     */
    public Tracks currentTracks;
    /**
     * Start state for a new player: clearStartPosition sets playWhenReady to true and the index
     * and position to unset, and saveTrackState copies them from the running player.
     */
    public boolean playWhenReady;
    public int startItemIndex;
    public long startPosition;
    /**
     * A value of -1 means the intent gave no season or episode; onCreate then falls back to the
     * indices stored in the Watched record.
     */
    public int seasonIndex = -1;
    public int episodeIndex = -1;
    /**
     * Key and touch handlers refill this to 10 on activity; D-pad up, down, left and right change
     * volume or channel only while it is 0 or below, and onBackPressed sets it to 0 when it does
     * not close.
     */
    public int controlsHideCounter = 0;
    /**
     * Position value that VideoSave stores in Watched; 0 means a fresh start and makes
     * initializePlayer consider resuming saved progress. Siguente and the end-of-episode path
     * reset it to 0.
     */
    public long trackedPosition = 0;
    /**
     * Boxed Boolean toggled by a long press on lockButton; while true (and with quierocerrar
     * false) back does not close the screen.
     */
    public Boolean locked = false;


    /**
     * Captured the first time the video-quality popup opens and not overwritten by later openings.
     */
    public TrackSelectionParameters savedTrackParameters = null;
    /**
     * Starts as true, so onBackPressed takes its closing branch whatever the state of the
     * controls; the back button sets it to true again before calling onBackPressed.
     */
    public boolean quierocerrar = true;

    /**
     * Kept so that the previous volume toast can be cancelled before a new one is shown,
     * preventing toasts from queuing up.
     */
    public Toast volumeToast;

    /**
     * Registered in onResume and unregistered in onDestroy; on the matching action it finishes the
     * whole task and then ends the process with System.exit.
     */
    public BroadcastReceiver closeAppReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getAction() can be null for an explicit intent, which would throw here; the filter
            // registered in onResume lets through only this action.
            if (intent.getAction().equals("com.example.CLOSE_APP")) {
                finishAffinity();
                System.exit(0);
            }
        }
    };
    /**
     * Attached to the control buttons in onPostCreate. Centre and Enter refill the counter and
     * return false so the button still gets its click; on key release the arrow keys change volume
     * or channel once the counter has run out, Back closes, and other keys only refill the
     * counter.
     */
    public View.OnKeyListener okkeyloss = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Any key reaching a control button clears keyPressCounter, as onKeyUp and
            // onTouchEvent also do.
            keyPressCounter = 0;

            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            Log.e("onkeyyy", "hcicehh " + keyCode + "   " + event.getAction());

            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                controlsHideCounter = 10;

                if (event.getAction() == KeyEvent.ACTION_UP) {
                    int useID = v.getId();
                }
                // Returning false leaves the event unconsumed so the focused button still performs
                // its click.
                return false;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                Log.e("keyCode", "keyCode222 " + keyCode);

                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // Unlike the other arrow keys, Up does not refill the counter when it is
                        // still running; it just consumes the key.
                        if (controlsHideCounter <= 0) {
                            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
                            showVolumeIndicator(audioManager);
                        }


                        return true;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (controlsHideCounter <= 0) {
                            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
                            showVolumeIndicator(audioManager);
                        } else{
                            controlsHideCounter=10;
                        }



                        return true;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // Left steps to the previous item only for type 2 videos with the counter
                        // at 0 or below; in every other case it just refills the counter.
                        if (controlsHideCounter <= 0) {
                            if (video.getType() == 2) {
                                Log.e("asdasd", "uppppp");
                                cambiarcanalreplay();
                            } else {
                                controlsHideCounter = 10;
                            }
                        } else {
                            controlsHideCounter = 10;
                        }


                        return true;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (controlsHideCounter <= 0) {
                            if (video.getType() == 2) {
                                cambiarcanalforwar();
                            } else {
                                controlsHideCounter = 10;
                            }
                        } else {
                            controlsHideCounter = 10;
                        }


                        return true;
                    // Back is handled here on key release, so onBackPressed runs from this
                    // listener rather than from the activity's own key handling.
                    case KeyEvent.KEYCODE_BACK:
                        onBackPressed();
                        return true;
                    // Unlisted keys are consumed on release and only keep the counter topped up.
                    default:
                        controlsHideCounter = 10;


                        return true;
                }
            } else {
                // Key-down events, and any other action except release, refill the counter and
                // return false so the default handling, such as focus movement, still happens.
                controlsHideCounter = 10;
            }
            return false;
        }
    };
    /**
     * Set to true by the ending path and by VideoSave when progress is deleted; onBackPressed then
     * skips VideoSave so the deleted record is not written back.
     */
    public boolean nextShown = false;
    public boolean restauracatalogl = false;

    /**
     * Becomes true at the end of initializePlayer; VideoSave does nothing before that.
     */
    public boolean playerReady = false;

    /**
     * Cleared when playback ends so that a later VideoSave call cannot store progress again.
     */
    public boolean saveProgressEnabled = true;
    /**
     * Not read in the code shown here.
     */
    public int controlsTimeout = 20;
    /**
     * Set by initializePlayer when the saved Watched record matches what is about to play.
     */
    public boolean resumeWatched = false;

    /**
     * Reset to 0 by the key, keyUp and touch handlers.
     */
    public int keyPressCounter =0;

    @SuppressLint("DefaultLocale")
    public static String formathora(long ms) {
        long totalSeconds = ms / 1000;
        int hours = (int) TimeUnit.SECONDS.toHours(totalSeconds);
        int minutes = (int) (TimeUnit.SECONDS.toMinutes(totalSeconds) % 60);
        int seconds = (int) (totalSeconds % 60);
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Periodic task created with this activity and the argument 2; loop runs it through
     * Util.TimeOut with 1000.
     */
    public final Runnable runnableLoop = new PlayerUpdateRunnable(this, 2);

    /**
     * Restarted by loopRestart and stopped with exit() from onBackPressed, onDestroy and onResume.
     */
    public final Util.TimeOut loop = new Util.TimeOut(runnableLoop, 1000);

    /**
     * Set when createMediaItems hands the stream to PlayerVLCActivity; from then on,
     * onBackPressed, pause, onPause, onResume and onDestroy return early.
     */
    public boolean finalizaentero= false;

    /**
     * Moves a series to the next episode, rolling over to episode 0 of the next season. Example
     * with seasons of 10 episodes: season 0, episode 9 gives 10 > 10 false, so with 3 seasons 3 >
     * 1 holds and playback moves to season 1, episode 0. On the last episode of the last season
     * nothing changes, and exceptions such as an index of -1 are swallowed.
     */
    public void Siguente() {
        trackedPosition = 0;
        try {
            // size >= seasonIndex + 1 is the same as seasonIndex < size, that is, a valid season
            // index for non-negative values.
            if (this.video.getSeasonList().size() >= this.seasonIndex + 1) {
                if (this.video.getSeasonList().get(this.seasonIndex).getVideos().size() > this.episodeIndex + 1) {
                    this.episodeIndex++;
                    // The player is rebuilt for the new indices first, then onPlayerUpdate(false)
                    // refreshes the season and episode labels without starting another sync.
                    initializePlayer();
                    onPlayerUpdate(false);

                } else {
                    if (this.video.getSeasonList().size() > this.seasonIndex + 1) {
                        this.seasonIndex++;
                        this.episodeIndex = 0;
                        initializePlayer();
                        onPlayerUpdate(false);

                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores viewing progress unless the video is type 2 or the player is not yet ready. nik is
     * passed through unchanged to the Watched record. Exceptions are swallowed, so a failed save
     * leaves the previous record in place.
     */
    public void VideoSave(boolean nik) {
        if (this.video.getType() == 2) {

            return;
        }
        if (!playerReady) return;

        try {
            if (player == null) return;

            // With L = duration - Util.toMs(420) for type 0 and Util.toMs(120) for other types: a
            // position below L stores a Watched record while saving is enabled, a position above L
            // deletes the record and flags the catalogue for refresh, and a position equal to L,
            // or saving disabled with a position below L, changes nothing.
            long duration = player.getDuration();
            long currentPosition = player.getCurrentPosition();

            // Guardar el video visto en la base de datos local si el tiempo actual es mayor a 5ms
            if (currentPosition > 5) {
                try {
                    // Separate from databaseHelper; it records that the video (and for series the
                    // season and episode) was opened once more than 5 ms have played.
                    VideoDatabaseHelper dbHelper = new VideoDatabaseHelper(context);

                    boolean isSeries = (video.getType() == 1);
                    dbHelper.addOrUpdateVideo(video.getId(), isSeries,seasonIndex, episodeIndex, true);

                } catch (Exception e) {
                    Log.e("DB_ERROR", "Error al interactuar con la base de datos", e);
                }
            }

            // Lógica para guardar el progreso del video
            if (saveProgressEnabled && currentPosition < (duration - Util.toMs((video.getType() == 0) ? 420 : 120))) {
                Log.e("estaensabe", "siisave");

                Watched watched;
                if (video.getType() == 1) {
                    // The stored time is trackedPosition, not the player's current position read
                    // above; series records also carry the season and episode indices.
                    watched = new Watched(video, trackedPosition, duration, seasonIndex, episodeIndex, nik);
                } else {
                    watched = new Watched(video, trackedPosition, duration, nik);
                }
                try {
                    databaseHelper.putWatched(watched);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Lógica para eliminar el progreso guardado si ya se ha visto el video
                if (currentPosition > duration - Util.toMs((video.getType() == 0) ? 420 : 120)) {
                    // Deleting the record near the end means the title is not offered for
                    // resuming; setting restauracatalogl stops onBackPressed from saving it again.
                    try {
                        databaseHelper.delWatched(video.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CatalogActivity.actualizolista = true;
                    restauracatalogl = true;
                }
            }
        } catch (Exception e) {
        }
    }



    /**
     * Type 2 only: hides the error overlays and moves to the next playlist item. prepare() after
     * play() re-prepares the player so that playback restarts if an error had left it idle.
     */
    public void cambiarcanalforwar() {
        if (this.video.getType() == 2) {
            Log.e("cambiaa", "ssxcvxcvss");
            if (player != null) {
                puedoponer = true;
                sinsen.setVisibility(View.GONE);
                logomovil.setVisibility(View.GONE);
                Log.e("cambiaa", "dvxcvxcvdddd");
                player.seekToNext();
                player.play();  // Forzar que reproduzca el canal si se había detenido
                player.prepare();
            }
        }
    }

    /**
     * Shows a 50-character text bar for the music stream volume. Example: volume 7 of 15 gives 7 *
     * 50 / 15 = 23 by integer division, so 23 dashes, a bar at position 23 and 26 spaces; at full
     * volume the length is 50, so the bar marker is not drawn.
     */
    public void showVolumeIndicator(AudioManager audioManager) {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (volumeToast != null) {
            // Cancelling the previous toast makes repeated presses replace the indicator instead
            // of queuing one toast per press.
            volumeToast.cancel();
        }

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_volume, (ViewGroup) findViewById(R.id.toastlayout));
        TextView volumeTextView = layout.findViewById(R.id.volumeTextView);

        int maxStars = 50;
        int currentVolumeLength = (currentVolume * maxStars) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < maxStars; i++) {
            if (i < currentVolumeLength) {
                strBuilder.append("-");
            } else if (i == currentVolumeLength) {
                strBuilder.append("|");
            } else {
                strBuilder.append(" ");
            }
        }

        volumeTextView.setText(strBuilder.toString());

        volumeToast = new Toast(getApplicationContext());
        volumeToast.setDuration(Toast.LENGTH_SHORT);
        volumeToast.setView(layout);
        volumeToast.show();
    }


    /**
     * Mirror of cambiarcanalforwar that steps to the previous playlist item for type 2 videos.
     */
    public void cambiarcanalreplay() {
        if (video.getType() == 2) {
            Log.e("cambiaa", "ssss");
            if (player != null) {
                puedoponer = true;
                sinsen.setVisibility(View.GONE);
                logomovil.setVisibility(View.GONE);
                Log.e("cambiaa", "ddddd");
                player.seekToPrevious();
                player.play();  // Forzar que reproduzca el canal si se había detenido
                player.prepare();
            }
        }
    }

    /**
     * Builds a side-loaded SubRip subtitle source for the given URI, marked as the default
     * selection and with an unset duration. Its HTTP factory allows cross-protocol redirects and
     * waits up to 50,000 ms to connect and to read, with a bandwidth meter attached as transfer
     * listener.
     */
    public MediaSource getTextSource(Uri sub) {
        Format f = new Format.Builder()
                .setSampleMimeType(MimeTypes.APPLICATION_SUBRIP)
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                .build();
        MediaItem.SubtitleConfiguration subtitleConfiguration = new MediaItem.SubtitleConfiguration.Builder(sub)
                .setMimeType($Gson$Preconditions.checkNotNull(f.sampleMimeType))
                .setLanguage(f.language)
                .setSelectionFlags(f.selectionFlags)
                .build();
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
                .setConnectTimeoutMs(50000)
                .setReadTimeoutMs(50000)
                .setTransferListener(new DefaultBandwidthMeter.Builder(this).build());
        SingleSampleMediaSource.Factory factory =
                new SingleSampleMediaSource.Factory(new DefaultDataSource.Factory(this, httpDataSourceFactory));
        return factory.createMediaSource(subtitleConfiguration, C.TIME_UNSET);
    }

    /**
     * Opens a popup listing the current text tracks next to the button v. It collects the text
     * groups and their formats, notes the selected track and the position of the last text group
     * among all groups, and hands the groups to a TrackSelectionView whose choices go to
     * NewPlayerTrackSelectionListener.
     */
    public final void showSubtitleDialog(View v) {
        if (player == null) return;
        String subtit = "";
        // Subtitle language preference lives in the "shareustt" file, separate from the
        // "sharedaudio" file used for audio.
        SharedPreferences mPrefs = getSharedPreferences("shareustt", MODE_PRIVATE);

        ArrayList<Tracks.Group> audioTrackGroups = new ArrayList<Tracks.Group>();
        ArrayList<Format> audioTracks = new ArrayList<Format>();
        // -10 marks that no text group was found; otherwise it holds the position of the last text
        // group within getCurrentTracks().getGroups().
        int subtitleTrackIndex = -10;
        int tracks = 0;
        int groupIndex = 0;
        Player player1 = player;
        for (Tracks.Group trackGroup : player1.getCurrentTracks().getGroups()) {
            int type = trackGroup.getType();
            boolean isSelected = trackGroup.isSelected();
            boolean isSupported = trackGroup.isSupported();

            if (type == C.TRACK_TYPE_TEXT) {
                audioTrackGroups.add(trackGroup);
                for (int i = 0; i < trackGroup.length; i++) {
                    audioTracks.add(trackGroup.getTrackFormat(i));
                    if (trackGroup.isTrackSelected(i)) {
                        // With several text groups, tracks ends up as the index of the last
                        // selected track within its own group, not a position in the flattened
                        // list.
                        tracks = i;
                    }

                    trackGroup.isTrackSelected(i);

                }
                subtitleTrackIndex = groupIndex;
            }

            groupIndex++;


        }

        final ArrayList<CharSequence> Listtitles = new ArrayList<CharSequence>();

        DefaultTrackNameProvider trackNameProvider = new DefaultTrackNameProvider(getResources());
        // One title is added per text format, in the same order as they were collected, so titles
        // and formats line up by index.
        for (Format r : audioTracks) {


            if (mPrefs.getString("idioma", "spa").equals("spa")) {
                subtit = "";
                if (subtit.toLowerCase().contains("eng")) {
                    subtit += " (Inglés)";

                }
                if (subtit.toLowerCase().contains("ing")) {
                    subtit += " (Inglés)";

                }
            } else {
                if (subtit.toLowerCase().contains("eng")) {
                    subtit += " (Inglés)";
                }
                if (subtit.toLowerCase().contains("ing")) {
                    subtit += " (Inglés)";

                }
            }
            Listtitles.add(subtit);


        }
        final CharSequence[] subtitles_list = Listtitles.toArray(new CharSequence[Listtitles.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout customLayout = new LinearLayout(this);
        customLayout.setOrientation(LinearLayout.VERTICAL);
        customLayout.setBackgroundColor(Color.parseColor("#D83A3A3A"));  // Aplica el color de fondo al layout

        // Crear un TextView personalizado para el título
        TextView titleTextView = new TextView(this);
        titleTextView.setText("Seleccionar pista de sustitulo");
        titleTextView.setPadding(16, 16, 16, 0);
        titleTextView.setTextSize(18); // Opcional: Ajusta el tamaño del texto
        titleTextView.setTypeface(null, Typeface.BOLD); // Opcional: Estilo negrita
        titleTextView.setTextColor(Color.WHITE); // Color del texto
        titleTextView.setBackgroundColor(Color.parseColor("#D8535353"));  // Aplica el color de fondo al título
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        customLayout.addView(titleTextView);

        // Crear una vista de línea separadora
        View divider = new View(this);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1
        );
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor("#D8535353")); // Color de la línea separadora
        customLayout.addView(divider);

        // Crear un ListView en lugar de usar setSingleChoiceItems
        ListView listView = new ListView(this);
        listView.setPadding(16, 0, 16, 16);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, subtitles_list);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setItemChecked(tracks, true);
        // The click listener is given the group position found above and applies the chosen list
        // position as an override for that group.
        listView.setOnItemClickListener(new NewPlayerTrackOverrideClickListener(this, subtitleTrackIndex));

        TrackSelectionView trackSelectionView = new TrackSelectionView(this);
        trackSelectionView.setPadding(16, 0, 16, 16);
        trackSelectionView.setShowDisableOption(false);
        trackSelectionView.setAllowMultipleOverrides(false);
        trackSelectionView.setAllowAdaptiveSelections(false);

        NewPlayerTrackSelectionListener trackSelectionListener = new NewPlayerTrackSelectionListener(this, Listtitles, audioTrackGroups);
        // Only overrides that belong to the current groups are passed in; filterOverrides drops
        // the rest, and the copy into a HashMap gives the view its own mutable map.
        trackSelectionView.init(audioTrackGroups, false,
                new HashMap<>(TrackSelectionView.filterOverrides(player1.getTrackSelectionParameters().overrides,
                        player1.getCurrentTracks().getGroups(), false)), null, trackSelectionListener);
        customLayout.addView(trackSelectionView);

        builder.setView(customLayout);

        optionsDialog = builder.create();

        // The button's on-screen position is read now and passed to PopupLayoutListener, which
        // places the dialog window once customLayout has been laid out.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int buttonX = location[0];
        int buttonY = location[1];

        Window dialogWindow = optionsDialog.getWindow();
        ViewTreeObserver viewTreeObserver = customLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new PopupLayoutListener(customLayout, dialogWindow, buttonX, buttonY));

        dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestFeature has to run before show, because the dialog installs its content when it
        // is first shown.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);

        optionsDialog.show();
    }

    /**
     * Shows a string resource as a long toast on the application context, so it can appear while
     * the activity is finishing.
     */
    public final void showMessageResource(int messageID) {
        String messageText = getString(messageID);
        Toast toast = Toast.makeText(getApplicationContext(), messageText, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void onVisibilityChanged(int visibility) {

        debugRootView.setVisibility(visibility);
    }

    public void setContentView() {
        // Installs the player layout; onCreate calls this before looking up any view.
        setContentView(R.layout.player_activity_new);
    }

    /**
     * Builds the video-quality popup near v and shows it only when mostrar is true. Changes made
     * in the TrackSelectionView become a single override for the video type; clearing the choice
     * removes the override of the first video group.
     */
    public final void showVideoQualityDialog(View v, boolean mostrar) {
        if (player == null) return;
        Player player1 = player;
        ArrayList<Tracks.Group> groups = new ArrayList<Tracks.Group>();
        ArrayList<Format> audioTracks = new ArrayList<Format>();
        int tracks = 0;
        int groupIndex = 0;
        int quetrack = -10;
        // Keeps the parameters from the first opening so later openings do not overwrite them.
        if (savedTrackParameters == null) {
            savedTrackParameters = player1.getTrackSelectionParameters();
        }
        for (Tracks.Group trackGroup : player1.getCurrentTracks().getGroups()) {
            int type = trackGroup.getType();
            boolean isSelected = trackGroup.isSelected();
            boolean isSupported = trackGroup.isSupported();

            if (type == C.TRACK_TYPE_VIDEO) {
                groups.add(trackGroup);
                for (int i = 0; i < trackGroup.length; i++) {
                    audioTracks.add(trackGroup.getTrackFormat(i));


                    if (trackGroup.isTrackSelected(i)) {
                        tracks = i;
                    }

                    trackGroup.isTrackSelected(i);

                }
                // Records the position, among all current groups, of the last video group seen;
                // the list click listener uses it to locate the group again.
                quetrack = groupIndex;
            }

            groupIndex++;


        }

        ArrayList<CharSequence> Listtitles = new ArrayList<CharSequence>();
        DefaultTrackNameProvider trackNameProvider = new DefaultTrackNameProvider(getResources());
        for (Format r : audioTracks) {
            String subtit = "aa";
            Listtitles.add(subtit);
        }
        CharSequence[] subtitles_list = Listtitles.toArray(new CharSequence[Listtitles.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout customLayout = new LinearLayout(this);
        customLayout.setOrientation(LinearLayout.VERTICAL);
        customLayout.setBackgroundColor(Color.parseColor("#D83A3A3A"));  // Aplica el color de fondo al layout

        // Crear un TextView personalizado para el título
        TextView titleTextView = new TextView(this);
        titleTextView.setText("Seleccionar calidad de Video");
        titleTextView.setPadding(16, 16, 16, 0);
        titleTextView.setTextSize(18); // Opcional: Ajusta el tamaño del texto
        titleTextView.setTypeface(null, Typeface.BOLD); // Opcional: Estilo negrita
        titleTextView.setTextColor(Color.WHITE); // Color del texto
        titleTextView.setBackgroundColor(Color.parseColor("#D8535353"));  // Aplica el color de fondo al título
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        customLayout.addView(titleTextView);

        // Crear una vista de línea separadora
        View divider = new View(this);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1
        );
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor("#D8535353")); // Color de la línea separadora
        customLayout.addView(divider);

        // Crear un ListView en lugar de usar setSingleChoiceItems
        ListView listView = new ListView(this);
        listView.setPadding(16, 0, 16, 16);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, subtitles_list);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setItemChecked(tracks, true);
        int finalQuetrack = quetrack;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Log.e("caaasdsdsd", player.getCurrentTracks().getGroups().get(finalQuetrack).getMediaTrackGroup().length + " sss ");
                Log.e("caaasdsdsd222", player.getCurrentTracks().getGroups().get(finalQuetrack).getMediaTrackGroup().getFormat(0).label + " sss ");

                // setOverrideForType replaces any existing override of the same track type, so a
                // new choice does not pile up on an earlier one.
                player.setTrackSelectionParameters(
                        player.getTrackSelectionParameters().buildUpon()
                                .setOverrideForType(
                                        new TrackSelectionOverride(
                                                player.getCurrentTracks().getGroups().get(finalQuetrack).getMediaTrackGroup(),
                                                position))
                                .build());


                optionsDialog.dismiss();
            }
        });

        TrackSelectionView trackSelectionView = new TrackSelectionView(this);
        trackSelectionView.setPadding(16, 0, 16, 16);
        trackSelectionView.setShowDisableOption(false);
        trackSelectionView.setAllowMultipleOverrides(false);
        trackSelectionView.setAllowAdaptiveSelections(false);

        TrackSelectionView.TrackSelectionListener trackSelectionListener = new TrackSelectionView.TrackSelectionListener() {
            @Override
            public void onTrackSelectionChanged(boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> overrides) {
                Log.e("Seellcc", "adiio " + isDisabled);
                Set<Map.Entry<TrackGroup, TrackSelectionOverride>> entrySet = overrides.entrySet();
                ArrayList<Integer> trackIndices = new ArrayList<>();
                for (int i = 0; i < Listtitles.size(); i++) {


                }
                // When the map holds several entries, au ends up as the last one in the map's
                // iteration order.
                TrackSelectionOverride au = null;
                Log.e("cantiiii", overrides.toString() + " ccc");
                for (Map.Entry<TrackGroup, TrackSelectionOverride> entrySett : entrySet) {
                    TrackSelectionOverride audioTrackOverride = entrySett.getValue();
                    au = audioTrackOverride;
                    TrackGroup audioTrackGroup = entrySett.getKey();
                    for (int i = 0; i < audioTrackGroup.length; i++) {

                    }
                }


                if (au != null) {
                    player.setTrackSelectionParameters(
                            player.getTrackSelectionParameters().buildUpon()
                                    .setOverrideForType(au)
                                    .build());
                } else {
                    // An empty override map means the selection was cleared, so the first video
                    // group's override is removed and the player chooses the quality itself.
                    player.setTrackSelectionParameters(
                            player.getTrackSelectionParameters().buildUpon()
                                    .clearOverride(groups.get(0).getMediaTrackGroup())
                                    .build());
                }


                optionsDialog.dismiss();


            }
        };

        // Only the first override found among the video groups is preselected
        HashMap<TrackGroup, TrackSelectionOverride> mmm = new HashMap<>();
        // The loop only reads the current overrides; mmm receives at most one entry, which is the
        // initial selection shown in the view.
        for (int i = 0; i < groups.size(); i++) { // Obtener el grupo de pistas en la posición 'i'
            Tracks.Group trackGroup = groups.get(i);
            TrackSelectionOverride trackSelectionOverride = player.getTrackSelectionParameters().overrides.get(trackGroup.getMediaTrackGroup());

            if (trackSelectionOverride != null && mmm.isEmpty()) {
                mmm.put(trackSelectionOverride.mediaTrackGroup, trackSelectionOverride);
            }
        }


        // The view is given the video groups, disabled state false and the preselected override,
        // with no comparator.
        trackSelectionView.init(groups, false, mmm, null, trackSelectionListener);


        customLayout.addView(trackSelectionView);

        builder.setView(customLayout);

        optionsDialog = builder.create();

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int buttonX = location[0];
        int buttonY = location[1];

        Window dialogWindow = optionsDialog.getWindow();
        ViewTreeObserver viewTreeObserver = customLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new PopupLayoutListener(customLayout, dialogWindow, buttonX, buttonY));

        dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        // With mostrar false the dialog is fully built and stored in optionsDialog but not
        // displayed.
        if (mostrar) {
            optionsDialog.show();
        }
    }


    /**
     * With mostrar false, applies the stored audio language preference without any UI: "spa" (also
     * the default) selects Spanish ("es"), any other value English ("en"). With mostrar true it
     * builds the audio-track popup, and a choice made there also updates that preference.
     */
    public final void showAudioTrackDialog(View v, boolean mostrar) {
        SharedPreferences mPrefs = getSharedPreferences("sharedaudio", MODE_PRIVATE);
        if (!mostrar) {
            Log.e("Cambio", "cambio audio" + "");

            new DefaultTrackSelector(context);

            TrackSelectionParameters trackParams = null;
            if (mPrefs.getString("idioma", "spa").equals("spa")) {
                Log.e("Cambio", "cambio audio es[pañol" + "");
                // The new parameters start from the player's current ones, so other track settings
                // stay as they are; with no player, trackParams stays null and nothing is applied.
                trackParams = player != null ? player.getTrackSelectionParameters().buildUpon().setPreferredAudioLanguage("es").build() : null;

            } else {
                Log.e("Cambio", "cambio audio ingles" + "");
                trackParams = player != null ? player.getTrackSelectionParameters().buildUpon().setPreferredAudioLanguage("en").build() : null;

            }

            try {
                if (player != null) player.setTrackSelectionParameters(trackParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("apliau", "a " + mPrefs.getString("idioma", "spa"));
            return;

        }

        ArrayList<Tracks.Group> audioTrackGroups = new ArrayList<Tracks.Group>();
        ArrayList<Format> audioTracks = new ArrayList<Format>();
        // The popup needs the current tracks, so without a player it returns here; the
        // preference-only path above does not reach this check.
        if (player == null) return;
        int audioTrackIndex = -10;
        int tracks = 0;
        int groupIndex = 0;
        Player player1 = player;
        for (Tracks.Group trackGroup : player1.getCurrentTracks().getGroups()) {
            int type = trackGroup.getType();
            boolean isSelected = trackGroup.isSelected();
            boolean isSupported = trackGroup.isSupported();

            if (type == C.TRACK_TYPE_AUDIO) {
                audioTrackGroups.add(trackGroup);
                for (int i = 0; i < trackGroup.length; i++) {
                    audioTracks.add(trackGroup.getTrackFormat(i));


                    if (trackGroup.isTrackSelected(i)) {
                        tracks = i;
                    }

                    trackGroup.isTrackSelected(i);

                }
                // Position of the last audio group among all groups; -10 if there is none, in
                // which case the list click listener would fail to find a group.
                audioTrackIndex = groupIndex;
            }

            groupIndex++;


        }

        ArrayList<CharSequence> Listtitles = new ArrayList<CharSequence>();

        DefaultTrackNameProvider trackNameProvider = new DefaultTrackNameProvider(getResources());
        for (Format r : audioTracks) {
            try {
                Log.e("formatt", "" + r.label + "   " + r.language);
            } catch (Exception f) {
                f.printStackTrace();
            }
            // Titles are one entry per audio format, in collection order, matching the positions
            // used by the list click listener.
            String subtit = "";

            Listtitles.add(subtit);


        }
        CharSequence[] subtitles_list = Listtitles.toArray(new CharSequence[Listtitles.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout customLayout = new LinearLayout(this);
        customLayout.setOrientation(LinearLayout.VERTICAL);
        customLayout.setBackgroundColor(Color.parseColor("#D83A3A3A"));  // Aplica el color de fondo al layout

// Crear un TextView personalizado para el título
        TextView titleTextView = new TextView(this);
        titleTextView.setText("Seleccionar pista de audio");
        titleTextView.setPadding(16, 16, 16, 0);
        titleTextView.setTextSize(18); // Opcional: Ajusta el tamaño del texto
        titleTextView.setTypeface(null, Typeface.BOLD); // Opcional: Estilo negrita
        titleTextView.setTextColor(Color.WHITE); // Color del texto
        titleTextView.setBackgroundColor(Color.parseColor("#D8535353"));  // Aplica el color de fondo al título
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        customLayout.addView(titleTextView);

// Crear una vista de línea separadora
        View divider = new View(this);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1
        );
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor("#D8535353")); // Color de la línea separadora
        customLayout.addView(divider);

// Crear un ListView en lugar de usar setSingleChoiceItems
        ListView listView = new ListView(this);
        listView.setPadding(16, 0, 16, 16);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, subtitles_list);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setItemChecked(tracks, true);
        // Copied into an effectively final local so the anonymous listener can capture it.
        int finalAudioTrackIndex = audioTrackIndex;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // These log lines assume finalAudioTrackIndex points at an existing group; they
                // run before the override is applied.
                Log.e("caaasdsdsd", player.getCurrentTracks().getGroups().get(finalAudioTrackIndex).getMediaTrackGroup().length + " sss ");
                Log.e("caaasdsdsd222", player.getCurrentTracks().getGroups().get(finalAudioTrackIndex).getMediaTrackGroup().getFormat(0).label + " sss ");

                player.setTrackSelectionParameters(
                        player.getTrackSelectionParameters().buildUpon()
                                .setOverrideForType(
                                        new TrackSelectionOverride(
                                                player.getCurrentTracks().getGroups().get(finalAudioTrackIndex).getMediaTrackGroup(),
                                                position))
                                .build());


                optionsDialog.dismiss();
            }
        });

        TrackSelectionView trackSelectionView = new TrackSelectionView(this);
        trackSelectionView.setPadding(16, 0, 16, 16);
// Agregar las opciones de pista de audio
        trackSelectionView.setShowDisableOption(false);
        trackSelectionView.setAllowMultipleOverrides(false);
        trackSelectionView.setAllowAdaptiveSelections(false);

        // Handles choices made in the TrackSelectionView: it records a language preference from
        // the chosen group's formats, then applies the override or clears it.
        TrackSelectionView.TrackSelectionListener trackSelectionListener = new TrackSelectionView.TrackSelectionListener() {
            @Override
            public void onTrackSelectionChanged(boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> overrides) {
                Log.e("Seellcc", "adiio " + isDisabled);
                Set<Map.Entry<TrackGroup, TrackSelectionOverride>> entrySet = overrides.entrySet();
                ArrayList<Integer> trackIndices = new ArrayList<>();
                for (int i = 0; i < Listtitles.size(); i++) {


                }
                TrackSelectionOverride au = null;
                Log.e("cantiiii", overrides.toString() + " ccc");
                for (Map.Entry<TrackGroup, TrackSelectionOverride> entrySett : entrySet) {
                    TrackSelectionOverride audioTrackOverride = entrySett.getValue();
                    au = audioTrackOverride;
                    TrackGroup audioTrackGroup = entrySett.getKey();

                    // Verificar si el nombre del grupo de pistas contiene "es" o "En"
                    for (int i = 0; i < audioTrackGroup.length; i++) {

                        try {
                            Format f = audioTrackGroup.getFormat(i);
                            // A null label is concatenated as the text "null". Example: label null
                            // and language "es" give "nulles", which contains "es" and stores
                            // "spa"; label "English" with language "en" gives "englishen", which
                            // contains "en" and stores "eng"; "deutschde" matches neither and
                            // leaves the preference unchanged.
                            String q = f.label + audioTrackGroup.getFormat(i).language;
                            Log.e("aiu", q + "");
                            if (q.toLowerCase().contains("sp") || q.toLowerCase().contains("es")) {
                                mPrefs.edit().putString("idioma", "spa").apply();
                            } else {
                                if (q.toLowerCase().contains("en") || q.toLowerCase().contains("in")) {
                                    mPrefs.edit().putString("idioma", "eng").apply();
                                }
                            }
                        } catch (Exception e) {

                        }

                    }

                }


                // The last override in the map, if any, replaces the existing audio-type override;
                // otherwise the first audio group's override is removed and the player chooses.
                if (au != null) {
                    player.setTrackSelectionParameters(
                            player.getTrackSelectionParameters().buildUpon()
                                    .setOverrideForType(au)
                                    .build());
                } else {
                    player.setTrackSelectionParameters(
                            player.getTrackSelectionParameters().buildUpon()
                                    .clearOverride(audioTrackGroups.get(0).getMediaTrackGroup())
                                    .build());
                }


                optionsDialog.dismiss();


            }
        };

// Inicializar el TrackSelectionView con las pistas de audio disponibles
        trackSelectionView.init(audioTrackGroups, false,
                new HashMap<>(TrackSelectionView.filterOverrides(
                        player.getTrackSelectionParameters().overrides,
                        player.getCurrentTracks().getGroups(), false)), null, trackSelectionListener);

        customLayout.addView(trackSelectionView);

        builder.setView(customLayout);

        optionsDialog = builder.create();

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int buttonX = location[0];
        int buttonY = location[1];

        Window dialogWindow = optionsDialog.getWindow();
        ViewTreeObserver viewTreeObserver = customLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new PopupLayoutListener(customLayout, dialogWindow, buttonX, buttonY));

        dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        // With mostrar false the earlier return has already left, so this check has no effect on
        // that path.
        if (mostrar) {
            optionsDialog.show();
        }
    }


    /**
     * Rebuilds playback from scratch: it releases any previous player, gets the media items,
     * checks them, builds a new ExoPlayer with a header-adding data source and ad support, loads
     * the items, prepares them, and decides whether saved progress should be resumed. playerReady
     * is set at the end, which enables VideoSave.
     */
    public void initializePlayer() {


        // Clearing the error overlays and the time labels first keeps stale values from showing
        // while the new stream loads.
        sinsen.setVisibility(View.GONE);
        logomovil.setVisibility(View.GONE);
        // Reiniciar contadores y vistas
        positionText.setText("--:--:--");
        durationText.setText("--:--:--");
        try {
            // When player is null this call throws and the exception is swallowed; either way the
            // field is null afterwards, so a new player is built below.
            player.release();
            player = null;

        } catch (Exception e) {
        }
        Intent intent = getIntent();
        String action = intent.getAction();

        // For types 0 and 1 with a non-m3u8 URL, this call has already started PlayerVLCActivity
        // and finished this activity, and it returns an empty list. The player below is then
        // not built.
        List<MediaItem> mediaItems = createMediaItems(intent, DemoUtil.getDownloadTracker(/* context= */ this));
        // After a handover to PlayerVLCActivity the activity is finishing, so no player is built.
        if (finalizaentero) return;
        // The first item that fails a check empties the list and stops the loop, so nothing plays.
        for (int i = 0; i < mediaItems.size(); i++) {
            MediaItem mediaItem = mediaItems.get(i);

            // Items whose URI is plain HTTP while cleartext traffic is not permitted end the
            // activity with a toast.
            if (!com.google.android.exoplayer2.util.Util.checkCleartextTrafficPermitted(mediaItem)) {
                showMessageResource(R.string.error_cleartext_not_permitted);
                finish();
                mediaItems = Collections.emptyList();
                break;
            }
            // Local file items may need the storage permission; if it is requested, the list is
            // emptied here, and the comment below says the player is reinitialised when the
            // permission is granted.
            if (com.google.android.exoplayer2.util.Util.maybeRequestReadExternalStoragePermission(/* activity= */ this, mediaItem)) {
                // The player will be reinitialized if the permission is granted.
                mediaItems = Collections.emptyList();
                break;
            }
            MediaItem.DrmConfiguration drmConfiguration =
                    Objects.requireNonNull(mediaItem.localConfiguration).drmConfiguration;
            if (drmConfiguration != null) {
                if (!FrameworkMediaDrm.isCryptoSchemeSupported(drmConfiguration.scheme)) {
                    // An unsupported DRM scheme shows an alert whose button finishes the activity.
                    AlertTool.create(this, "ERR:: ", getString(R.string.error_drm_unsupported_scheme)).setClick(0, null, (dialogInterface, i1) -> {
                        PlayerNewActivity.this.finish();
                    }).setCancelable(true).show();


                    mediaItems = Collections.emptyList();
                    break;
                }
            }
        }
        this.mediaItems = mediaItems;
        // player was cleared above, so this branch runs for each call unless release threw before
        // the field could be cleared.
        if (player == null) {
            currentTracks = Tracks.EMPTY;

            // currentTracks is reset to EMPTY so that the first onTracksChanged of the new player
            // counts as a change.
            ExoPlayer.Builder playerBuilder =
                    new ExoPlayer.Builder(/* context= */ this);

            @Nullable DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
            drmSessionManagerProvider.setDrmHttpDataSourceFactory(DemoUtil.getHttpDataSourceFactory(this));

            ImaServerSideAdInsertionMediaSource.AdsLoader.Builder serverSideAdsLoaderBuilder =
                    new ImaServerSideAdInsertionMediaSource.AdsLoader.Builder(this, playerView);
            // Restoring the saved state lets the new server-side ad loader continue from where the
            // previous one stopped.
            if (serverSideAdsLoaderState != null) {
                serverSideAdsLoaderBuilder.setAdsLoaderState(serverSideAdsLoaderState);
            }

            // Single header name and value pair passed to NewPlayerHeaderDataSourceFactory; the
            // value keeps its initial text when the decryption below fails.
            String nombre[] = {"User-Agent"};
            String valor[] = {"USER_AGENT_PLACEHOLDER"};
            try {
                SharedPreferences sharedPrefs = getSharedPreferences("share_iniciosesion", Context.MODE_PRIVATE);
                // With no stored user the login screen is started and this activity finishes, but
                // the method carries on; an empty string given to User.fromString may then throw,
                // and the exception is caught below.
                if (sharedPrefs.getString("user", "").equals("")) {
                    Intent i = new Intent(this, LoginActivity.class);
                    startActivity(i);
                    finish();
                }

                User user = User.fromString(sharedPrefs.getString("user", ""));


                Log.e("header1", user.getHeader1());
                Log.e("header2", user.getHeader2());

                CryptLib cr = new CryptLib();
                final String grnerado = Certty.get(this);
                // The header value is decrypted from the stored user's header1 using the result of
                // Certty.get and header2 as the other two arguments.
                String encrpp222 = cr.decrypt(user.getHeader1(), grnerado, user.getHeader2());


                valor[0] = encrpp222;

            } catch (Exception e) {
                e.printStackTrace();
            }


            // This factory does not follow redirects between HTTP and HTTPS, unlike the one in
            // getTextSource.
            DefaultHttpDataSource.Factory dataSourceFactory2 = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(false);
            NewPlayerHeaderDataSourceFactory dataSourceFactory = new NewPlayerHeaderDataSourceFactory(dataSourceFactory2, nombre, valor);

            // The old loader is released before a new one is built, so two loaders are never
            // attached to the same view.
            if (serverSideAdsLoader != null) {
                serverSideAdsLoader.release();
            }
            serverSideAdsLoader = serverSideAdsLoaderBuilder.build();
            // Server-side ad streams use a DefaultMediaSourceFactory with the same header-adding
            // data source as normal content.
            ImaServerSideAdInsertionMediaSource.Factory serverSideAdsMediaSourceFactory =
                    new ImaServerSideAdInsertionMediaSource.Factory(serverSideAdsLoader,
                            new DefaultMediaSourceFactory(this).setDataSourceFactory(dataSourceFactory));

            // The main factory combines the header-adding data source, the DRM provider (whose
            // licence requests use DemoUtil's HTTP factory), client-side ads through
            // NewPlayerAdsLoaderProvider and the server-side ad factory.
            DefaultMediaSourceFactory defaultMediaSourceFactory = new DefaultMediaSourceFactory(this).setDataSourceFactory(dataSourceFactory);
            defaultMediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
            defaultMediaSourceFactory.setLocalAdInsertionComponents(new NewPlayerAdsLoaderProvider(this), playerView);
            defaultMediaSourceFactory.setServerSideAdInsertionMediaSourceFactory(serverSideAdsMediaSourceFactory);

            playerBuilder.setMediaSourceFactory(defaultMediaSourceFactory);

            // The "prefer_extension_decoders" extra, false by default, tells DemoUtil's renderers
            // factory whether to prefer extension decoders.
            player = playerBuilder.setRenderersFactory(DemoUtil.buildRenderersFactory(/* context= */ this,
                            intent.getBooleanExtra("prefer_extension_decoders", false)))
                    .build();
            // Track parameters from onCreate or the previous player carry over to the new player.
            player.setTrackSelectionParameters(trackSelectionParameters);
            player.addListener(new PlayerEventListener());

            try {
                Bundle extras = getIntent().getExtras();
                // The logger gets the "nombre" string array from the extras; if the extras are
                // missing, the NPE is caught and a logger without arguments is used.
                player.addAnalyticsListener(new EventLogger2(extras.getStringArray("nombre"), movieNameText, context, player));
            } catch (Exception a) {
                player.addAnalyticsListener(new EventLogger2());
            }

            // Passing true lets the player take and give up audio focus itself.
            player.setAudioAttributes(AudioAttributes.DEFAULT, /* handleAudioFocus= */ true);
            player.setPlayWhenReady(playWhenReady);
            playerView.setPlayer(player);
            playPauseButton.setImageResource(R.drawable.ic_pause);

            // The server-side ad loader needs the player before playback so it can follow ad
            // breaks.
            serverSideAdsLoader.setPlayer(player);

        }
        // startItemIndex is unset after clearStartPosition and set after a restore or
        // saveTrackState.
        boolean haveStartPosition = startItemIndex != C.INDEX_UNSET;
        if (haveStartPosition) {
            player.seekTo(startItemIndex, startPosition);
        }
        // resetPosition is false when a start position exists, so the seek above is kept for this
        // first load.
        player.setMediaItems(mediaItems, /* resetPosition= */ !haveStartPosition);
        try {
            savedWindowIndex = getIntent().getExtras().getInt("poss");
            Log.e("eeee", "positionDiscontinuity [eventTime " + savedWindowIndex);
            // When the extras bundle exists this replaces the items again and starts at index
            // savedWindowIndex (0 if "poss" is missing) at position 0, which overrides the earlier
            // seek; a null bundle throws and falls back to the plain load.
            player.setMediaItems(mediaItems, savedWindowIndex, 0);
        } catch (Exception e) {
            player.setMediaItems(mediaItems, /* resetPosition= */ !haveStartPosition);
        }
        player.prepare();
        Log.e("players", "aaaa " + player + "ddd");
        Log.e("players", "tiempoacttt " + trackedPosition + " ddd");
        // Resuming is only considered when trackedPosition is 0, that is, on a fresh start rather
        // than after an in-session switch.
        if (trackedPosition == 0) {
            if (!(video.getType() == 2)) {
                // Type 0 resumes whenever a seen Watched record exists; a series resumes only if
                // the record's season and episode match the ones being played, otherwise it starts
                // without resuming.
                if (video.getWatched() != null && video.getWatched().isSeen()) {
                    try {
                        Watched e = video.getWatched();
                        Log.e("eeeeeeeeeeeeeeeeeeee", e.getTime() + "");
                        if (video.getType() == 0) {
                            Log.e("peliiii", e.getTime() + "");
                            resumeWatched = true;
                            Log.e("peliiiisss", player.getCurrentPosition() + "");
                        } else {
                            try {
                                if (!(e.getSeason() == seasonIndex && e.getEpisode() == episodeIndex)) {
                                    startWithoutResume = true;
                                } else {
                                    resumeWatched = true;
                                }
                            } catch (Exception d) {
                                startWithoutResume = true;
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        startWithoutResume = true;
                        resumeWatched = false;
                    }
                } else {
                    startWithoutResume = true;
                }
            }
        } else {
            // A non-zero trackedPosition means playback was already under way, so resuming saved
            // progress is turned off.
            startWithoutResume = true;
            resumeWatched = false;
        }
        playerReady = true;

    }

    /**
     * Returns the items to play. Type 0 and type 1 videos yield a single HLS item built from the
     * stream or the current episode URL; type 2 videos use the intent's items, swapped for their
     * downloaded copies when DownloadTracker has a request for the URI.
     */
    public List<MediaItem> createMediaItems(Intent intent, DownloadTracker downloadTracker) {
        List<MediaItem> mediaItems = new ArrayList<>();

        if (!(video.getType() == 2)) {
            String url;
            if (video.getType() == 1) {
                try {
                    // Invalid season or episode indices fall back to the first episode of the
                    // first season, and the indices are rewritten so the labels and later saves
                    // match.
                    url = video.getSeasonList().get(seasonIndex).getVideos().get(episodeIndex).getUrl();
                } catch (Exception e) {
                    Log.e("errrcccc", video.getSeasonList().size() + "");
                    url = video.getSeasonList().get(0).getVideos().get(0).getUrl();
                    seasonIndex = 0;
                    episodeIndex = 0;
                    e.printStackTrace();
                }
            } else {
                url = video.getStream().getUrl();
            }

            // Literal text replacement: a URL carrying "&quality=&m3u8" gets "&quality=wqvga" in
            // that place.
            url = url.replace("&quality=&m3u8", "&quality=wqvga");
            if (!url.contains("m3u8")) {
                // Non-HLS streams are handed over to the VLC player
                Intent intent2 = new Intent(this, PlayerVLCActivity.class);
                // The VLC activity receives the season, episode and video so it can continue with
                // the same content; NEW_TASK and NO_ANIMATION are added to the intent.
                startActivity(intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION).putExtra("season", seasonIndex).putExtra("episode", episodeIndex).putExtra("video", video));

                finalizaentero =true;
                finish();

                return mediaItems;


            }
            // The URI passed to the player is the URL followed by whatever Constants.getIDtotal
            // returns for it; the MIME type is forced to HLS so the player does not have to guess
            // it from the URI.
            String mediaId = url + Constants.getIDtotal(this, url);

            Log.e("videourll", "ess " + mediaId);
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder().setUri(mediaId).setMimeType(MimeTypes.APPLICATION_M3U8);

            mediaItems.add(mediaItemBuilder.build());
            return mediaItems;
        }

        for (MediaItem item : IntentUtil.createMediaItemsFromIntent(intent)) {
            // For a downloaded item, the ID, URI, cache key, MIME type and stream keys come from
            // the download request so the downloaded copy plays.
            @Nullable DownloadRequest downloadRequest = downloadTracker.getDownloadRequest(item.localConfiguration.uri);
            if (downloadRequest != null) {
                MediaItem.Builder builder = item.buildUpon();
                builder.setMediaId(downloadRequest.id)
                        .setUri(downloadRequest.uri)
                        .setCustomCacheKey(downloadRequest.customCacheKey)
                        .setMimeType(downloadRequest.mimeType)
                        .setStreamKeys(downloadRequest.streamKeys);
                @Nullable MediaItem.DrmConfiguration drmConfiguration = item.localConfiguration.drmConfiguration;
                if (drmConfiguration != null) {
                    // The download's key set ID is attached to the DRM configuration so the stored
                    // licence is used.
                    builder.setDrmConfiguration(
                                    drmConfiguration.buildUpon().setKeySetId(downloadRequest.keySetId).build());
                }
                item = builder.build();
            }
            mediaItems.add(item);
        }
        return mediaItems;
    }

    @Override
    public void onBackPressed() {
        if(finalizaentero){
            loop.exit();
            return;
        }
        // The closing branch runs when the controls are hidden and the screen is unlocked, or when
        // quierocerrar is true; otherwise back only sets the counter to 0.
        if ((!controlsShown && !locked) || quierocerrar == true) {

            // When progress was already deleted at the end of playback, saving is skipped so the
            // record does not come back.
            if (!restauracatalogl) {
                Log.e("PLayervlc", "salvaaa");
                VideoSave(true);
            }
            try {
                // The player is released here but the field keeps its reference; onDestroy's later
                // pause and release calls are wrapped in try blocks.
                if (player != null) {
                    player.pause();
                    player.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            loop.exit();
            super.onBackPressed();
        } else {
            controlsHideCounter = 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view ID; phone and TV variants of the audio, subtitle, video and menu
        // buttons share the same action.
        switch (v.getId()) {
            case R.id.activity_back:
                quierocerrar = true;
                onBackPressed();
                break;
            case R.id.forward:
                cambiarcanalforwar();
                break;
            case R.id.forward30:
                if (player != null) {
                    // Seeks 30,000 ms past the current position; replay10 below seeks 10,000 ms
                    // back.
                    player.seekTo(player.getCurrentPosition() + 30000);
                }
                break;
            case R.id.player_ctrl_aspectoradio:
                cycleResizeMode();
                break;
            case R.id.player_ctrl_audio:
            case R.id.player_tv_ctrl_audio:
                showAudioTrackDialog(v, true);
                break;
            case R.id.player_ctrl_next:
            case R.id.player_ctrl_skip:
            case R.id.player_ctrl_skip2:
                Siguente();
                break;
            // The play/pause button follows the player's isPlaying state, so a buffering player
            // that has not started counts as paused and the click plays it.
            case R.id.player_ctrl_playback:
                if (player != null) {
                    if (player.isPlaying()) {
                        pause();
                    } else {
                        play();
                    }
                }
                break;
            case R.id.player_ctrl_skip_back:
                Log.e("ss", "ss");
                break;
            case R.id.player_ctrl_subtitle:
            case R.id.player_tv_ctrl_subtitle:
                showSubtitleDialog(v);
                break;
            case R.id.player_ctrl_video:
            case R.id.player_tv_ctrl_video:
                showVideoQualityDialog(v, true);
                break;
            case R.id.player_menu_videos:
            case R.id.player_tv_menu_videos:
                // Opens the selector built by AlertTool for this video.
                AlertTool.selector(this, video).show();
                break;
            case R.id.replay:
                cambiarcanalreplay();
                break;
            case R.id.replay10:
                if (player != null) {
                    player.seekTo(player.getCurrentPosition() - 10000);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataSourceFactory = DemoUtil.getDataSourceFactory(this);
        // The static context is updated before any view work so VideoSave and other users see the
        // current instance.
        context = this;
        modopantalla = 0;
        // Hides the status and navigation bars and lays content out under them;
        // onWindowFocusChanged applies the same flags again.
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView();
        titleText = findViewById(R.id.textView2);
        sinsen = findViewById(R.id.sinsen);
        logomovil = findViewById(R.id.logomovil);
        sinsen.setVisibility(View.GONE);
        // The logo starts at the top-left corner and moves 10 pixels right and 10 down per tick.
        logoX = 0;
        logoY = 0;
        logoDx = 10;
        logoDy = 10;
        // Moves the logo across the screen, bouncing off the edges
        bounceHandler = new Handler();
        bounceHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A tick runs every 16 ms, and a step is reversed when the logo reaches a
                // root-view edge or position 0. Example: root width 1920 and logo width 200 turn
                // dx to -10 once logoX reaches 1720, since 200 + 1720 >= 1920.
                logoX += logoDx;
                logoY += logoDy;
                if (logomovil.getWidth() + logoX >= sinsen.getRootView().getWidth() || logoX <= 0) {
                    logoDx = -logoDx;
                }
                if (logomovil.getHeight() + logoY >= sinsen.getRootView().getHeight() || logoY <= 0) {
                    logoDy = -logoDy;
                }
                logomovil.setX(logoX);
                logomovil.setY(logoY);
                // The runnable keeps reposting itself even while the logo is hidden; onDestroy
                // removes it.
                bounceHandler.postDelayed(this, 16);
            }
        }, 16);
        try {
            ((TextView) findViewById(R.id.titulo)).setText(getIntent().getExtras().getString("title"));
        } catch (Exception ignore) {
        }
        try {
            databaseHelper = new DatabaseHelper(this);
            // For type 2 videos the season and episode stay at -1 and no Watched record is loaded.
            video = (Video) getIntent().getSerializableExtra("video");
            if (video.getType() != 2) {
                Log.e("videooes", video + " aa");
                seasonIndex = getIntent().getIntExtra("season", -1);
                episodeIndex = getIntent().getIntExtra("episode", -1);
                video.setWatched(databaseHelper.getWatched(video.getId()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // When the intent had no season, the Watched record's season and episode are used; the
            // try block covers a null video.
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
                // Tells CatalogActivity to refresh its list once this screen has been opened for a
                // non-type-2 video.
                CatalogActivity.actualizolista = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The built-in controller is fully disabled; playback is driven through this activity's
        // own control layout.
        playerView.hideController();
        playerView.setEnabled(false);
        playerView.setControllerAutoShow(false);
        playerView.setUseController(false);
        playerView.setErrorMessageProvider(new PlaybackErrorMessageProvider());
        // The buffering spinner is shown only while playback is meant to continue.
        playerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING);
        if (savedInstanceState != null) {
            // Restores the values written in onSaveInstanceState under the same keys.
            trackSelectionParameters = TrackSelectionParameters.fromBundle(savedInstanceState.getBundle("track_selection_parameters"));
            playWhenReady = savedInstanceState.getBoolean("auto_play");
            startItemIndex = savedInstanceState.getInt("item_index");
            startPosition = savedInstanceState.getLong("position");
            Bundle adsLoaderStateBundle = savedInstanceState.getBundle("server_side_ads_loader_state");
            if (adsLoaderStateBundle != null) {
                serverSideAdsLoaderState = ImaServerSideAdInsertionMediaSource.AdsLoader.State.CREATOR.fromBundle(adsLoaderStateBundle);
            }
        } else {
            // A fresh start uses default track parameters, autoplay and no start position.
            trackSelectionParameters = new TrackSelectionParameters.Builder(this).build();
            clearStartPosition();
        }
    }

    @Override
    public void onDestroy() {
        bounceHandler.removeCallbacksAndMessages(null);
        try {
            // Unregistering throws IllegalArgumentException if onResume never registered the
            // receiver; the exception is caught.
            unregisterReceiver(closeAppReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // After a VLC handover no player exists, so only the loop is stopped.
        if (finalizaentero) {
            loop.exit();
            super.onDestroy();
            return;
        }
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
        // onBackPressed runs again here, so its progress-saving and release path is attempted once
        // more during destruction.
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
     * Pauses playback and shows the play icon; does nothing after a VLC handover.
     */
    public void pause() {
        if(finalizaentero){
            return;
        }
        if (player != null) {
            player.pause();
            playPauseButton.setImageResource(R.drawable.ic_play);
        }
    }

    /**
     * Starts playback and shows the pause icon.
     */
    public void play() {
        if (player != null) {
            player.play();
            playPauseButton.setImageResource(R.drawable.ic_pause);
        }
    }

    /**
     * Cycles the player view's resize mode 0, 1, 2, 3, 4 and back to 0; in ExoPlayer these are
     * fit, fixed width, fixed height, fill and zoom. The toast shows the mode plus one out of
     * five, so mode 2 reads "Resize mode 3 - 5".
     */
    public final void cycleResizeMode() {
        Log.e("ree", playerView.getResizeMode() + "");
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
        Toast.makeText(this, "Resize mode " + (playerView.getResizeMode() + 1) + " - 5", Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores progress directly from the player's current position and duration; a series record is
     * written with season 0 and episode 0. Failures, including a null player, are caught and
     * printed.
     */
    public void exoPlayerVideoSave(boolean finished) {
        try {
            this.databaseHelper.putWatched(this.video.getType() == 1 ? new Watched(this.video, this.player.getCurrentPosition(), this.player.getDuration(), 0, 0, finished) : new Watched(this.video, this.player.getCurrentPosition(), this.player.getDuration(), finished));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void clearStartPosition() {
        // Resets the start state so the next player starts at its default position and plays as
        // soon as it is ready.
        playWhenReady = true;
        startItemIndex = C.INDEX_UNSET;
        startPosition = C.TIME_UNSET;
    }

    /**
     * Captures play-when-ready, item index and content position from the live player, with the
     * position clamped at 0.
     */
    public final void saveTrackState() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            startItemIndex = player.getCurrentMediaItemIndex();
            startPosition = Math.max(0, player.getContentPosition());
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent e) {
        Log.e("onKeyUp", "onKeyUp " + keyCode + "   " + e.getAction());
        keyPressCounter = 0;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            controlsHideCounter = 10;
        } else {
            if (e.getAction() == KeyEvent.ACTION_UP) {
                Log.e("keyCode", "keyCode222 " + keyCode);

                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        if (controlsHideCounter <= 0) {
                            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
                            showVolumeIndicator(audioManager);
                        }


                        return true;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (controlsHideCounter <= 0) {
                            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
                            showVolumeIndicator(audioManager);
                        } else{
                            controlsHideCounter=10;
                        }



                        return true;

                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (controlsHideCounter <= 0) {
                            if (video.getType() == 2) {
                                Log.e("asdasd", "uppppp");
                                cambiarcanalreplay();
                            } else {
                                controlsHideCounter = 10;
                            }
                        } else {
                            controlsHideCounter = 10;
                        }


                        return true;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (controlsHideCounter <= 0) {
                            if (video.getType() == 2) {
                                cambiarcanalforwar();
                            } else {
                                controlsHideCounter = 10;
                            }
                        } else {
                            controlsHideCounter = 10;
                        }


                        return true;
                    case KeyEvent.KEYCODE_BACK:
                        onBackPressed();
                        return true;
                    default:
                        controlsHideCounter = 10;


                        return true;
                }
            }else{
                controlsHideCounter = 10;
            }
        }
        return super.onKeyUp(keyCode, e);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        releasePlayer();
        if (imaAdsLoader != null) {
            imaAdsLoader.release();
            imaAdsLoader = null;
            playerView.getAdViewGroup().removeAllViews();
        }
        clearStartPosition();
        setIntent(intent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("onTouchEvent", "onTouchEvent    " + event.getAction());
        keyPressCounter = 0;
        controlsHideCounter = 10;
        return super.onTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onPause() {
        if(finalizaentero){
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

    @Override
    public void onResume() {
        registerReceiver(closeAppReceiver, new IntentFilter("com.example.CLOSE_APP"));

        // Starts MyForegroundService if it is not running yet, whether or not playback was handed
        // over.
        if (!Constants.isServiceRunning(MyForegroundService.class, this)) {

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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (player != null) {
            trackSelectionParameters = player.getTrackSelectionParameters();
        }

        saveTrackState();
        outState.putBundle("track_selection_parameters", trackSelectionParameters.toBundle());
        outState.putBoolean("auto_play", playWhenReady);
        outState.putInt("item_index", startItemIndex);
        outState.putLong("position", startPosition);
        if (serverSideAdsLoaderState != null) {
            outState.putBundle("server_side_ads_loader_state", serverSideAdsLoaderState.toBundle());
        }
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        playPauseButton = findViewById(R.id.player_ctrl_playback);
        lockButton = findViewById(R.id.candado);
        lockButton.setImageResource(R.drawable.baseline_lock_open_24);
        // The lock button is offered on non-TV devices only.
        if (!Util.isTV(this)) {
            lockButton.setVisibility(View.VISIBLE);
        } else {
            lockButton.setVisibility(View.GONE);
        }
        // A long press toggles the lock; locking also hides the control layout. Returning false
        // means the press is not marked as consumed.
        lockButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (locked) {
                    lockButton.setImageResource(R.drawable.baseline_lock_open_24);

                    locked = false;
                } else {
                    lockButton.setImageResource(R.drawable.baseline_lock_24);
                    locked = true;
                    controlsShown = false;
                    controlLayout.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // The shared key listener is set on the focusable controls so D-pad presses reach the
        // volume, channel and counter logic.
        playPauseButton.setOnKeyListener(okkeyloss);
        nextEpisodeText = findViewById(R.id.player_ctrl_next2);
        subtitleButton = findViewById(R.id.player_ctrl_subtitle);
        audioButton = findViewById(R.id.player_ctrl_audio);
        videoButton = findViewById(R.id.player_ctrl_video);
        menuVideosButton = findViewById(R.id.player_menu_videos);
        skipNextButton = findViewById(R.id.player_ctrl_skip2);
        skipBackButton = findViewById(R.id.player_ctrl_skip_back);
        tvMenuVideosView = findViewById(R.id.player_tv_menu_videos);
        rewindText = findViewById(R.id.player_base_rewind);
        forwardText = findViewById(R.id.player_base_forward);
        movieDetailsLayout = findViewById(R.id.player_movie_details);
        movieNameText = findViewById(R.id.player_movie_details_name);
        logoImage = findViewById(R.id.logo);
        seasonText = findViewById(R.id.player_movie_details_season);
        streamText = findViewById(R.id.player_movie_details_stream);
        SurfaceView surfaceView = findViewById(R.id.player_surface_frame);
        seekBar = findViewById(R.id.player_seekbar);

        aspectRatioButton = findViewById(R.id.player_ctrl_aspectoradio);

        forward30Button = findViewById(R.id.forward30);
        replay10Button = findViewById(R.id.replay10);
        forwardButton = findViewById(R.id.forward);
        replayButton = findViewById(R.id.replay);
        // Channel buttons start hidden; onPlayerUpdate shows them for type 2 videos.
        forwardButton.setVisibility(View.GONE);
        replayButton.setVisibility(View.GONE);

        ImageView butone = findViewById(R.id.activity_back);
        butone.setOnKeyListener(okkeyloss);

        forward30Button.setOnKeyListener(okkeyloss);
        replay10Button.setOnKeyListener(okkeyloss);
        forwardButton.setOnKeyListener(okkeyloss);
        replayButton.setOnKeyListener(okkeyloss);
        subtitleButton.setOnKeyListener(okkeyloss);
        audioButton.setOnKeyListener(okkeyloss);
        videoButton.setOnKeyListener(okkeyloss);
        menuVideosButton.setOnKeyListener(okkeyloss);
        skipNextButton.setOnKeyListener(okkeyloss);
        aspectRatioButton.setOnKeyListener(okkeyloss);

        aspectRatioButton.setOnClickListener(v -> cycleResizeMode());

        ProgressBar loadingProgressBar = findViewById(R.id.loadingProgressBar);
        skipNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("seguiente", "111111");
                Siguente();
            }
        });
        nextEpisodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("seguiente", " vvv " + nextEpisodeText.getVisibility());
                // The next-episode text starts fully transparent but visible, so the click is
                // accepted only while the view is VISIBLE.
                if (nextEpisodeText.getVisibility() == View.VISIBLE) {
                    Siguente();
                }
            }
        });

        positionText = findViewById(R.id.player_position);
        durationText = findViewById(R.id.player_duration);
        controlLayout = findViewById(R.id.player_control_view);

        forward30Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.seekTo(player.getCurrentPosition() + 30000);
                }
            }
        });
        replay10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.seekTo(player.getCurrentPosition() - 10000);
                }
            }
        });
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cambiarcanalforwar();
            }
        });
        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cambiarcanalreplay();
            }
        });
        subtitleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubtitleDialog(subtitleButton);
            }
        });
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoQualityDialog(videoButton, true);
            }
        });
        audioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAudioTrackDialog(audioButton, true);
            }
        });

        // The next-episode, rewind and forward texts start fully transparent.
        if (nextEpisodeText != null) {
            nextEpisodeText.setAlpha(0f);
        }

        if (rewindText != null) {
            rewindText.setAlpha(0f);
        }
        if (forwardText != null) {
            forwardText.setAlpha(0f);
        }


        // Progress is in milliseconds because the listener sets the maximum to the duration once
        // the player is ready; user drags seek directly, and with no player the bar snaps back to
        // 0.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;

                if (player != null) {
                    player.seekTo(progress);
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


        // Starts the first load, which builds the player either directly or after an online sync.
        Create();



    }

    public void Create() {
        // Entry point for the first load; true lets onPlayerUpdate run the online sync and the
        // initial player build.
        onPlayerUpdate(true);
    }

    public void loopRestart() {
        // Restarts the periodic update loop.
        loop.restart();
    }

    /**
     * Refreshes the logo, title and episode labels and arranges the buttons for the video type.
     * With init true, an unsynced type 0 or type 1 video is synced online and the player is built
     * in the callback; a synced type 1 video builds the player only when init is true, while other
     * non-type-2 videos and type 2 videos build it on every call.
     */
    public void onPlayerUpdate(boolean init) {
        Log.w("onPlayerUpdate", "runned");

        try {
            // An empty logo URL is still passed to Glide, which loads nothing into logoImage.
            if (video.getLogoUrl().equals("")) {

                Glide.with(this).load("").encodeQuality(100).diskCacheStrategy(DiskCacheStrategy.ALL).into(logoImage);
            } else {
                Glide.with(this).load(video.getLogoUrl()).encodeQuality(100).diskCacheStrategy(DiskCacheStrategy.ALL).into(logoImage);
            }
        } catch (Exception ignore) {
        }
        if (movieDetailsLayout != null) {
            movieNameText.setText(video.getName());
        }
        if (video.getType() != 2) {
            // The Watched record is reloaded so that initializePlayer's resume decision sees the
            // latest saved progress.
            video.setWatched(databaseHelper.getWatched(video.getId()));
            playPauseButton.requestFocus();
            if (!this.video.isSync() && init) {
                Log.e("onPlayerUpdate", "video is not sync");
                if (init) {
                    // The player is built only after the sync succeeds; on failure an error dialog
                    // is shown and no player is created.
                    this.video.onlineSync(this, new Callback<RawVideoDetails>() {
                        @Override
                        public void onFailure(@NonNull Call<RawVideoDetails> call, @NonNull Throwable t) {
                            Log.w("onPlayerUpdate", "onFailure");
                            AlertTool.create(PlayerNewActivity.this, "ERR::syncVideo", t.getMessage()).setClick(0, null, (dialogInterface, i) -> {
                                    }
                            ).setCancelable(true).show();


                        }

                        @Override
                        public void onResponse(@NonNull Call<RawVideoDetails> call, @NonNull Response<RawVideoDetails> response) {
                            initializePlayer();
                            if (movieDetailsLayout != null && video.getType() == 1) {
                                movieDetailsLayout.setVisibility(View.VISIBLE);
                                Log.w("onPlayerUpdate", "video and movie base is not null");
                                // Indices are zero-based and shown one-based: season 0 and episode
                                // 4 appear as "1" and "5".
                                seasonText.setText(String.format("%1$s", seasonIndex + 1));
                                streamText.setText(String.format("%1$s", episodeIndex + 1));
                            } else {
                                if (movieDetailsLayout != null) {
                                    movieDetailsLayout.setVisibility(View.GONE);
                                    if (tvMenuVideosView != null) {
                                        tvMenuVideosView.setVisibility(View.GONE);
                                    }
                                    if (menuVideosButton != null) {
                                        menuVideosButton.setVisibility(View.GONE);
                                    }
                                    if (skipNextButton != null) {
                                        skipNextButton.setVisibility(View.GONE);
                                    }
                                    if (skipBackButton != null) {
                                        skipBackButton.setVisibility(View.GONE);
                                    }
                                    if (nextEpisodeText != null) {
                                        nextEpisodeText.setVisibility(View.GONE);
                                    }


                                }

                            }
                        }
                    });
                }
            } else {
                if (video.getType() == 1) {
                    movieDetailsLayout.setVisibility(View.VISIBLE);
                    // Siguente and the ending listener rebuild the player before calling this with
                    // init false, so it is not built twice.
                    if (init) {
                        initializePlayer();

                    }




                    Log.w("onPlayerUpdate", "video is series");
                    if (movieDetailsLayout != null) {
                        Log.w("onPlayerUpdate", "video and movie base is not null");
                        seasonText.setText(String.format("%1$s", seasonIndex + 1));
                        streamText.setText(String.format("%1$s", episodeIndex + 1));
                    }


                    Log.e("seasonIndex2", "seasonIndex1 " + seasonIndex);
                    Log.e("streamIndex2", "streamIndex1 " + episodeIndex);
                    Video.Stream streamToPlay;
                    try {
                        // Invalid indices fall back to season 0 and episode 0, and the labels are
                        // updated to match.
                        streamToPlay = video.getSeasonList().get(seasonIndex).getVideos().get(episodeIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                        seasonIndex = 0;
                        episodeIndex = 0;
                        seasonText.setText(String.format("%1$s", seasonIndex + 1));
                        streamText.setText(String.format("%1$s", episodeIndex + 1));
                        streamToPlay = video.getSeasonList().get(seasonIndex).getVideos().get(episodeIndex);
                    }
                    Log.e("seasonIndex2", "seasonIndex2 " + seasonIndex);
                    Log.e("streamIndex2", "streamIndex2 " + episodeIndex);
                } else {

                    // For videos other than type 1 and type 2 the player is built here even when
                    // init is false, then the series-only controls are hidden.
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
                    if (skipNextButton != null) {
                        skipNextButton.setVisibility(View.GONE);
                    }
                    if (skipBackButton != null) {
                        skipBackButton.setVisibility(View.GONE);
                    }
                    if (nextEpisodeText != null) {
                        nextEpisodeText.setVisibility(View.GONE);
                    }
                    Video.Stream streamToPlay = video.getStream();


                }
            }
        } else {
            // Type 2 videos swap the seek buttons for channel buttons and hide play/pause and the
            // loading bar; menuVideosButton ends up hidden because it is set to GONE again below.
            forward30Button.setVisibility(View.GONE);
            replay10Button.setVisibility(View.GONE);
            forwardButton.setVisibility(View.VISIBLE);
            replayButton.setVisibility(View.VISIBLE);
            playPauseButton.setVisibility(View.GONE);
            menuVideosButton.setVisibility(View.VISIBLE);

            if (tvMenuVideosView != null) {
                tvMenuVideosView.setVisibility(View.GONE);
            }
            if (menuVideosButton != null) {
                menuVideosButton.setVisibility(View.GONE);
            }
            if (skipNextButton != null) {
                skipNextButton.setVisibility(View.GONE);
            }
            if (skipBackButton != null) {
                skipBackButton.setVisibility(View.GONE);
            }
            if (nextEpisodeText != null) {
                nextEpisodeText.setVisibility(View.GONE);
            }
            LinearLayout barcargando = findViewById(R.id.progreso);
            barcargando.setVisibility(View.GONE);
            initializePlayer();
        }
    }

    /**
     * Saves track parameters and the start state, stores the server-side ad loader's state and
     * releases the loader and player, then detaches the view and empties the item list. The ad
     * loader is assumed non-null whenever a player exists, since initializePlayer builds both
     * together.
     */
    public void releasePlayer() {
        if (player != null) {
            if (player != null) {
                trackSelectionParameters = player.getTrackSelectionParameters();
            }
            saveTrackState();
            serverSideAdsLoaderState = serverSideAdsLoader.release();
            serverSideAdsLoader = null;
            player.release();
            player = null;
            playerView.setPlayer(/* player= */ null);
            mediaItems = Collections.emptyList();
        }
        // Without a client-side ad loader, the ad overlay views are cleared directly.
        if (imaAdsLoader != null) {
            imaAdsLoader.setPlayer(null);
        } else {
            playerView.getAdViewGroup().removeAllViews();
        }
    }

    public final class PlaybackErrorMessageProvider implements ErrorMessageProvider<PlaybackException> {

        @SuppressLint("StringFormatInvalid")
        @Override
        public Pair<Integer, String> getErrorMessage(PlaybackException e) {
            errorString = getString(R.string.error_generic);
            Throwable cause = e.getCause();
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
// Special case for decoder initialization failures.
                MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) cause;
                // A missing codecInfo means no decoder could be chosen, either because querying
                // decoders failed or because no suitable one, secure or not, exists for the MIME
                // type; otherwise the named decoder failed to start.
                if (decoderInitializationException.codecInfo == null) {
                    if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                        errorString = getString(R.string.error_querying_decoders);
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString = getString(R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                    } else {
                        errorString = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                    }
                } else {
                    errorString = getString(R.string.error_instantiating_decoder, decoderInitializationException.codecInfo.name);
                }


            }
            // A specific decoder message is logged as is; the generic resource text is replaced by
            // the fixed message before it is returned.
            if (!errorString.equals(getString(R.string.error_generic))) {
                Log.e("error", errorString);
            } else {
                errorString = "Error de conexión con el video";
                Log.e("error", getString(R.string.error_generic));
            }
            sinsen.setVisibility(View.VISIBLE);
            logomovil.setVisibility(View.VISIBLE);
            return Pair.create(0, errorString);
        }
    }

    // Listener for player events
    public final class PlayerEventListener implements Player.Listener {

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Log.e("PlayerNewActivityeeee", "playbackState playbackState " + playbackState);
            if (playbackState == Player.STATE_READY) {
                // The duration in milliseconds becomes the seek bar maximum; the int cast keeps
                // only 32 bits of the long value.
                seekBar.setMax((int) player.getDuration());
            }
            if (playbackState == Player.STATE_ENDED) {
                // At the end, a type 2 video does nothing, a type 1 video moves to the next
                // episode or season, and other types delete their progress and close.
                if (video.getType() != 1) {
                    if (!(video.getType() == 2)) {
                        try {
                            // Disabling saving first stops the VideoSave call made by onPause from
                            // storing the finished video again.
                            saveProgressEnabled = false;
                            databaseHelper.delWatched(video.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.e("PlayerActivity", "Player endingeeeee");
                        try {
                            if (!(video.getType() == 2)) {
                                CatalogActivity.actualizolista = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        restauracatalogl = true;

                        onBackPressed();
                    }
                } else {
                    Log.e("PlayerActivity", "Cargaotro");
                    PlayerNewActivity.this.trackedPosition = 0;
                    // Same advance rule as Siguente; when no later episode or season exists,
                    // progress is deleted and the screen closes.
                    if (video.getSeasonList().size() >= seasonIndex + 1) {
                        if (video.getSeasonList().get(seasonIndex).getVideos().size() > episodeIndex + 1) {
                            episodeIndex++;
                            initializePlayer();
                            PlayerNewActivity.this.onPlayerUpdate(false);
                        } else {
                            if (video.getSeasonList().size() > seasonIndex + 1) {
                                seasonIndex++;
                                episodeIndex = 0;
                                initializePlayer();
                                PlayerNewActivity.this.onPlayerUpdate(false);
                            } else {
                                try {
                                    saveProgressEnabled = false;
                                    databaseHelper.delWatched(video.getId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    if (!(video.getType() == 2)) {
                                        CatalogActivity.actualizolista = true;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                restauracatalogl = true;

                                onBackPressed();
                            }
                        }
                    } else {
                        try {
                            saveProgressEnabled = false;
                            databaseHelper.delWatched(video.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (!(video.getType() == 2)) {
                                CatalogActivity.actualizolista = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        restauracatalogl = true;

                        onBackPressed();
                    }
                }
            }
            Log.e("onPlaybackStateChanged", "onPlaybackStateChangedEEEE 4");
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // Falling behind a live window is recovered by jumping to the live default position
            // and preparing again; other errors are only logged.
            if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {

                player.seekToDefaultPosition();
                player.prepare();
            }
            Log.e("onPlayerError", "onPlayerErrorEEEE" + error.errorCode);
        }

        @Override
        @SuppressLint("SwitchIntDef")
        public void onTracksChanged(Tracks tracks) {
            // The same Tracks instance means nothing changed, so the warnings are not repeated.
            if (tracks == currentTracks) {
                return;
            }
            // Shows a warning when video or audio tracks exist but none of them can be played,
            // even when exceeding device capabilities is allowed.
            if (tracks.containsType(C.TRACK_TYPE_VIDEO)
                    && !tracks.isTypeSupported(C.TRACK_TYPE_VIDEO, /* allowExceedsCapabilities= */ true)) {
                showMessageResource(R.string.error_unsupported_video);
            }
            if (tracks.containsType(C.TRACK_TYPE_AUDIO)
                    && !tracks.isTypeSupported(C.TRACK_TYPE_AUDIO, /* allowExceedsCapabilities= */ true)) {
                showMessageResource(R.string.error_unsupported_audio);
            }
            currentTracks = tracks;
        }
    }


}
