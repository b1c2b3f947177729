package com.obneto.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.obneto.app.activity.LoginActivity;
import com.obneto.app.activity.PlayerVLCActivity;
import com.obneto.app.activity.exoplayer.PlayerNewActivity2;
import com.obneto.app.database.DatabaseHelper;
import com.obneto.app.models.User;
import com.obneto.app.models.Video;
import com.obneto.app.models.Watched;
import com.obneto.app.models.panel.RawVideo;
import com.obneto.app.models.panel.RawVideoDetails;
import com.obneto.app.tools.ParseTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stubs.host.Host;
import stubs.host.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playback jobs J21, J22, J24-J31: the router, PlayerNewActivity2 and its controls, over the stub server's media. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Screen s = new Screen();
    private User user;

    /** A logged-in, paid user (userId 10) on a fixed device, stored as the login screen stores it. */
    @Before
    public void signIn() throws Exception {
        StubServer server = Host.up();
        user = SignIn.as(server, "pablo@example.com", "pablo12345", "10", "player-tests");
    }

    private <T> T await(AtomicReference<T> ref) {
        for (int i = 0; i < 500 && ref.get() == null; i++) s.run(10);
        assertNotNull(ref.get());
        return ref.get();
    }

    private Video details(String id, String type) {
        AtomicReference<Video> v = new AtomicReference<>();
        Network.Client.getVideoDetails(id, type, app, new Callback<RawVideoDetails>() {
            public void onResponse(Call<RawVideoDetails> c, Response<RawVideoDetails> r) {
                v.set(new Video(r.body()));
            }

            public void onFailure(Call<RawVideoDetails> c, Throwable t) {
            }
        });
        return await(v);
    }

    private List<Video> channels() {
        AtomicReference<List<Video>> v = new AtomicReference<>();
        Network.Client.getTv(app, new Callback<List<RawVideo>>() {
            public void onResponse(Call<List<RawVideo>> c, Response<List<RawVideo>> r) {
                v.set(ParseTool.toVideos(r.body()));
            }

            public void onFailure(Call<List<RawVideo>> c, Throwable t) {
            }
        });
        return await(v);
    }

    /** The screen the router is called from (the details page or the catalogue in the app). */
    private Activity host() {
        return s.current() != null ? s.current() : s.start(Activity.class);
    }

    private Activity opened() {
        for (int i = 0; i < 300 && s.current().getClass() == Activity.class; i++) s.run(10);
        return s.current();
    }

    /** Opens a title the way the details page does and lets it play until READY. */
    private PlayerNewActivity2 play(Video video, int season, int episode) {
        Util.playerOpen(host(), video, season, episode, new LoadingDialog(host()));
        PlayerNewActivity2 a = (PlayerNewActivity2) opened();
        ready(a);
        return a;
    }

    private void ready(PlayerNewActivity2 a) {
        for (int i = 0; i < 500 && (a.player == null || a.player.getPlaybackState() != Player.STATE_READY); i++) s.run(10);
        assertEquals(Player.STATE_READY, a.player.getPlaybackState());
    }

    private void drag(PlayerNewActivity2 a, long ms) {
        shadowOf(a.seekBar).getOnSeekBarChangeListener().onProgressChanged(a.seekBar, (int) ms, true);
        s.run(100);
    }

    // J21: HLS titles open ExoPlayer, other files VLC unless ExoPlayer is the stored choice.
    @Test
    public void routerPicksThePlayer() {
        Util.playerOpen(host(), details("101", "video"), new LoadingDialog(host()));
        assertTrue(opened() instanceof PlayerNewActivity2);
        s.current().finish();
        s.run(100);
        Util.playerOpen(host(), details("102", "video"), new LoadingDialog(host()));
        assertTrue(opened() instanceof PlayerVLCActivity);
        s.current().finish();
        s.run(100);
        app.getSharedPreferences("shareproductor", 0).edit().putString("shareproductor", "EXOPLAYER").commit();
        Util.playerOpen(host(), details("105", "video"), new LoadingDialog(host()));
        assertTrue(opened() instanceof PlayerNewActivity2);
    }

    // J21 rule: without a stored user the play goes to the login screen.
    @Test
    public void playWithoutUserGoesToLogin() {
        Video video = details("101", "video");
        app.getSharedPreferences("share_iniciosesion", 0).edit().clear().commit();
        Util.playerOpen(host(), video, new LoadingDialog(host()));
        s.run(300);
        boolean login = false;
        // The session service, started by the screens, may also go to login and clear the task.
        for (int i = 0; i < 3 && s.current() != null && s.current().getClass() != Activity.class; i++) {
            login |= s.current() instanceof LoginActivity;
            s.current().finish();
            s.run(50);
        }
        assertTrue(login);
    }

    // J21 rule: a failed session re-check only shows the retry dialog; the player still opens.
    @Test
    public void failedSessionCheckStillPlays() {
        Video video = details("101", "video");
        user.setToken("expired");
        app.getSharedPreferences("share_iniciosesion", 0).edit().putString("user", user.toString()).commit();
        Util.playerOpen(host(), video, new LoadingDialog(host()));
        assertTrue(opened() instanceof PlayerNewActivity2);
        s.run(500);
        assertTrue(s.texts(), s.texts().contains(app.getString(R.string.err_conn_lost_name)));
    }

    // J22: the HLS stream reaches READY, its position advances and the labels follow it every second.
    @Test
    public void playsAndTheProgressAdvances() {
        PlayerNewActivity2 a = play(details("101", "video"), -1, -1);
        long start = a.player.getCurrentPosition();
        s.run(2500);
        assertTrue(a.player.getCurrentPosition() > start + 1500);
        assertEquals("00:20:00", a.durationTextView.getText().toString());
        assertEquals(PlayerNewActivity2.formathora(a.resumePosition), a.positionTextView.getText().toString());
        assertTrue(a.resumePosition > 2000);
    }

    // J24: live channels switch with the channel buttons, and with the D-pad once no control holds the focus
    // (here after locking the screen), wrapping at both ends.
    @Test
    public void liveChannelsSwitch() {
        List<Video> list = channels();
        Util.playerOpen(host(), list.get(0), list, new LoadingDialog(host()));
        PlayerNewActivity2 a = (PlayerNewActivity2) opened();
        ready(a);
        assertEquals(list.get(0).getName(), a.nameTextView.getText().toString());
        s.click("forward");
        assertEquals(list.get(1).getName(), a.nameTextView.getText().toString());
        assertTrue(ShadowToast.showedToast(list.get(1).getName()));
        s.click("replay");
        s.click("replay");
        assertEquals(list.get(list.size() - 1).getName(), a.nameTextView.getText().toString());
        a.lockButton.performLongClick();
        s.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(list.get(0).getName(), a.nameTextView.getText().toString());
        s.key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(list.get(list.size() - 1).getName(), a.nameTextView.getText().toString());
        ready(a);
        assertEquals(list.get(list.size() - 1).getStream().getUrl(), a.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    // J26: leaving saves the position; past the end margin the entry is removed instead.
    @Test
    public void progressIsSavedAndClearedNearTheEnd() {
        Video video = details("101", "video");
        PlayerNewActivity2 a = play(video, -1, -1);
        s.run(1000);
        drag(a, 300000);
        s.run(1500);
        s.click("activity_back");
        Watched w = new DatabaseHelper(app).getWatched("101");
        assertTrue(w.getTime() >= 300000 && w.getTime() < 305000);
        a = play(video, -1, -1);
        s.run(1000);
        drag(a, 1200000 - 300000);
        s.run(1500);
        s.click("activity_back");
        assertNull(new DatabaseHelper(app).getWatched("101"));
    }

    // J25: a stored position is used again when the title is opened.
    @Test
    public void resumesFromTheSavedPosition() {
        Video video = details("101", "video");
        new DatabaseHelper(app).putWatched(new Watched(video, 240000, 1200000, true));
        PlayerNewActivity2 a = play(video, -1, -1);
        s.run(1500);
        assertTrue(a.player.getCurrentPosition() >= 240000);
    }

    // J27: at the end of an episode the next one starts; after the last one the player closes.
    @Test
    public void nextEpisodeAtTheEnd() {
        Video series = details("201", "video");
        PlayerNewActivity2 a = play(series, 0, 0);
        drag(a, a.player.getDuration() - 500);
        s.run(1500);
        assertEquals(1, a.episodeIndex);
        assertEquals("2", a.streamTextView.getText().toString());
        s.click("player_ctrl_skip2");
        assertEquals(1, a.seasonIndex);
        assertEquals(0, a.episodeIndex);
        s.click("player_ctrl_skip2");
        ready(a);
        drag(a, a.player.getDuration() - 500);
        s.run(1500);
        assertTrue(a.isFinishing());
        assertNull(new DatabaseHelper(app).getWatched("201"));
    }

    /** Movie 105 under the ExoPlayer choice: the track list comes from the conversion service. */
    private PlayerNewActivity2 playConverted() {
        app.getSharedPreferences("shareproductor", 0).edit().putString("shareproductor", "EXOPLAYER").commit();
        return play(details("105", "video"), -1, -1);
    }

    // J28: the audio dialog lists the stream's audio tracks; a choice rebuilds the stream and is stored.
    @Test
    public void audioTrackChoice() {
        PlayerNewActivity2 a = playConverted();
        assertTrue(a.urrllerik.contains("&index=0,1&type=video"));
        s.click("player_ctrl_audio");
        ListView list = (ListView) ((ViewGroup) s.find("Español").getParent());
        assertEquals(2, list.getCount());
        assertEquals("English", list.getItemAtPosition(1));
        list.performItemClick(null, 1, 1);
        s.run(50);
        assertTrue(a.urrllerik.contains("&encoders=h264,aac,&index=0,2&type=video"));
        assertEquals("eng", app.getSharedPreferences("sharedaudio", 0).getString("idioma", ""));
        ready(a);
        assertEquals(a.urrllerik, a.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    // J29: the subtitle dialog lists the stream's text tracks and a pick selects one.
    @Test
    public void subtitleChoice() {
        PlayerNewActivity2 a = playConverted();
        s.run(1000);
        s.click("player_ctrl_subtitle");
        String texts = s.texts();
        assertTrue(texts, texts.contains("es") && texts.contains("en"));
        s.click("en");
        assertNull(s.dialog());
        s.run(500);
        assertTrue(a.player.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_TEXT));
        assertFalse(a.player.getTrackSelectionParameters().overrides.isEmpty());
    }

    // J30: the quality dialog lists the stream's video tracks.
    @Test
    public void qualityDialogListsVideoTracks() {
        play(details("101", "video"), -1, -1);
        s.click("player_ctrl_video");
        Dialog d = s.dialog();
        assertNotNull(d);
        assertTrue(s.texts(), s.texts().contains("Seleccionar calidad de Video") && s.texts().contains("160 × 90"));
    }

    // J31: play/pause, seeks, lock, volume and back act on the player.
    @Test
    public void transportControls() {
        PlayerNewActivity2 a = play(details("101", "video"), -1, -1);
        s.click("player_ctrl_playback");
        assertFalse(a.player.getPlayWhenReady());
        s.click("player_ctrl_playback");
        assertTrue(a.player.getPlayWhenReady());
        long before = a.player.getCurrentPosition();
        s.click("forward30");
        assertTrue(a.player.getCurrentPosition() >= before + 30000);
        before = a.player.getCurrentPosition();
        s.click("replay10");
        assertTrue(a.player.getCurrentPosition() <= before - 14000);
        a.lockButton.performLongClick();
        assertTrue(a.screenLocked);
        assertEquals(View.GONE, a.controlView.getVisibility());
        s.key(KeyEvent.KEYCODE_DPAD_UP);
        TextView bar = ShadowToast.getLatestToast().getView().findViewById(R.id.volumeTextView);
        assertEquals(50, bar.getText().length());
        s.click("activity_back");
        assertTrue(a.isFinishing());
    }

    // J22 error path: the ExoPlayer choice on a plain file whose address gives no track list leaves the player.
    @Test
    public void trackListErrorLeavesThePlayer() {
        app.getSharedPreferences("shareproductor", 0).edit().putString("shareproductor", "EXOPLAYER").commit();
        PlayerNewActivity2.context = null;
        Util.playerOpen(host(), details("102", "video"), new LoadingDialog(host()));
        s.run(2000);
        PlayerNewActivity2 a = (PlayerNewActivity2) PlayerNewActivity2.context;
        assertTrue(a.isFinishing());
        assertTrue(s.current().getClass() == Activity.class);
        assertNull(a.player);
    }
}
