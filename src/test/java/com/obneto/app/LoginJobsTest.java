/*
 * Fills the LoginActivity form through a Screen, against the server from Host.up, on which each
 * test first marks an account active or inactive. It then checks the toasts, the dialogs and what
 * is saved in the share_iniciosesion preferences. setUp clears those preferences so every test
 * starts signed out. logIn returns the activity once its progress indicator is hidden, for the
 * tests that check whether it finishes.
 */
package com.obneto.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.obneto.app.activity.LoginActivity;
import com.obneto.app.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.host.Host;
import stubs.host.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J8 (log in with email and password) and J9 (replace a device at the device limit) from LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private StubServer server;
    private Screen s;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = Host.up();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("share_iniciosesion", Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
        s = new Screen();
    }

    /**
     * Types both fields and presses the button; an empty field is typed as given.
     */
    private LoginActivity logIn(String email, String password) {
        LoginActivity activity = s.start(LoginActivity.class);
        s.type("email_edit_text", email);
        s.type("password_edit_text", password);
        s.click("validate_button");
        // The progress shows until the server's answers arrive (the first one in a JVM is slow).
        s.run(500);
        // Up to 200 steps of 100 ms, about 20 s after the first 500 ms, while the progress stays
        // visible.
        for (int t = 0; t < 200 && activity.loginProgress.getVisibility() == View.VISIBLE; t++) s.run(100);
        return activity;
    }

    private User savedUser() {
        return User.fromString(prefs.getString("user", ""));
    }

    @Test
    public void j8_logInWithEmailAndPassword() {
        server.setActive("5", true);
        logIn("ana@example.com", "ana12345");
        assertTrue(s.texts(), s.texts().contains("¿Quién está viendo?"));
        assertEquals("ana@example.com", savedUser().getEmail());
        assertFalse(savedUser().getToken().isEmpty());
        // The saved password must not hold the typed text, so it is stored transformed.
        assertFalse(savedUser().getPass().contains("ana12345"));
        assertTrue(prefs.getString("active", "").contains("status=active"));
    }

    @Test
    public void j9_replaceDeviceAtTheLimit() {
        server.setActive("6", true);
        logIn("luis@example.com", "luis12345");
        // This account is at its device limit: the list of devices shows and the token stays
        // empty.
        assertTrue(s.texts(), s.texts().contains("Límite de dispositivos"));
        assertEquals("", savedUser().getToken());
        // Picking a device in the list replaces it; only then are the token and the active status
        // saved.
        s.click("episode_title");
        for (int t = 0; t < 200 && !s.texts().contains("¿Quién está viendo?"); t++) s.run(100);
        assertTrue(s.texts(), s.texts().contains("¿Quién está viendo?"));
        assertFalse(savedUser().getToken().isEmpty());
        assertTrue(prefs.getString("active", "").contains("status=active"));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        server.setActive("5", true);
        logIn("ana@example.com", "ana00000");
        assertEquals("Correo o contraseña incorrectos", ShadowToast.getTextOfLatestToast());
        assertNull(s.dialog());
        assertEquals("", prefs.getString("user", ""));
    }

    @Test
    public void emptyFieldIsNotSent() {
        // The empty password is caught on the device, so nothing is saved.
        logIn("ana@example.com", "");
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs.getString("user", ""));
    }

    @Test
    public void inactiveSubscriptionClearsTheSession() {
        server.setActive("5", false);
        logIn("ana@example.com", "ana12345");
        // An inactive subscription clears both the user and the active status, and shows no
        // dialog.
        assertEquals("Su cuenta no tiene cr\u00e9dito recargue", ShadowToast.getTextOfLatestToast());
        assertNull(s.dialog());
        assertEquals("", prefs.getString("user", ""));
        assertEquals("", prefs.getString("active", ""));
    }

    @Test
    public void cancelOnTheDeviceListShowsTheFormAgain() {
        server.setActive("6", true);
        logIn("luis@example.com", "luis12345");
        s.click("Cancelar");
        assertNull(s.dialog());
        assertEquals(View.VISIBLE, s.find("fondo").getVisibility());
    }

    @Test
    public void closeOnTheDeviceListClosesTheLoginScreen() {
        server.setActive("6", true);
        LoginActivity activity = logIn("luis@example.com", "luis12345");
        s.click("Cerrar");
        assertTrue(activity.isFinishing());
    }
}
