/*
 * Drives CatalogActivity under Robolectric through a Screen, against the server from Host.up,
 * after SignIn.as has stored a signed-in user with an active subscription. Each test opens the
 * catalogue with a profile extra and waits in rows() until the placeholder row is gone. It then
 * clicks tabs, types searches, or focuses, clicks or long-presses cards. It checks the rows, read
 * back as "title: name, name" strings, along with the DatabaseHelper history and favourites,
 * toasts and dialogs. CatalogActivity keeps its lists, mode and counters in static fields, so they
 * are reset before every test.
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
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.VideoDetailsActivity;
import com.obneto.app.activity.network.CatalogNetwork;
import com.obneto.app.adapters.HomeListAdapter;
import com.obneto.app.adapters.holders.HomeHolder;
import com.obneto.app.database.DatabaseHelper;
import com.obneto.app.models.Favourite;
import com.obneto.app.models.HomeVideos;
import com.obneto.app.models.Video;
import com.obneto.app.models.Watched;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.host.Host;
import stubs.host.Screen;
import stubs.server.StubServer;

/**
 * J10-J18: the catalogue in CatalogActivity, started as the profile dialog starts it, behind the
 * subscription check (a signed-in user with an active subscription, stored as the app stores it).
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest {
    /**
     * Application context, used for intents, both database helpers and resource strings.
     */
    private Context app;
    /**
     * One Screen per test, made fresh in signIn; it starts the activities and runs the main
     * looper.
     */
    private Screen s;

    /**
     * Runs before every test. Host.up comes first because SignIn.as is handed the server it
     * returns. The Screen is made last, after the static reset, so no activity of this test sees
     * lists left by another.
     */
    @Before
    public void signIn() throws Exception {
        StubServer server = Host.up();
        app = RuntimeEnvironment.getApplication();
        // What LoginActivity stores: the user (with its encrypted password) and the active status.
        SignIn.as(server, "olga@example.com", "olga12345", "12", "catalog-jobs-test");
        // The catalogue's caches and mode are static: a fresh start for each test.
        CatalogActivity.homeDta.clear();
        CatalogActivity.continuarDta.clear();
        CatalogActivity.moviesDta.clear();
        CatalogActivity.seriesDta.clear();
        // Home is the mode every test expects at start; j18 also checks that Back returns to it.
        CatalogActivity.catalogMode = R.id.catalog_menu_home;
        // veces is zeroed with the rest of the static state so no test inherits the value another
        // left.
        CatalogNetwork.veces = 0;
        // Adult content starts locked; j13 unlocks it through the account screen, and restore
        // locks it again.
        Constants.contenidoparaadulto = false;
        s = new Screen();
    }

    /**
     * Runs after every test. lostConnectionRetriesThenOffersRetry also calls it mid-test, so that
     * the retry it presses reaches the working server.
     */
    @After
    public void restore() throws Exception {
        Constants.contenidoparaadulto = false;
        // The server setting and the clients built from it, should a test have changed them.
        Host.up();
        Network.Client.exit();
    }

    /** As the profile dialog opens the catalogue ("adult" or "kids"); waits for the home rows. */
    private CatalogActivity open(String profile) {
        CatalogActivity catalog = start(profile);
        rows();
        return catalog;
    }

    /**
     * Starts without waiting for rows, for the test whose server can't be reached. The "user"
     * extra carries the profile, "adult" or "kids".
     */
    private CatalogActivity start(String profile) {
        return s.start(CatalogActivity.class, new Intent(app, CatalogActivity.class).putExtra("user", profile));
    }

    /** The rows on screen once the placeholders (id "-2") are replaced, each as "title: name, name". */
    private List<String> rows() {
        // One step first so the adapter exists. It then polls in 100 ms steps for up to 10 s until
        // loaded() holds. Running out of time is not an error here: the rows are read as they
        // stand and the caller's assertions decide.
        s.run(100);
        for (int t = 0; t < 10000 && !loaded(); t += 100) s.run(100);
        List<String> rows = new ArrayList<>();
        // contentList is static on CatalogActivity, so this reads whichever list the current
        // catalogue shows.
        HomeListAdapter adapter = (HomeListAdapter) CatalogActivity.contentList.getAdapter();
        for (HomeVideos row : adapter.items) {
            StringBuilder b = new StringBuilder(row.getTitle()).append(':');
            // A space follows the colon and ", " separates later names. A Drama row holding A and
            // B reads "Drama: A, B", and a row with no videos stays "Drama:".
            for (Video v : row.getContent()) b.append(b.charAt(b.length() - 1) == ':' ? " " : ", ").append(v.getName());
            rows.add(b.toString());
        }
        return rows;
    }

    /**
     * True once the adapter is a HomeListAdapter and either holds no rows, as after a search
     * matching nothing, or its first row no longer has the placeholder id "-2". Only row 0 is
     * checked.
     */
    private static boolean loaded() {
        RecyclerView.Adapter<?> adapter = CatalogActivity.contentList.getAdapter();
        return adapter instanceof HomeListAdapter
                && (adapter.getItemCount() == 0 || !((HomeListAdapter) adapter).getData(0).getId().equals("-2"));
    }

    /**
     * Looks up the row's holder, then the card in that row's nested RecyclerView. Both must be
     * laid out on screen; otherwise findViewHolderForAdapterPosition returns null and this throws
     * NullPointerException.
     */
    private static View card(int row, int position) {
        HomeHolder holder = (HomeHolder) CatalogActivity.contentList.findViewHolderForAdapterPosition(row);
        return holder.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Adds a history entry stamped with the current time; the other arguments are the same for
     * every test. Such entries are what the resume row is built from.
     */
    private void watched(String id, String name) {
        new DatabaseHelper(app).putWatched(new Watched(id, name, System.currentTimeMillis(), 60000, 600000, 0, 0, true));
    }

    @Test
    public void j10HomeShowsServerRowsWithResumeRowOnTop() {
        // The single history entry becomes the whole resume row above the server rows, and the
        // info panel names that first card.
        watched("201", "Puerto Sur");
        open("adult");
        List<String> rows = rows();
        assertEquals(rows.toString(), "Continuar viendo: Puerto Sur", rows.get(0));
        assertTrue(rows.toString(), rows.get(1).endsWith("Estrenos: El Faro, Carrera Final, Noche de Risas"));
        assertTrue(s.texts(), s.texts().contains("catalog_video_info_name: Puerto Sur"));
    }

    @Test
    public void j10HomeWithoutHistoryShowsRowsOnceAndNoResumeRow() {
        open("adult");
        List<String> rows = rows();
        // Waiting 1.5 s more and reading again checks that no later load appends or doubles the
        // rows.
        s.run(1500);
        assertEquals(rows, rows());
        assertFalse(rows.toString(), rows.get(0).startsWith("Continuar viendo"));
        // Every row shown is one of homeDta's, so no resume row was added in front.
        assertEquals(rows.size(), CatalogActivity.homeDta.size());
    }

    @Test
    public void j10BackOnHomeFromTheCachesKeepsTheResumeRowAndTheLists() {
        watched("201", "Puerto Sur");
        open("adult");
        s.click("catalog_menu_movies");
        rows();
        // Home is rebuilt from the static caches: the resume row must come back, and the movies
        // list loaded on the way stays cached.
        s.click("catalog_menu_home");
        s.run(1000);
        assertEquals("Continuar viendo: Puerto Sur", rows().get(0));
        assertFalse(CatalogActivity.moviesDta.isEmpty());
    }

    // On TV, focus coming back into a row goes to the card last focused there, and the info shows that card.
    @Test
    public void j10OnTvARowRefocusesItsLastCardAndShowsItsInfo() {
        // With the leanback feature on, the app takes its TV path.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        // posiulistaaa is static on HomeHolder, so it is set here rather than carried over from
        // another test.
        HomeHolder.posiulistaaa = 0;
        open("adult");
        // Focus goes to card 1 of row 0, away to row 1, then back to row 0's first card. The row
        // is expected to hand focus to card 1 again and show its info.
        card(0, 1).requestFocus();
        card(1, 0).requestFocus();
        card(0, 0).requestFocus();
        s.run(500);
        assertTrue(card(0, 1).hasFocus());
        assertTrue(s.texts(), s.texts().contains("catalog_video_info_name: Carrera Final"));
    }

    @Test
    public void j11GenresComeFromTheServer() {
        CatalogActivity catalog = open("adult");
        List<String> names = new ArrayList<>();
        for (Video.Genre g : catalog.allGenres) names.add(g.getName());
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("Drama", "Comedia", "Acción", "Infantil", "Adultos")));
    }

    @Test
    public void j12MoviesAndSeriesAreGroupedByGenre() {
        // The history entry for 101 must come back attached to that movie through getWatched.
        watched("101", "El Faro");
        open("adult");
        s.click("catalog_menu_movies");
        s.run(200);
        List<String> movies = rows();
        assertTrue(movies.toString(), movies.contains("Drama: El Faro, Noche de Risas"));
        // The third row of the movies tab starts with the Acción genre.
        assertTrue(movies.toString(), movies.get(2).startsWith("Acción: Carrera Final"));
        assertNotNull(CatalogActivity.moviesDta.get(0).getWatched());
        s.click("catalog_menu_series");
        s.run(200);
        assertTrue(rows().toString(), rows().contains("Infantil: Pequeños Exploradores"));
    }

    @Test
    public void j13LiveTvHidesAdultChannelsUntilUnlocked() {
        open("adult");
        s.click("catalog_menu_tv");
        s.run(200);
        List<String> tv = rows();
        assertTrue(tv.toString(), tv.contains("Noticias: Canal Noticias"));
        assertFalse(tv.toString(), tv.toString().contains("Canal Nocturno"));
        // Unlocked in "Mi cuenta" with the password: back on the catalogue, the list reloads as it restarts.
        s.click("catalog_menu_account");
        s.click("switch1");
        // The account screen asks for the password before the switch takes effect.
        SignIn.answerPassword(s, "olga12345");
        s.key(KeyEvent.KEYCODE_BACK);
        assertTrue(rows().toString(), rows().contains("Adultos: Canal Nocturno"));
    }

    @Test
    public void j14TvSearchHandsThePlayerEachShownChannelOnce() {
        CatalogActivity catalog = open("adult");
        s.click("catalog_menu_tv");
        rows();
        // Typing twice checks that the second query replaces the first rather than narrowing on
        // top of it. genreVideos, the list handed to the player, must hold each shown channel
        // once.
        s.type("searchView", "Canal");
        s.type("searchView", "Canal N");
        assertEquals("[Noticias: Canal Noticias]", rows().toString());
        List<String> channels = new ArrayList<>();
        for (Video v : catalog.genreVideos) channels.add(v.getName());
        assertEquals("[Canal Noticias]", channels.toString());
    }

    @Test
    public void j14SearchFiltersTheShownList() {
        open("adult");
        s.click("catalog_menu_movies");
        s.run(200);
        // The capitalised query still matches, so the filter ignores case. A query matching
        // nothing leaves an empty adapter, which loaded() accepts.
        s.type("searchView", "FARO");
        assertEquals("[Drama: El Faro]", rows().toString());
        s.type("searchView", "zzz");
        assertEquals("[]", rows().toString());
    }

    @Test
    public void j15FavouritesAreLoadedAndGroupedByGenre() {
        DatabaseHelper db = new DatabaseHelper(app);
        db.putFavourite(new Favourite("102"));
        db.putFavourite(new Favourite("202"));
        open("adult");
        s.click("catalog_menu_fav");
        s.run(200);
        // The favourites are found before the movie and series tabs have loaded anything. They are
        // grouped by genre, one row each.
        assertEquals("[Acción: Carrera Final, Infantil: Pequeños Exploradores]", rows().toString());
        // Again once the movie and series lists are loaded: the favourites come from them.
        s.click("catalog_menu_movies");
        rows();
        s.click("catalog_menu_series");
        rows();
        s.click("catalog_menu_fav");
        assertEquals("[Acción: Carrera Final, Infantil: Pequeños Exploradores]", rows().toString());
    }

    @Test
    public void j15AFavouriteRemovedElsewhereLeavesTheTab() {
        DatabaseHelper db = new DatabaseHelper(app);
        db.putFavourite(new Favourite("102"));
        db.putFavourite(new Favourite("202"));
        open("adult");
        s.click("catalog_menu_fav");
        rows();
        // The favourite is deleted straight in the database while the catalogue is open. The tab
        // must drop it once it is rebuilt from the reloaded lists.
        db.delFavourite("202");
        s.click("catalog_menu_movies");
        rows();
        s.click("catalog_menu_fav");
        assertEquals("[Acción: Carrera Final]", rows().toString());
    }

    @Test
    public void j16ACardOpensTheTitleDetails() {
        open("adult");
        // With no history there is no resume row, so row 0, card 0 is the first server title.
        card(0, 0).performClick();
        s.run(500);
        assertTrue(s.current() instanceof VideoDetailsActivity);
        assertEquals("El Faro", ((Video) s.current().getIntent().getSerializableExtra("video")).getName());
    }

    @Test
    public void j17LongPressRemovesFromResumeRow() {
        watched("201", "Puerto Sur");
        watched("101", "El Faro");
        open("adult");
        assertTrue(rows().get(0).startsWith("Continuar viendo:"));
        // The first card of the resume row is removed from the history. Of two entries one is
        // left, both on screen and in the database.
        card(0, 0).performLongClick();
        s.run(200);
        assertEquals(app.getString(R.string.deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows().get(0).split(",").length);
        assertEquals(1, new DatabaseHelper(app).getAllWatched().length);
    }

    @Test
    public void j17LongPressOutsideResumeRowKeepsHistory() {
        watched("201", "Puerto Sur");
        open("adult");
        // Row 1 is the first server row, below the resume row, where a long press must not touch
        // the history.
        card(1, 0).performLongClick();
        s.run(200);
        assertNotNull(new DatabaseHelper(app).getWatched("201"));
    }

    @Test
    public void j17LongPressInTheMoviesTabKeepsTheWatchedMark() {
        watched("101", "El Faro");
        open("adult");
        s.click("catalog_menu_movies");
        int drama = rows().indexOf("Drama: El Faro, Noche de Risas");
        card(drama, 0).performLongClick();
        s.run(200);
        assertNotNull(((HomeListAdapter) CatalogActivity.contentList.getAdapter()).getData(drama).getContent().get(0).getWatched());
    }

    /**
     * The first Back from a tab returns to home without a dialog; only Back on home asks. Cancelar
     * closes the dialog and keeps the activity.
     */
    @Test
    public void j18BackAsksBeforeLeavingHome() {
        open("adult");
        s.click("catalog_menu_movies");
        s.run(200);
        s.key(KeyEvent.KEYCODE_BACK);
        s.run(200);
        assertEquals(R.id.catalog_menu_home, CatalogActivity.catalogMode);
        assertNull(s.dialog());
        s.key(KeyEvent.KEYCODE_BACK);
        assertTrue(s.texts(), s.texts().contains("Deseas Salir?"));
        s.click("Cancelar");
        assertNull(s.dialog());
        assertFalse(s.current().isFinishing());
    }

    @Test
    public void kidsProfileShowsOnlyKidsTitles() {
        // The history entry exists, but the kids profile shows no resume row, and each tab holds
        // only kids titles.
        watched("201", "Puerto Sur");
        open("kids");
        String home = rows().toString();
        assertFalse(home, home.contains("Continuar viendo") || home.contains("El Faro"));
        assertTrue(home, home.contains("Pequeños Exploradores") && home.contains("Kids TV"));
        s.click("catalog_menu_tv");
        s.run(200);
        assertEquals("[TV Infantil: Kids TV]", rows().toString());
        s.click("catalog_menu_movies");
        s.run(200);
        assertEquals("[Infantil: La Granja Feliz]", rows().toString());
    }

    @Test
    public void lostConnectionRetriesThenOffersRetry() throws Exception {
        // The server setting is pointed at port 9 on the loopback address, where the connection is
        // expected to fail. The clients are dropped so the next requests use this setting.
        System.setProperty("obneto.server", "http://127.0.0.1:9/");
        Network.Client.exit();
        start("adult");
        // Polls for up to 10 s until the catalogue gives up and shows its dialog.
        for (int t = 0; t < 10000 && s.dialog() == null; t += 100) s.run(100);
        assertTrue(s.texts(), s.dialog() != null && s.texts().contains("reintentar"));
        // The working server is brought back before the retry, so the retry loads the normal rows.
        restore();
        s.click("reintentar");
        s.run(200);
        assertTrue(rows().toString(), rows().toString().contains("El Faro"));
    }
}
