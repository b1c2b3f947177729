/*
 * Walks the app on a 360 by 740 dp portrait phone with native graphics. It goes from
 * SplashActivity through sign-in and the profile choice to every catalogue tab, then the details
 * page, an episode in the player, and the account screen, and back. Every touch goes through tap,
 * which first walks the current view tree with controls. It fails if any visible clickable view
 * outside lists and scrolling views has no size or reaches past the root. until polls for up to 15
 * s for the next screen to appear.
 */
package com.obneto.app;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.obneto.app.activity.AccountActivity;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.LoginActivity;
import com.obneto.app.activity.SplashActivity;
import com.obneto.app.activity.VideoDetailsActivity;
import com.obneto.app.activity.exoplayer.PlayerNewActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BooleanSupplier;

import stubs.host.Host;
import stubs.host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The screens on a phone of 360 by 740 dp, walked by touch from the start: sign-in, profile, tabs, details, episodes, player, account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-mdpi")
public class PhoneScreensTest {
    /**
     * One Screen for the whole walk, holding each activity started along the way.
     */
    private final Screen s = new Screen();

    @Test
    public void everyScreenFromTheStartIsReachedByTouch() throws Exception {
        Host.up().setActive("7", true);
        // The uniqueId is stored before the splash starts, so sign-in finds it already set.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).edit()
                .putString("uniqueId", "phone-screens-test").commit();
        s.start(SplashActivity.class);
        until(() -> s.current() instanceof LoginActivity);
        s.type("email_edit_text", "eva@example.com");
        s.type("password_edit_text", "eva12345");
        tap("validate_button");
        until(() -> s.find("Adultos") != null);
        tap("Adultos");
        until(() -> s.current() instanceof CatalogActivity && s.find("Puerto Sur") != null);
        for (String tab : new String[]{"catalog_menu_movies", "catalog_menu_series", "catalog_menu_tv", "catalog_menu_fav", "catalog_menu_home"}) {
            tap(tab);
            s.run(1000);
        }
        // Back on home asks whether to leave; Cancelar keeps the app open.
        s.key(KeyEvent.KEYCODE_BACK);
        tap("Cancelar");
        tap("Puerto Sur");
        until(() -> s.current() instanceof VideoDetailsActivity && ((VideoDetailsActivity) s.current()).episodesButton.isEnabled());
        tap("details_button_episodes");
        s.run(500);
        tap("Temporada 2");
        tap("episode_title");
        until(() -> s.current() instanceof PlayerNewActivity2);
        s.run(2000);
        tap("activity_back");
        until(() -> s.current() instanceof VideoDetailsActivity);
        // Two Back presses lead from the details page back to the catalogue.
        s.key(KeyEvent.KEYCODE_BACK);
        s.key(KeyEvent.KEYCODE_BACK);
        until(() -> s.current() instanceof CatalogActivity);
        tap("catalog_menu_account");
        until(() -> s.current() instanceof AccountActivity);
        tap("switch1");
        // The password confirms unlocking the switch, and the success dialog's button closes it.
        s.type("-", "eva12345");
        tap("dialog_success_btn");
        tap("activity_back");
        assertTrue(s.texts(), s.current() instanceof CatalogActivity);
    }

    /** Checks that every control on the screen shows in full, then touches the one named. */
    private void tap(String what) {
        View root = s.root();
        StringBuilder faults = new StringBuilder();
        controls(root, root, faults);
        assertEquals(s.current().getClass().getSimpleName(), "", faults.toString());
        s.tap(what);
    }

    /** Each shown control outside the lists and scrolling views: with a size, and on the screen. */
    private static void controls(View v, View root, StringBuilder faults) {
        if (v.getVisibility() != View.VISIBLE) return;
        // A panel that the code keeps closed (0 px) hides what it holds.
        if (v.getWidth() == 0 && !v.isClickable() && v != root) return;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // At mdpi one dp is one pixel, so the root is 360 wide. A clickable view 100 wide at x=300
        // ends at 400 and is reported, as is one with a zero size or a negative position.
        if (v.isClickable() && (v.getWidth() == 0 || v.getHeight() == 0 || at[0] < 0 || at[1] < 0
                || at[0] + v.getWidth() > root.getWidth() || at[1] + v.getHeight() > root.getHeight()))
            faults.append(v.getResources().getResourceEntryName(v.getId())).append(' ').append(v.getWidth()).append('x')
                    .append(v.getHeight()).append(" at ").append(at[0]).append(',').append(at[1]).append('\n');
        // Children of RecyclerView, ScrollView and AbsListView are skipped, as their items can lie
        // past the edge until scrolled.
        if (v instanceof ViewGroup && !(v instanceof RecyclerView || v instanceof ScrollView || v instanceof AbsListView))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) controls(((ViewGroup) v).getChildAt(i), root, faults);
    }

    private void until(BooleanSupplier done) {
        // 150 steps of 100 ms. On failure the message shows the screen's texts, or "no activity"
        // when none is current.
        for (int t = 0; t < 15000 && !done.getAsBoolean(); t += 100) s.run(100);
        assertTrue(s.current() == null ? "no activity" : s.texts(), done.getAsBoolean());
    }
}
