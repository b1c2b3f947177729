/*
 * Plays the media items passed through the intent, sending media requests through a data source
 * that adds a decrypted User-Agent header, with IMA ad insertion and a debug text overlay. Between
 * onStop and the next onStart, the activity keeps the player's track parameters, play/pause state,
 * item index and position in fields, so the rebuilt player resumes where the old one stopped.
 * Clicks open the track dialog, cycle the resize mode or leave, and a playback error shows an
 * alert whose button finishes the activity.
 */
package com.obneto.app.activity.exoplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.DebugTextViewHelper;
import com.obneto.app.Certty;
import com.obneto.app.CryptLib;
import com.obneto.app.databinding.PlayerActivityBinding;
import com.obneto.app.models.User;
import com.obneto.app.tools.AlertTool;

import app.exoplayer.helpers.PlayerActivityDismissListener;
import app.exoplayer.helpers.PlayerAdsLoaderProvider;
import app.exoplayer.helpers.PlayerHeaderDataSourceFactory;

/**
 * Plays the media items handed over in the intent (IntentUtil), with the title from the "title"
 * extra. The player is built in onStart and released in onStop; the position, play/pause state
 * and track choices carry over to the next onStart.
 */
public class PlayerActivity extends AppCompatActivity implements View.OnClickListener, StyledPlayerView.ControllerVisibilityListener {

    /**
     * Set in onCreate and cleared in onDestroy, holding the most recently created instance.
     */
    public static Context context;

    public ExoPlayer player;
    public ImaAdsLoader imaAdsLoader;
    /**
     * Set true when the track dialog opens; while it is true, further clicks open no second
     * dialog.
     */
    public boolean isDialogShowing;

    private PlayerActivityBinding binding;
    private DebugTextViewHelper debugViewHelper;
    private TrackSelectionParameters trackSelectionParameters;
    private boolean startAutoPlay = true;
    /**
     * INDEX_UNSET until the first release, meaning no resume point yet; startPosition holds the
     * content position in milliseconds.
     */
    private int startItemIndex = C.INDEX_UNSET;
    private long startPosition = C.TIME_UNSET;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = PlayerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titulo.setText(getIntent().getStringExtra("title"));
        binding.selectTracksButton.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.buttonrezz.setOnClickListener(this);
        binding.playerView.setControllerVisibilityListener(this);
        binding.playerView.requestFocus();
        // Default parameters for the first player; releasePlayer replaces them with the player's
        // own.
        trackSelectionParameters = new TrackSelectionParameters.Builder(this).build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initializePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only when it still points here, so a newer instance keeps its
        // reference.
        if (context == this) {
            context = null;
        }
        super.onDestroy();
    }

    private void initializePlayer() {
        Intent intent = getIntent();
        // Media requests carry the User-Agent stored, encrypted, with the signed-in user; without
        // one, the data source's own User-Agent is sent.
        String[] headerNames = {"User-Agent"};
        String[] headerValues = null;
        try {
            User user = User.fromString(getSharedPreferences("share_iniciosesion", Context.MODE_PRIVATE).getString("user", ""));
            // Any failure, such as no saved user or a failed decryption, is caught and logged,
            // leaving headerValues null.
            headerValues = new String[]{new CryptLib().decrypt(user.getHeader1(), Certty.get(this), user.getHeader2())};
        } catch (Exception e) {
            e.printStackTrace();
        }
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this)
                .setDataSourceFactory(new PlayerHeaderDataSourceFactory(new DefaultHttpDataSource.Factory(), headerNames, headerValues))
                .setLocalAdInsertionComponents(new PlayerAdsLoaderProvider(this), binding.playerView);
        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(mediaSourceFactory)
                .setRenderersFactory(DemoUtil.buildRenderersFactory(this, intent.getBooleanExtra("prefer_extension_decoders", false)))
                .build();
        // Reapplies the track choices that releasePlayer saved.
        player.setTrackSelectionParameters(trackSelectionParameters);
        player.addListener(new PlayerEventListener());
        player.addAnalyticsListener(new EventLogger2());
        // With audio focus handling on, the player reacts to focus changes on its own.
        player.setAudioAttributes(AudioAttributes.DEFAULT, /* handleAudioFocus= */ true);
        player.setPlayWhenReady(startAutoPlay);
        binding.playerView.setPlayer(player);
        debugViewHelper = new DebugTextViewHelper(player, binding.debugTextView);
        debugViewHelper.start();
        // On the first start there is no saved index, so resetPosition is true and playback starts
        // at the default position. After a stop at item 2 and 30000 ms, for example, the seek to
        // (2, 30000) comes before setMediaItems, and resetPosition false keeps that position.
        boolean haveStartPosition = startItemIndex != C.INDEX_UNSET;
        if (haveStartPosition) {
            player.seekTo(startItemIndex, startPosition);
        }
        player.setMediaItems(IntentUtil.createMediaItemsFromIntent(intent), /* resetPosition= */ !haveStartPosition);
        player.prepare();
    }

    private void releasePlayer() {
        if (player != null) {
            trackSelectionParameters = player.getTrackSelectionParameters();
            startAutoPlay = player.getPlayWhenReady();
            startItemIndex = player.getCurrentMediaItemIndex();
            // A negative content position is clamped to 0.
            startPosition = Math.max(0, player.getContentPosition());
            debugViewHelper.stop();
            debugViewHelper = null;
            player.release();
            player = null;
            // Detaches the view, so it holds no released player.
            binding.playerView.setPlayer(null);
        }
        if (imaAdsLoader != null) {
            // The ads loader is detached from the player only when one has been assigned.
            imaAdsLoader.setPlayer(null);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.selectTracksButton) {
            if (!isDialogShowing) {
                isDialogShowing = true;
                // The player exists from onStart to onStop, which covers the time the button can
                // be clicked.
                TrackSelectionDialog.createForPlayer(player, new PlayerActivityDismissListener(this))
                        .show(getSupportFragmentManager(), null);
            }
        } else if (view == binding.back) {
            finish();
        } else if (view == binding.buttonrezz) {
            // Steps through the five resize modes: fit, fixed width, fixed height, fill, zoom.
            binding.playerView.setResizeMode((binding.playerView.getResizeMode() + 1) % 5);
        }
    }

    /**
     * The own buttons show and hide with the player's controls.
     */
    @Override
    public void onVisibilityChanged(int visibility) {
        // The activity's own controls share the visibility of the player's controller.
        binding.controlsRoot.setVisibility(visibility);
    }

    /**
     * The button of the playback error alert: leaves the player.
     */
    public void handleAlertClick() {
        finish();
    }

    private class PlayerEventListener implements Player.Listener {
        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            // The alert shows the error's code name; its button leaves the player, while
            // cancelling just closes the alert and stays.
            AlertTool.create(PlayerActivity.this, "ERR:: ", error.getErrorCodeName())
                    .setClick(0, null, PlayerActivity.this::handleAlertClick)
                    .setCancelable(true)
                    .show();
        }
    }
}
