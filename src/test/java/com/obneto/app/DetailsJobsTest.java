/*
 * Opens VideoDetailsActivity with a Video from SignIn.title, after SignIn.as has stored a
 * signed-in user, and checks what the page shows. It also checks how the favourite button writes
 * to DatabaseHelper and which player intents the episode picker sends. The player is never
 * started: playerOpenedBy takes the intent recorded by the Robolectric application shadow, and
 * assertPlayer checks its target class, video id and season and episode extras. Each call to
 * details makes its own Screen and waits 1.5 s for the page's data.
 */
package com.obneto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obneto.app.activity.VideoDetailsActivity;
import com.obneto.app.activity.exoplayer.PlayerNewActivity2;
import com.obneto.app.adapters.holders.Episodios2Holder;
import com.obneto.app.adapters.holders.EpisodiosHolder;
import com.obneto.app.database.DatabaseHelper;
import com.obneto.app.database.VideoDatabaseHelper;
import com.obneto.app.models.Video;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import stubs.host.Host;
import stubs.host.Screen;
import stubs.server.StubServer;

/**
 * J19 (details page, favourites) and J20 (seasons and episodes) in VideoDetailsActivity, started
 * as CatalogActivity starts it, behind the subscription check.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsJobsTest {
    /**
     * Application context for intents, preferences and the two database helpers.
     */
    private Context app;

    @Before
    public void signIn() throws Exception {
        StubServer server = Host.up();
        app = RuntimeEnvironment.getApplication();
        // What LoginActivity stores: the user (with its encrypted password) and the active status.
        SignIn.as(server, "dario@example.com", "dario12345", "14", "details-jobs-test");
    }

    /**
     * A new Screen per call, so a test can close the page and open it again.
     */
    private Screen details(Video video) {
        Screen s = new Screen();
        s.start(VideoDetailsActivity.class, new Intent(app, VideoDetailsActivity.class).putExtra("video", video));
        s.run(1500);
        return s;
    }

    /** Clicks a view and returns the player intent the app starts (the player itself is not started here). */
    private Intent playerOpenedBy(View view) throws InterruptedException {
        view.performClick();
        // Peeking leaves the start in the queue until waitFor sees it. getNextStartedActivity then
        // removes it, so a later call in the same test sees only newer starts.
        SignIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * -9 is the default for a missing extra, so a missing extra fails even where -1 is expected. A
     * movie carries -1 for both. An episode carries zero-based numbers: season 2, episode 2 gives
     * 1 and 1.
     */
    private static void assertPlayer(Intent intent, String videoId, int season, int episode) {
        assertEquals(PlayerNewActivity2.class.getName(), intent.getComponent().getClassName());
        assertEquals(videoId, ((Video) intent.getSerializableExtra("video")).getId());
        assertEquals(season, intent.getIntExtra("season", -9));
        assertEquals(episode, intent.getIntExtra("episode", -9));
    }

    @Test
    public void seriesDetailsShowTheServersTextsImagesSeasonsAndCast() throws Exception {
        Screen s = details(SignIn.title("201", true));
        VideoDetailsActivity a = (VideoDetailsActivity) s.current();
        String texts = s.texts();
        assertTrue(texts, texts.contains("details_video_name: Puerto Sur"));
        // The series line joins the date and the season count with " || ".
        assertTrue(texts, texts.contains("details_video_details: 2024/01/15 || 2 temporadas"));
        assertTrue(texts, texts.contains("estrellas: 8.0"));
        assertTrue(texts, texts.contains("details_video_generos: Generos: Drama,"));
        assertTrue(texts, texts.contains("Temporada 1  (1/2)"));
        assertTrue(texts, texts.contains("Puerto Sur E2"));
        assertTrue(texts, texts.contains("Ana Ruiz"));
        // The seasons list scrolls within the page: the next season comes into view.
        a.seasonsRecycler.scrollToPosition(1);
        s.run(100);
        assertTrue(s.texts(), s.texts().contains("Temporada 2  (1/2)"));
        assertNotNull(((ImageView) a.findViewById(R.id.details_video_banner)).getDrawable());
        assertNotNull(((ImageView) a.findViewById(R.id.card_img)).getDrawable());
        assertEquals(View.VISIBLE, a.episodesButton.getVisibility());
        assertTrue(a.episodesButton.isEnabled() && a.playButton.isEnabled() && a.favButton.isEnabled());
    }

    @Test
    public void movieDetailsHideEpisodesAndPlayOpensThePlayer() throws Exception {
        Screen s = details(SignIn.title("101", false));
        VideoDetailsActivity a = (VideoDetailsActivity) s.current();
        String texts = s.texts();
        assertTrue(texts, texts.contains("details_video_name: El Faro"));
        // A movie's details line ends right after the date, with no season count.
        assertTrue(texts, texts.contains("details_video_details: 2024/05/01\n"));
        assertEquals(View.GONE, a.episodesButton.getVisibility());
        assertPlayer(playerOpenedBy(a.playButton), "101", -1, -1);
    }

    @Test
    public void favouriteIsAddedAndRemoved() throws Exception {
        Video movie = SignIn.title("102", false);
        Screen s = details(movie);
        // Clicked by its label. The page is then closed and opened again, so the new label must
        // come from the stored favourite.
        s.click("Añadir a favoritos");
        assertNotNull(new DatabaseHelper(app).getFavourite("102"));
        s.current().finish();
        s.run(100);
        s = details(movie);
        assertTrue(s.texts().contains("details_button_fav: Quitar de favoritos"));
        s.click("details_button_fav");
        assertNull(new DatabaseHelper(app).getFavourite("102"));
        assertTrue(s.texts().contains("details_button_fav: Añadir a favoritos"));
    }

    @Test
    public void episodesButtonListsSeasonsAndOpensTheChosenEpisode() throws Exception {
        Screen s = details(SignIn.title("201", true));
        VideoDetailsActivity a = (VideoDetailsActivity) s.current();
        s.click("details_button_episodes");
        // One button per season. The chosen season's button is disabled and its two episodes fill
        // the picker.
        assertEquals(2, a.seasonsLayout.getChildCount());
        s.click("Temporada 2");
        s.run(300);
        assertFalse(a.seasonsLayout.getChildAt(1).isEnabled());
        assertEquals(2, a.streamPickerRecycler.getAdapter().getItemCount());
        View second = a.streamPickerRecycler.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Puerto Sur E2", ((TextView) second.findViewById(R.id.episode_title)).getText().toString());
        // Second episode of the second season, so the extras are 1 and 1.
        assertPlayer(playerOpenedBy(second), "201", 1, 1);
    }

    @Test
    public void seenEpisodeShowsItsBadgeAndItsCardOpensIt() throws Exception {
        // What the player stores once season 2, episode 1 has played.
        new VideoDatabaseHelper(app).addOrUpdateVideo("201", true, 1, 0, true);
        Screen s = details(SignIn.title("201", true));
        VideoDetailsActivity a = (VideoDetailsActivity) s.current();
        RecyclerView season1 = ((EpisodiosHolder) a.seasonsRecycler.findViewHolderForAdapterPosition(0)).getRecyclerView();
        assertEquals(View.GONE, ((Episodios2Holder) season1.findViewHolderForAdapterPosition(0)).cardWatched.getVisibility());
        a.seasonsRecycler.scrollToPosition(1);
        s.run(100);
        RecyclerView season2 = ((EpisodiosHolder) a.seasonsRecycler.findViewHolderForAdapterPosition(1)).getRecyclerView();
        Episodios2Holder seen = (Episodios2Holder) season2.findViewHolderForAdapterPosition(0);
        Episodios2Holder unseen = (Episodios2Holder) season2.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, seen.cardWatched.getVisibility());
        assertEquals("VISTO", seen.cardWatched.getText().toString());
        assertEquals(View.GONE, unseen.cardWatched.getVisibility());
        assertPlayer(playerOpenedBy(seen.layoutBase), "201", 1, 0);
    }

    @Test
    public void withoutASessionTheDetailsFailWithAToast() throws Exception {
        Video series = SignIn.title("201", true);
        // Signed out: no token goes with the request.
        app.getSharedPreferences("share_iniciosesion", Context.MODE_PRIVATE).edit().putString("active", "").commit();
        // The session service the page starts goes on to the login screen, as on a device.
        Screen s = new Screen();
        VideoDetailsActivity a = s.start(VideoDetailsActivity.class, new Intent(app, VideoDetailsActivity.class).putExtra("video", series));
        s.run(1500);
        // With no session the page gets no data: the buttons stay disabled and the seasons list
        // stays empty.
        assertTrue(ShadowToast.showedToast("ERROR Connection Failed"));
        assertFalse(a.favButton.isEnabled() || a.episodesButton.isEnabled() || a.playButton.isEnabled());
        assertEquals(0, a.seasonsRecycler.getAdapter().getItemCount());
    }
}
