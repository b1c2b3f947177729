/*
 * Plays one catalogue item (a movie, a season of a series, or a live stream) with ExoPlayer and
 * stores the viewing position in the local database. onCreate reads the Video and the season and
 * episode from the intent, filling them from the stored Watched record when none was given, and
 * for type 2 hands playback to the exoplayer package activity. onStart binds the views, and
 * onPostCreate calls onPlayerUpdate to choose the stream, syncing online first if needed, then
 * calls exoPlayerCreate. The player listener drives the rest: READY enables the track buttons,
 * item transitions and ENDED move sess and epis forward, and network errors retry a few times.
 * sess, epis, stream, exoPlayer and exoPlayerTrackSelector are shared by all of these, so
 * exoPlayerClean must run before exoPlayerCreate builds a new player.
 */
package com.obneto.app.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.base.Preconditions;
import com.obneto.app.Constants;
import com.obneto.app.MyForegroundService;
import com.obneto.app.R;
import com.obneto.app.TrackSelectionDialogBuilder;
import com.obneto.app.Util;
import com.obneto.app.activity.exoplayer.IntentUtil;
import com.obneto.app.database.DatabaseHelper;
import com.obneto.app.models.Video;
import com.obneto.app.models.Watched;
import com.obneto.app.models.panel.RawVideoDetails;
import com.obneto.app.tools.AlertTool;
import com.obneto.app.tools.ExoPlayerTool;

import app.callbacks.StreamSelectListener;
import app.callbacks.ControlsVisibilityListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.videolan.libvlc.FactoryManager;
import org.videolan.libvlc.LibVLCFactory;
import org.videolan.libvlc.MediaFactory;
import org.videolan.libvlc.interfaces.ILibVLCFactory;
import org.videolan.libvlc.interfaces.IMediaFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <h1>Main activity player</h1>
 * <p>
 * Responsable to open player and play video list selected.
 */
