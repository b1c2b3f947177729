package com.obneto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;

import com.obneto.app.activity.PlayerVLCActivity;
import com.obneto.app.activity.SplashActivity;
import com.obneto.app.activity.exoplayer.PlayerNewActivity2;
import com.obneto.app.models.Video;
import com.obneto.app.models.panel.RawVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

import java.util.concurrent.TimeUnit;

import stubs.host.Host;
import stubs.host.Screen;
import stubs.server.StubServer;

/**
 * J1 (the splash video) and J23 with its own menus (J27-J30) in PlayerVLCActivity, under LibVLC
 * with its natives as no-ops: no events and no tracks arrive, isPlaying() is false and lengths are 0.
 */
@RunWith(RobolectricTestRunner.class)
public class VlcPlayerJobsTest {
    private Context app;
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Host.up();
        app = RuntimeEnvironment.getApplication();
        // The player preference AccountActivity stores (J33).
        app.getSharedPreferences("shareproductor", Context.MODE_PRIVATE).edit().putString("shareproductor", "VLC").commit();
        // What LoginActivity stores: the user (with its encrypted password) and the active status.
        SignIn.as(server, "rita@example.com", "rita12345", "13", "vlc-jobs-test");
    }

    /** Opens the player as the app does from a details page or an episode (PlayVideoRunnable). */
    private PlayerVLCActivity play(Screen s, Video video, int season, int episode) {
        Util.playerOpen(app, video, season, episode, null);
        for (int i = 0; i < 300 && !(s.current() instanceof PlayerVLCActivity && ((PlayerVLCActivity) s.current()).player != null); i++) {
            s.run(10);
        }
        return (PlayerVLCActivity) s.current();
    }

    /** The address preparePlayer2 computes: the stream or episode URL plus the device and token suffix. */
    private static String computed(Context c, String url) {
        return url + Constants.getIDtotal(c, url);
    }

    @Test
    public void splashVideoGoesToLibVlcOnTheTextureView() throws Exception {
        Screen s = new Screen();
        SplashActivity splash = s.start(SplashActivity.class);
        TextureView surface = splash.findViewById(R.id.player_surface_frame);
        assertNull(surface.getSurfaceTextureListener());
        s.run(1100);
        // Util.createVLCPlayer attached LibVLC's video output to the splash's TextureView; PlaybackTask(0)
        // then sets R.raw.tlf and plays, which the no-op natives accept without showing a frame.
        assertNotNull(surface.getSurfaceTextureListener());
    }

    @Test
    public void movieWithTheVlcPreferencePlaysTheComputedUrlAndTheWatchdogRuns() throws Exception {
        Screen s = new Screen();
        PlayerVLCActivity vlc = play(s, SignIn.title("102", false), -1, -1);
        String url = server.getBaseUrl() + "media/vod/clip.mp4";
        assertEquals(computed(vlc, url), ((Media) vlc.player.getMedia()).getUri().toString());
        assertTrue(vlc.prepared);
        assertEquals(View.GONE, vlc.qualityButton.getVisibility());
        assertEquals(View.GONE, vlc.nextButton.getVisibility());
        assertEquals("Carrera Final", vlc.movieNameText.getText().toString());
        // The 1 s watchdog: a key shows the controls for 10 ticks, then hides them.
        s.key(KeyEvent.KEYCODE_DPAD_UP);
        s.run(1000);
        assertEquals(View.VISIBLE, vlc.controlLayout.getVisibility());
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(View.GONE, vlc.controlLayout.getVisibility());
        // isPlaying() stays false under the no-op natives, so every tick counts as idle: after 60 the logo shows.
        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, vlc.logomovil.getVisibility());
    }

    @Test
    public void nextEpisodeSwapsTheMediaThenAnM3u8EpisodeGoesToExoPlayer() throws Exception {
        Video series = SignIn.title("203", true);
        Screen s = new Screen();
        PlayerVLCActivity vlc = play(s, series, 0, 0);
        MediaPlayer player = vlc.player;
        Media first = (Media) player.getMedia();
        String url = server.getBaseUrl() + "media/vod/clip.mp4";
        assertEquals(computed(vlc, url), first.getUri().toString());
        assertEquals("1", vlc.seasonText.getText().toString());
        assertEquals("1", vlc.streamText.getText().toString());
        // Next: season 1 episode 2, new media on the same player.
        s.click("player_ctrl_skip2");
        assertSame(player, vlc.player);
        assertNotSame(first, player.getMedia());
        assertEquals("2", vlc.streamText.getText().toString());
        // Next again: season 2 episode 1 is HLS, handed to the ExoPlayer activity with the same indexes.
        s.click("player_ctrl_skip2");
        assertTrue(vlc.finalizaentero);
        assertTrue(vlc.isFinishing() || vlc.isDestroyed());
        assertTrue(s.current() instanceof PlayerNewActivity2);
        Intent handed = s.current().getIntent();
        assertEquals(1, handed.getIntExtra("season", -1));
        assertEquals(0, handed.getIntExtra("episode", -1));
        assertSame(series, handed.getSerializableExtra("video"));
    }

    /** The tracks LibVLC would read from a stream with two Spanish and one English audio track. */
    @Implements(Media.class)
    public static class ShadowMediaWithTracks {
        @Implementation
        protected IMedia.Track[] nativeGetTracks() {
            IMedia.Track[] tracks = new IMedia.Track[3];
            String[] languages = {"es", "en", "spa"};
            for (int i = 0; i < 3; i++) tracks[i] = new IMedia.AudioTrack("mp4a", "mp4a", 0, i + 1, 0, 0, 128000, languages[i], "", 2, 48000);
            return tracks;
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = ShadowMediaWithTracks.class)
    public void audioMenuListsTheVlcAudioTracksAndStoresThePick() throws Exception {
        Screen s = new Screen();
        play(s, SignIn.title("102", false), -1, -1);
        s.click("player_tv_ctrl_audio");
        assertTrue(s.texts(), s.texts().contains("[dialog]\n  Seleccionar pista de audio\n  text1: es\n  text1: en\n  text1: spa\n"));
        // The third row is the second Spanish track: the language and its place among the Spanish ones are stored.
        s.click("spa");
        assertNull(s.dialog());
        assertEquals("spa", app.getSharedPreferences("sharedaudio", Context.MODE_PRIVATE).getString("idioma", null));
        assertEquals(1, app.getSharedPreferences("sharedaudio", Context.MODE_PRIVATE).getInt("idiomapos", -1));
    }

    @Test
    public void subtitleMenuOffersDisabledAndClosesOnAPick() throws Exception {
        Screen s = new Screen();
        play(s, SignIn.title("102", false), -1, -1);
        s.click("player_tv_ctrl_subtitle");
        assertTrue(s.texts().contains("Seleccionar sustitulos"));
        s.click("Desactivado");
        assertNull(s.dialog());
    }

    @Test
    public void aTitleTheServerDoesNotKnowShowsTheSyncErrorAndItsButtonClosesThePlayer() throws Exception {
        RawVideo raw = new RawVideo();
        raw.id = "999";
        raw.type = "0";
        raw.title = "Sin datos";
        raw.streamLabel = "HD";
        raw.streamFrom = "mp4";
        raw.streamUrl = server.getBaseUrl() + "media/vod/clip.mp4";
        Screen s = new Screen();
        Util.playerOpen(app, new Video(raw), -1, -1, null);
        for (int i = 0; i < 300 && s.dialog() == null; i++) s.run(10);
        PlayerVLCActivity vlc = (PlayerVLCActivity) s.current();
        assertNull(vlc.player);
        assertTrue(s.texts().contains("ERR::syncVideo"));
        s.click("dialog_success_btn");
        assertTrue(vlc.isFinishing() || vlc.isDestroyed());
    }
}