public class PlayerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Timer built with loopRestart as its callback and 3000 as its second argument; loopRestart
     * calls restart on this same timer.
     */
    public final Util.TimeOut loop = new Util.TimeOut(this::loopRestart, 3000);
    /**
     * Registered for the close action in onResume and unregistered in onDestroy.
     */
    public CloseAppReceiver closeReceiver = new CloseAppReceiver();
    public ImageButton playButton;
    public StyledPlayerView exoPlayerView;
    public TextView rewindIcon, forwardIcon;
    public LinearLayout movieDetails;
    public TextView movieName, seasonText, streamText;
    public TextView isLive, nextLabel;
    public ImageButton subtitle, audio, video, menuVideos, nextBtn, previousBtn;
    public View subtitleTv, audioTv, videoTv, menuVideosTv;
    public ExoPlayer exoPlayer;
    public DatabaseHelper DB;
    /**
     * Stream currently chosen for playback; onPlayerUpdate sets it to the episode at sess/epis for
     * series, or to Video.getStream() otherwise, and exoPlayerCreate reads its URL and type.
     */
    public Video.Stream stream;
    public boolean hasLoaded = false;
    /**
     * While false, onClick ignores every button, onBackPressed only shows the controller, and
     * onKeyUp handles the D-pad; while true, the reverse holds.
     */
    public boolean isClosing = false;
    /**
     * Network retries made by onPlayerError since the last recovery; STATE_READY resets it to 0
     * when a reconnect dialog was open.
     */
    public int recconectCounter = 0;
    /**
     * Zero-based season index (shown to the user as sess + 1); -1 when the intent gave none and
     * nothing was stored.
     */
    public int sess = -1;
    /**
     * Zero-based episode index within season sess; -1 in the same case as sess.
     */
    public int epis = -1;
    public DefaultTrackSelector exoPlayerTrackSelector;
    public Video Video;
    /**
     * Reconnecting dialog shown by onPlayerError; dismissed and cleared once playback reaches
     * STATE_READY.
     */
    public AlertDialog ad;

    /**
     * Set to this in onCreate; onBackPressed passes it to Constants.CleanVideo.
     */
    public static Context context;


    /**
     * Tears down the current player; exoPlayer must be non-null because release is called without
     * a check. Progress is saved first, since exoPlayerVideoSave reads the position and duration
     * from the player that is about to be released; isFinish is passed on as that method's
     * boolean. isSaveAsFinished reruns onPlayerUpdate so stream follows the new sess/epis, and
     * isStop finishes the activity. Example: the end of a season calls (false, false, false,
     * true), which saves nothing, clears the player, and recomputes stream for the next season.
     */
    public void exoPlayerClean(boolean isStop, boolean isUpdate, boolean isFinish, boolean isSaveAsFinished) {
        // Must precede release; after it, the position and duration are gone.
        if (isUpdate) exoPlayerVideoSave(isFinish);
        exoPlayer.release();
        exoPlayer = null;
        exoPlayerView.setPlayer(null);
        // The selector belongs to the released player, so it is dropped too; exoPlayerCreate
        // builds a new one.
        exoPlayerTrackSelector = null;
        if (isSaveAsFinished) {
            Log.w("exoPlayerClean", "exoPlayerClean");
            onPlayerUpdate();
        }
        if (isStop) {
            finish();
        }
    }

    /**
     * Builds and prepares a new player for the current stream; sess, epis and stream must already
     * be set, which onPlayerUpdate does. The track selector favours Spanish audio and the highest
     * bitrate, even beyond what the device reports it can render. The seek increments of 10000 ms
     * make each seekBack or seekForward move 10 s. Audio attributes are set with handleAudioFocus
     * true, and the player pauses when audio becomes noisy.
     */
    public void exoPlayerCreate() {
        RenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        ((DefaultRenderersFactory) renderersFactory).setExtensionRendererMode(
                DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        exoPlayerTrackSelector = new DefaultTrackSelector(this);
        exoPlayerTrackSelector.setParameters(
                exoPlayerTrackSelector
                        .buildUponParameters()
                        .setForceHighestSupportedBitrate(true)
                        .setExceedRendererCapabilitiesIfNecessary(true)
                        .setExceedAudioConstraintsIfNecessary(true)
                        .setPreferredAudioLanguage("es")
                        .build());
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this)
                .setSeekBackIncrementMs(10000)
                .setSeekForwardIncrementMs(10000)
                .setRenderersFactory(renderersFactory)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setAllowedCapturePolicy(1)
                        .setContentType(3)
                        .build(), true)
                .setHandleAudioBecomingNoisy(true)
                .setTrackSelector(exoPlayerTrackSelector);


        // Live streams are played by the exoplayer package activity instead: one HLS item is built
        // from stream's URL and passed with the title.
        if (Video.getType() == 2) {
            final String mimeType = "application/x-mpegURL";

            List<MediaItem> mediaItems = new ArrayList<>();
            mediaItems.add(new MediaItem.Builder().setUri(stream.getUrl()).setMimeType(mimeType).build());
            Preconditions.checkArgument(!mediaItems.isEmpty());

            final List<MediaItem> finalMediaItems = Collections.unmodifiableList(new ArrayList<>(mediaItems));

            Intent intent = new Intent(this, com.obneto.app.activity.exoplayer.PlayerActivity.class);
            intent.putExtra("prefer_extension_decoders", false);
            intent.putExtra("title", Video.getName());

            IntentUtil.addToIntent(finalMediaItems, intent);
            startActivity(intent);
            finish();
        }

        exoPlayer = playerBuilder.build();
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.setVolume(1F);
        exoPlayer.addListener(listener);
        exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);

        // Movies and live streams get a single media source from ExoPlayerTool. A series gets a
        // playlist of every remaining episode of season sess, starting at epis, so seekToNext and
        // automatic transitions move to the next episode. Example: a season of 5 videos with epis
        // = 2 queues items 2, 3 and 4.
        if (Video.getType() != 1) {
            exoPlayer.setMediaSource(ExoPlayerTool.exoMediaCreate(this, stream.getType(), stream.getUrl()));
            Log.e("canal", stream.getUrl());
        } else
            for (int ii = epis; ii < Video.getSeasonList().get(sess).getVideos().size(); ii++) {
                exoPlayer.addMediaItem(MediaItem.fromUri(Uri.parse(Video.getSeasonList().get(sess).getVideos().get(ii).getUrl())));
            }

        // Resumes an unfinished viewing: movies (type 0) always seek to the saved time, and a
        // series seeks only when the saved season and episode match the one being opened. The seek
        // targets the first queued item, before prepare.
        if (Video.getWatched() != null && !Video.getWatched().isSeen()) {
            Watched watchedData = Video.getWatched();
            if (Video.getType() == 0) exoPlayer.seekTo(watchedData.getTime());
            if (watchedData.getSeason() == sess && watchedData.getEpisode() == epis)
                exoPlayer.seekTo(watchedData.getTime());

        }
        exoPlayerView.setPlayer(exoPlayer);
        exoPlayerView.setControllerVisibilityListener(new ControlsVisibilityListener(this));
        exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        exoPlayerView.setBackgroundColor(0);
        exoPlayerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING);
        exoPlayerView.setControllerShowTimeoutMs(6000);
        // Called last, after the listener and view are attached, so the first state changes reach
        // them.
        exoPlayer.prepare();
    }

    /**
     * Writes a Watched row with the current position and duration; for series (type 1) the row
     * also carries sess and epis so onCreate can restore them. Any exception, including one from a
     * missing player, is caught and printed, so callers continue either way.
     */
    public void exoPlayerVideoSave(boolean isSerie) {
        try {
            Watched watched;
            if (Video.getType() == 1) {
                watched = new Watched(Video,
                        exoPlayer.getCurrentPosition(),
                        exoPlayer.getDuration(),
                        sess,
                        epis,
                        isSerie);
            } else {
                watched = new Watched(Video,
                        exoPlayer.getCurrentPosition(),
                        exoPlayer.getDuration(),
                        isSerie);
            }
            DB.putWatched(watched);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the anonymous listener below a way to pass the activity to AlertTool.
     */
    public PlayerActivity THIS() {
        return this;
    }

    public void loopRestart() {
        loop.restart();
    }

    /**
     * When isClosing is false, the back key only reveals the controller and the activity stays
     * open. Otherwise progress is saved with the finished flag set when the position is past the
     * duration minus Util.toMs(300), the player is released and finished, and the video is cleared
     * through Constants.CleanVideo before the default back handling.
     */
    @Override
    public void onBackPressed() {

        Log.e("Playeracc", "onbackk11");
        if (!isClosing) {
            Log.e("Playeracc", "onback2223");

            exoPlayerView.showController();
        } else {
            Log.e("Playeracc", "onbackt6763");
            if ((exoPlayer != null)) {
                Log.e("Playeracc", "ombasdghad");
                exoPlayerClean(true, true, exoPlayer.getCurrentPosition() > exoPlayer.getDuration() - Util.toMs(300), false);
            }
            Constants.CleanVideo(PlayerActivity.context);
            super.onBackPressed();
        }
    }

    /**
     * Acts only when isClosing is true. Track dialogs return early while getCurrentMappedTrackInfo
     * is null, which is the case before the player has mapped any tracks;
     * ExoPlayerTool.exoTrackIndex then finds the renderer index for the wanted track type.
     */
    @Override
    public void onClick(@NonNull View v) {

        if (isClosing) switch (v.getId()) {
            case R.id.activity_back: {
                onBackPressed();
                break;
            }
            case R.id.player_ctrl_playback:
                if (exoPlayer != null) {
                    if (exoPlayer.isPlaying()) {
                        exoPlayer.pause();
                    } else {
                        exoPlayer.play();
                    }
                }
                break;
            // Next and skip both jump to the following playlist item, which for a series is the
            // next episode.
            case R.id.player_ctrl_next:
            case R.id.player_ctrl_skip:
                exoPlayer.seekToNext();
                break;
            case R.id.player_ctrl_skip_back:
                exoPlayer.seekToPreviousMediaItem();
                break;
            case R.id.player_ctrl_rewind:
                if (exoPlayer != null) exoPlayer.seekBack();
                break;
            case R.id.player_ctrl_forward:
                if (exoPlayer != null) exoPlayer.seekForward();
                break;
            case R.id.player_tv_menu_videos:
            case R.id.player_menu_videos: {
                AlertTool.selector(this, Video).show();
                break;
            }
            case R.id.player_ctrl_subtitle:
            case R.id.player_tv_ctrl_subtitle: {
                if (exoPlayerTrackSelector.getCurrentMappedTrackInfo() == null) break;
                int id = ExoPlayerTool.exoTrackIndex(exoPlayerTrackSelector.getCurrentMappedTrackInfo(), C.TRACK_TYPE_TEXT);
                TrackSelectionDialogBuilder tsdb = new TrackSelectionDialogBuilder(this, "SUBTITLE", exoPlayerTrackSelector, id)
                        .setShowDisableOption(true);
                tsdb.setTheme(R.style.Base_Theme_AppCompat_Dialog_Alert);
                tsdb.build().show();
                break;
            }
            case R.id.player_tv_ctrl_audio:
            case R.id.player_ctrl_audio: {
                if (exoPlayerTrackSelector.getCurrentMappedTrackInfo() == null) break;
                int id = ExoPlayerTool.exoTrackIndex(exoPlayerTrackSelector.getCurrentMappedTrackInfo(), C.TRACK_TYPE_AUDIO);
                TrackSelectionDialogBuilder tsdb = new TrackSelectionDialogBuilder(this, getString(R.string.audio), exoPlayerTrackSelector, id);
                tsdb.setTheme(R.style.Base_Theme_AppCompat_Dialog_Alert);
                tsdb.build().show();
                break;
            }
            case R.id.player_tv_ctrl_video:
            case R.id.player_ctrl_video:
                // For live streams, the video button chooses among streams instead of video
                // tracks. streamNames and videosStrings are filled in the same order, with the
                // current stream appended last to both, so the index the dialog reports to
                // StreamSelectListener matches a stream in videosStrings.
                if (Video.getType() == 2) {

                    List<CharSequence> streamNames = new ArrayList<>();
                    List<Video.Stream> videosStrings = Video.getStreamList();
                    for (Video.Stream stream : Video.getStreamList()) {
                        streamNames.add(stream.getName());
                    }
                    streamNames.add(Video.getStream().getName());
                    videosStrings.add(Video.getStream());

                    new AlertDialog.Builder(this)
                            .setTitle(R.string.video)
                            .setItems(streamNames.toArray(new CharSequence[0]), new StreamSelectListener(this, videosStrings))
                            .show();
                    break;
                } else {
                    if (exoPlayerTrackSelector.getCurrentMappedTrackInfo() == null) break;
                    int id = ExoPlayerTool.exoTrackIndex(exoPlayerTrackSelector.getCurrentMappedTrackInfo(), C.TRACK_TYPE_VIDEO);
                    TrackSelectionDialogBuilder tsdb = new TrackSelectionDialogBuilder(this, getString(R.string.video), exoPlayerTrackSelector, id);
                    tsdb.setTheme(R.style.Base_Theme_AppCompat_Dialog_Alert);
                    tsdb.build().show();
                    break;
                }

        }
    }

    /**
     * When the views were never bound (playButton is null), the layout is inflated again, onStart
     * binds the views, and onPlayerUpdate refreshes the labels and stream; the default handling
     * runs afterwards in every case.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

        if (playButton == null) {
            setContentView(R.layout.activity_player);
            this.onStart();
            Log.w("onConfigurationChanged", "onConfigurationChanged");
            this.onPlayerUpdate();
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Installed before anything else so failures during the rest of onCreate reach this
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(new Util.UncaughtHandler(this));
        // Registers the LibVLC media and library factories with FactoryManager.
        FactoryManager.registerFactory(IMediaFactory.factoryId, new MediaFactory());
        FactoryManager.registerFactory(ILibVLCFactory.factoryId, new LibVLCFactory());

        context = this;
        // Init the activity
        super.onCreate(savedInstanceState);
        Log.e("player", "onCreate");

        // Prepare
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_player);
        // Configure database
        DB = new DatabaseHelper(this);


        CatalogActivity.actualizolista = true;
        // Get video data
        Video = (Video) getIntent().getSerializableExtra("video");

        sess = getIntent().getIntExtra("season", -1);
        epis = getIntent().getIntExtra("episode", -1);
        Video.setWatched(DB.getWatched(Video.getId()));
        // A stored Watched record supplies the season and episode only when the caller gave none
        // (-1), so an explicit choice from the caller wins.
        if (Video.getWatched() != null && sess == -1) {
            sess = Video.getWatched().getSeason();
            epis = Video.getWatched().getEpisode();
        }
        try {

            // Live streams are handed off to the exoplayer package activity as a single HLS item,
            // together with the title and the original video extra, and this activity finishes.
            if (Video.getType() == 2) {
                Log.e("estaesurl",Video.getStream().getUrl());
                final String mimeType = "application/x-mpegURL";


                List<MediaItem> mediaItems = new ArrayList<>();
                mediaItems.add(new MediaItem.Builder().setUri(Video.getStream().getUrl()).setMimeType(mimeType).build());
                Preconditions.checkArgument(!mediaItems.isEmpty());

                final List<MediaItem> finalMediaItems = Collections.unmodifiableList(new ArrayList<>(mediaItems));

                Intent intent = new Intent(this, com.obneto.app.activity.exoplayer.PlayerActivity.class);
                intent.putExtra("prefer_extension_decoders", false);
                intent.putExtra("title", Video.getName());
                intent.putExtra("video", getIntent().getSerializableExtra("video"));

                IntentUtil.addToIntent(finalMediaItems, intent);
                startActivity(intent);
                finish();
            } else {
              int fff= Video.getType();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        Log.e("player", "onDestroy");
        try {
            unregisterReceiver(closeReceiver);
        } catch (IllegalArgumentException e) {
            // Not registered when the activity finished before onResume.
        }

        // A player that is still alive is saved and released here, with the same near-end test
        // used by onBackPressed.
        if (exoPlayer != null) {
            exoPlayerClean(true, true, exoPlayer.getCurrentPosition() > exoPlayer.getDuration() - Util.toMs(300), false);
        }

        super.onDestroy();
    }

    /**
     * D-pad keys are handled only while isClosing is false. Left and right seek 10 s, but only
     * during playback. Each flashes its own icon and hides the opposite one at once, so only one
     * icon shows. Center pauses and moves focus to the play button, and any other key just shows
     * the controller. The event is always passed on to super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {


        if (!isClosing) {
            Log.e("tolelune", keyCode + " verano ");
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (exoPlayer != null && exoPlayer.isPlaying()) {

                        Util.animate(rewindIcon, View.ALPHA, Util.DOWN_INTERPOLATOR, 0.3F, 1F, 150, false);
                        if (forwardIcon.getAlpha() > 0.1F) {
                            forwardIcon.setAlpha(0);
                        }
                        exoPlayer.seekBack();
                        Log.e("tolelune", "sabado");
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (exoPlayer != null && exoPlayer.isPlaying()) {

                        Util.animate(forwardIcon, View.ALPHA, Util.DOWN_INTERPOLATOR, 0.3F, 1F, 150, false);
                        if (rewindIcon.getAlpha() > 0.1F) {
                            rewindIcon.setAlpha(0);
                        }
                        exoPlayer.seekForward();
                        Log.e("tolelune", "lunes");
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    if (exoPlayer != null && exoPlayer.isPlaying()) {
                        exoPlayerView.showController();
                        playButton.requestFocus();
                        exoPlayer.pause();
                    }
                    break;
                default:
                    exoPlayerView.showController();
                    break;
            }
        } else {
            Log.e("tolelune", "vacasiones");
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        Log.e("player", "onPause");
        // A finishing activity is left alone, since onDestroy will save and release the player.
        if (!isFinishing()) {
            if (exoPlayer != null) {
                exoPlayer.pause();
            }
        }
        super.onPause();
    }

    /**
     * Chooses stream from Video, sess and epis and refreshes the related UI. It must run after
     * onStart, because it uses the bound views without checks. If the video is not yet synced, it
     * starts an online sync; onResponse reruns this method and onPostCreate(null), which then
     * creates the player. For a series, it resets sess and epis to 0 when either is out of range.
     * Example: with 2 seasons and sess = 3, size 2 < 4, so playback starts at season 1, episode 1.
     */
    public void onPlayerUpdate() {
        Log.w("onPlayerUpdate", "runned");
        DefaultTimeBar tm = findViewById(R.id.exo_progress);

        // getColor(int) on Context exists from API 23 (M), hence the guard.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tm.setUnplayedColor(getColor(R.color.colorText));
            tm.setBufferedColor(getColor(R.color.colorAccent));
            tm.setPlayedColor(getColor(R.color.colorPrimary));
        }

        if (movieDetails != null) {
            movieName.setText(Video.getName());
        }

        // Refreshed so later reads see the latest stored progress.
        Video.setWatched(DB.getWatched(Video.getId()));


        playButton.requestFocus();
        isLive.setVisibility(Video.getType() == 2 ? View.VISIBLE : View.GONE);

        // Update the current stream
        if (!Video.isSync()) {
            Log.w("onPlayerUpdate", "video is not sync");
            Video.onlineSync(this, new Callback<RawVideoDetails>() {
                @Override
                public void onFailure(@NonNull Call<RawVideoDetails> call, @NonNull Throwable t) {
                    Log.w("onPlayerUpdate", "onFailure");
                    // A failed sync shows the error, and its button leaves through onBackPressed.
                    AlertTool.create(PlayerActivity.this, "ERR::syncVideo", t.getMessage())
                            .setClick(
                                    0,
                                    null,
                                    (listener) -> {
                                        PlayerActivity.this.onBackPressed();
                                    })
                            .setCancelable(true)
                            .show();
                }

                @Override
                public void onResponse(
                        @NonNull Call<RawVideoDetails> call, @NonNull Response<RawVideoDetails> response) {
                    Log.w("onPlayerUpdate", "onResponse");
                    PlayerActivity.this.onPlayerUpdate();
                    onPostCreate(null);
                }
            });
        } else if (Video.getType() == 1) {
            Log.w("onPlayerUpdate", "video is series");
            // Update the ui
            if (movieDetails != null) {
                Log.w("onPlayerUpdate", "video and movie base is not null");


                seasonText.setText(String.format("%1$s", this.sess + 1));
                streamText.setText(String.format("%1$s", this.epis + 1));
            }
            // Get the correct sess and ends
            try {
                if (Video.getSeasonList() != null) {

                    // Out-of-range season: size 2 with sess 2 gives 2 < 3, so both indexes reset
                    // and the labels show 1.
                    if (Video.getSeasonList().size() < this.sess + 1) {
                        this.sess = 0;
                        this.epis = 0;
                        seasonText.setText(String.format("%1$s", 0 + 1));
                        streamText.setText(String.format("%1$s", 0 + 1));

                    }

                    // The same reset for an episode index past the end of the chosen season.
                    if (Video.getSeasonList().get(sess).getVideos().size() < this.epis + 1) {
                        this.sess = 0;
                        this.epis = 0;
                        seasonText.setText(String.format("%1$s", 0 + 1));
                        streamText.setText(String.format("%1$s", 0 + 1));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.sess = 0;
                this.epis = 0;
                seasonText.setText(String.format("%1$s", 0 + 1));
                streamText.setText(String.format("%1$s", 0 + 1));
            }

            stream = Video.getSeasonList().get(this.sess).getVideos().get(this.epis);
        } else {
            // Movies and other non-series types hide the season, episode and navigation controls
            // that only series use.
            Log.w("onPlayerUpdate", "video is movie");
            if (movieDetails != null) {
                movieDetails.setVisibility(View.GONE);
            }
            if (menuVideosTv != null) {
                menuVideosTv.setVisibility(View.GONE);
            }
            // Update mobile ui
            if (menuVideos != null) {
                menuVideos.setVisibility(View.GONE);
            }
            if (nextBtn != null) {
                nextBtn.setVisibility(View.GONE);
            }
            if (previousBtn != null) {
                previousBtn.setVisibility(View.GONE);
            }
            if (nextLabel != null) {
                nextLabel.setVisibility(View.GONE);
            }
            stream = Video.getStream();
        }
    }

    /**
     * The track buttons start disabled, and STATE_READY in the listener enables them again once
     * tracks exist. The player is built only when Video is synced; otherwise the sync started by
     * onPlayerUpdate calls this method again after its response.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (subtitle != null) subtitle.setEnabled(false);
        if (audio != null) audio.setEnabled(false);
        if (video != null) video.setEnabled(false);
        if (subtitleTv != null) subtitleTv.setEnabled(false);
        if (audioTv != null) audioTv.setEnabled(false);
        if (videoTv != null) videoTv.setEnabled(false);
        Log.w("onPostCreate", "onPostCreate");

        onPlayerUpdate();
        if (Video.isSync()) {
            exoPlayerCreate();
        }

    }

    @Override
    public void onResume() {
        Log.e("player", "onResume");
        // Registered on every resume and removed in onDestroy; the catch there covers the case
        // where this never ran.
        registerReceiver(closeReceiver, new IntentFilter("com.example.CLOSE_APP"));
        // Starts MyForegroundService only when Constants.isServiceRunning reports it is not
        // already running.
        boolean est = Constants.isServiceRunning(MyForegroundService.class, PlayerActivity.this);
        if (!est)
            this.startService(new Intent(this, MyForegroundService.class));

        if (exoPlayer != null) {
            exoPlayer.play();
        }

        // Playback resumes here after onPause paused it.
        super.onResume(); // Siempre llama a la superclase al final
    }

    @Override
    public void onStart() {

        super.onStart();
        // Finds every view in the current layout; onConfigurationChanged calls this again after
        // inflating it afresh. Fields whose id is missing from the layout are left null, which the
        // null checks elsewhere allow for.
        playButton = findViewById(R.id.player_ctrl_playback);
        exoPlayerView = findViewById(R.id.exoPlayerView);
        isLive = findViewById(R.id.player_live);
        nextLabel = findViewById(R.id.player_ctrl_next);
        subtitle = findViewById(R.id.player_ctrl_subtitle);
        audio = findViewById(R.id.player_ctrl_audio);
        video = findViewById(R.id.player_ctrl_video);
        menuVideos = findViewById(R.id.player_menu_videos);
        nextBtn = findViewById(R.id.player_ctrl_skip);
        previousBtn = findViewById(R.id.player_ctrl_skip_back);

        subtitleTv = findViewById(R.id.player_tv_ctrl_subtitle);
        audioTv = findViewById(R.id.player_tv_ctrl_audio);
        videoTv = findViewById(R.id.player_tv_ctrl_video);
        menuVideosTv = findViewById(R.id.player_tv_menu_videos);
        rewindIcon = findViewById(R.id.player_base_rewind);
        forwardIcon = findViewById(R.id.player_base_forward);

        movieDetails = findViewById(R.id.player_movie_details);
        movieName = findViewById(R.id.player_movie_details_name);

        seasonText = findViewById(R.id.player_movie_details_season);
        streamText = findViewById(R.id.player_movie_details_stream);

        ImageButton avanzar = findViewById(R.id.forward30);
        ImageButton retroceder = findViewById(R.id.replay10);

        // Three forward seeks of 10000 ms each move 30 s, matching the button's id.
        avanzar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (exoPlayer != null) {
                    exoPlayer.seekForward();
                    exoPlayer.seekForward();
                    exoPlayer.seekForward();
                }
            }
        });

        // One back seek of 10000 ms, matching the replay10 id.
        retroceder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (exoPlayer != null) exoPlayer.seekBack();
            }
        });

        // Hidden until a D-pad seek animates them in.
        if (nextLabel != null) nextLabel.setAlpha(0);
        if (rewindIcon != null) rewindIcon.setAlpha(0);
        if (forwardIcon != null) forwardIcon.setAlpha(0);


    }

    @Override
    public void onStop() {
        Log.e("player", "onStop");
        super.onStop();
    }

    // =============================================================================================
    // EXOPLAYER
    // =============================================================================================

    public final Player.Listener listener = new Player.Listener() {

        @Override
        public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        }

        @Override
        public void onAudioSessionIdChanged(int i) {
        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        }

        @Override
        public void onCues(CueGroup cueGroup) {
        }

        @Override
        public void onCues(List cues) {
        }

        @Override
        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        }

        @Override
        public void onDeviceVolumeChanged(int i, boolean b) {
        }

        @Override
        public void onEvents(Player player, Player.Events events) {
        }

        @Override
        public void onIsLoadingChanged(boolean b) {
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // Keeps the play button icon in step with the actual state, including pauses that come
            // from the player itself.
            playButton.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
        }

        @Override
        public void onLoadingChanged(boolean b) {
        }

        @Override
        public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        }

        @Override
        public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {

            if (exoPlayer != null) {
                if (!exoPlayer.isLoading()) {

                    exoPlayerVideoSave(true);


                }
                if (nextBtn != null) {
                    nextBtn.setEnabled(exoPlayer.hasNextMediaItem());
                }

                if (previousBtn != null) {
                    previousBtn.setEnabled(exoPlayer.hasPreviousMediaItem());
                }
                if (!exoPlayer.hasNextMediaItem() && reason != Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                    return;
                }
                // epis advances when the player still has a following item or playback moved on
                // by itself. Otherwise the method returns before onPlayerUpdate, leaving sess,
                // epis and stream as they are.
                epis += 1;
            }
            Log.w("PlayerActivity", "Player ending");
            onPlayerUpdate();
        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        }

        @Override
        public void onMetadata(Metadata metadata) {
        }

        @Override
        public void onPlayWhenReadyChanged(boolean b, int i) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onPlaybackStateChanged(int i) {
            switch (i) {
                // Tracks are mapped once the player is ready, so the track buttons disabled in
                // onPostCreate become usable. A successful recovery also closes the reconnect
                // dialog and restarts the retry count.
                case Player.STATE_READY:
                    if (subtitle != null) subtitle.setEnabled(true);
                    if (audio != null) audio.setEnabled(true);
                    if (video != null) video.setEnabled(true);
                    if (subtitleTv != null) subtitleTv.setEnabled(true);
                    if (audioTv != null) audioTv.setEnabled(true);
                    if (videoTv != null) videoTv.setEnabled(true);
                    if (nextBtn != null) nextBtn.setEnabled(exoPlayer.hasNextMediaItem());
                    if (previousBtn != null)
                        previousBtn.setEnabled(exoPlayer.hasPreviousMediaItem());

                    if (ad != null) {
                        ad.dismiss();
                        ad = null;
                        recconectCounter = 0;
                    }
                    break;
                case Player.STATE_ENDED:


                    // A movie or stream that ends is saved with the finished flag set, released,
                    // and the activity finishes.
                    if (Video.getType() != 1) {
                        exoPlayerClean(true, true, true, false);
                        Log.e("PlayerActivity", "Player endingeeeee");

                    } else {


                        // A series moves to the first episode of the next season and rebuilds the
                        // player, unless no season is left. exoPlayerClean runs onPlayerUpdate
                        // (isSaveAsFinished) before exoPlayerCreate, so stream and the indexes are
                        // checked first. Example: with 3 seasons, the end of sess 1 gives sess 2 <
                        // 3 and plays on; the end of sess 2 gives 3, so the activity closes.
                        sess += 1;
                        if (sess < Video.getSeasonList().size()) {
                            epis = 0;
                            exoPlayerClean(false, false, false, true);
                            exoPlayerCreate();
                            Log.e("PlayerActivity", "Player ending");

                        } else {

                            exoPlayerClean(true, true, true, false);

                        }
                    }

                    break;
                case Player.STATE_BUFFERING:
                    break;
                case Player.STATE_IDLE:
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int i) {

        }

        @Override
        @SuppressLint("SwitchIntDef")
        public void onPlayerError(@NonNull PlaybackException error) {

            // Network failures are retried by preparing the same player again, with a dialog shown
            // while it reconnects; any other error code goes straight to the error dialog. The
            // counter starts at 0, so errors one to four retry (counter 1 to 4) and the fifth sees
            // 4 > 3 and shows the error.
            switch (error.errorCode) {
                case PlaybackException.ERROR_CODE_REMOTE_ERROR:
                case PlaybackException.ERROR_CODE_TIMEOUT:
                case PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS:
                case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED:
                case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT:
                    // Closes any earlier reconnect dialog before the next one is shown or the
                    // error appears.
                    if (ad != null) {
                        ad.dismiss();
                    }

                    if (recconectCounter > 3) {
                        showPlayerError(
                                error.getMessage(),
                                error.errorCode,
                                error.getCause());
                    } else {
                        ad =
                                AlertTool.create(
                                        PlayerActivity.this,
                                        R.string.connection_lost,
                                        R.string.reconnecting).setCancelable(true)
                                        .show();
                        exoPlayer.prepare();
                        recconectCounter += 1;
                    }
                    break;
                default:
                    showPlayerError(
                            error.getMessage(),
                            error.errorCode,
                            error.getCause());
                    break;
            }
        }


        @Override
        public void onPlayerErrorChanged(PlaybackException error) {
        }

        // Shows the error code, message and cause; the dialog's button finishes the activity.
        private void showPlayerError(String message, int errorCode, Throwable cause) {
            AlertTool.create(
                    THIS(),
                    "ERR::" + errorCode,
                    message + "\n\nCause:" + cause)
                    .setClick(0, null, (p0) -> finish()).setCancelable(true)
                    .show();

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onPositionDiscontinuity(
                @NonNull Player.PositionInfo oldPosition,
                @NonNull Player.PositionInfo newPosition,
                int reason) {
            // Each discontinuity calls exit on the pending timeout before storing a new 2000
            // timeout in its place, so at most one is held at a time.
            if (positionTimeOut != null) positionTimeOut.exit();
            positionTimeOut = Util.timeout(
                    () -> {
                    }
                    , 2000);
        }

        @Override
        public void onRenderedFirstFrame() {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        }

        @Override
        public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
        }

        @Override
        public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
        }

        @Override
        public void onVolumeChanged(float volume) {
        }
    };

    /**
     * Set by onPositionDiscontinuity; it holds the last timeout so the next discontinuity can exit
     * it.
     */
    public Util.TimeOut positionTimeOut;

    /**
     * On the close broadcast registered in onResume, finishAffinity closes this task's activities
     * and System.exit(0) then ends the process.
     */
    private class CloseAppReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.example.CLOSE_APP")) {
                // Cierra la actividad y la aplicación
                finishAffinity(); // Cierra todas las actividades
                System.exit(0); // O puedes cerrar todo el proceso
            }
        }
    }
}
