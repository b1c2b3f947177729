/*
 * Robolectric tests of the account page that drive real activities through the Screen helper
 * against a StubServer. Each test signs in through the login screen with account(), which leaves
 * the stored session the account page reads. It then clicks and types by view id and checks shown
 * texts, toasts, stored preferences and static flags. Server answers arrive asynchronously, so the
 * helpers advance the clock in a loop until the expected state appears or a bound is reached.
 */
package com.obneto.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.obneto.app.activity.AccountActivity;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.LoginActivity;
import com.obneto.app.activity.PlayerVLCActivity;
import com.obneto.app.activity.exoplayer.PlayerNewActivity2;
import com.obneto.app.activity.network.LoginNetwork;
import com.obneto.app.models.User;
import com.obneto.app.models.Video;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubs.host.Host;
import stubs.host.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32-J36: the account page behind the subscription check (eva, userId 7; marco, userId 8, for the password change). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private StubServer server;
    private Screen s;
    private Context app;
    private SharedPreferences session;

    @Before
    public void setUp() throws Exception {
        server = Host.up();
        server.setActive("7", true);
        server.setActive("8", true);
        app = RuntimeEnvironment.getApplication();
        // One device for every test here, so the account's device limit is not reached.
        app.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).edit().putString("uniqueId", "account-jobs-test").commit();
        // This is the store the login writes user and active into; clearing it means no test
        // starts signed in.
        session = app.getSharedPreferences("share_iniciosesion", Context.MODE_PRIVATE);
        session.edit().clear().commit();
        // Static flags outlive a test within one JVM, so they are reset before each test.
        Constants.contenidoparaadulto = false;
        CatalogActivity.actualiaporacount = false;
        s = new Screen();
    }

    /** Logs in through LoginActivity (which stores user and active), then opens the account page. */
    private AccountActivity account(String email, String password) {
        s.start(LoginActivity.class);
        s.type("email_edit_text", email);
        s.type("password_edit_text", password);
        s.click("validate_button");
        // Runs up to 200 rounds of 100 ms of clock, stopping as soon as a non-empty active value
        // is stored.
        for (int i = 0; i < 200 && session.getString("active", "").isEmpty(); i++) s.run(100);
        assertFalse("logged in", session.getString("active", "").isEmpty());
        // The login leaves a dialog open, so it is dismissed and the login screen finished before
        // the account page opens.
        s.dialog().dismiss();
        s.current().finish();
        s.run(10);
        AccountActivity a = s.start(AccountActivity.class);
        s.run(100);
        return a;
    }

    private User stored() {
        // Re-reads the user as last stored, so the checks see what the page saved.
        return User.fromString(session.getString("user", ""));
    }

    /** Clicks, then lets the clock run until the toast shows (the server's answer arrives). */
    private void clickAndWait(String id, String text) {
        // Resetting first stops a toast with the same text from an earlier step ending the wait at
        // once.
        ShadowToast.reset();
        s.click(id);
        // Runs up to 100 rounds of 100 ms. If the text never appears, the assert below fails
        // showing the last toast seen.
        for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) s.run(100);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j32ShowsStoredUserAndSubscription() {
        account("eva@example.com", "eva12345");
        String texts = s.texts();
        assertTrue(texts, texts.contains("usuario: Eva Ruiz"));
        assertTrue(texts, texts.contains("correo: eva@example.com"));
        assertTrue(texts, texts.contains("tipo: Familiar"));
        assertTrue(texts, texts.contains("expira: 2028-03-31"));
        // The phone is compared with the stored user rather than with a fixed text.
        assertTrue(texts, texts.contains("telefono: " + stored().getPhone()));
    }

    @Test
    public void j32WithoutStoredUserGoesToLogin() {
        s.start(AccountActivity.class);
        s.run(100);
        assertEquals("Usuario no Logueado", ShadowToast.getTextOfLatestToast());
        assertTrue(s.current() instanceof LoginActivity);
        // The keys hold empty strings rather than being removed, since a removed key would return
        // the null default.
        assertEquals("", session.getString("user", null));
        assertEquals("", session.getString("active", null));
    }

    @Test
    public void j33PlayerSwitchChoosesTheRoutersPlayer() throws Exception {
        account("eva@example.com", "eva12345");
        Video movie = SignIn.title("102", false);
        s.click("switchreproductor");
        // Each click flips the stored player choice, and routed shows that the router follows it.
        assertEquals("EXOPLAYER", app.getSharedPreferences("shareproductor", Context.MODE_PRIVATE).getString("shareproductor", null));
        assertEquals(PlayerNewActivity2.class.getName(), routed(movie));
        s.click("switchreproductor");
        assertEquals("VLC", app.getSharedPreferences("shareproductor", Context.MODE_PRIVATE).getString("shareproductor", null));
        assertEquals(PlayerVLCActivity.class.getName(), routed(movie));
    }

    /** Opens the video through the app's router and returns the player it starts (without starting it here). */
    private String routed(Video video) throws Exception {
        Activity a = s.current();
        LoadingDialog loading = new LoadingDialog(a);
        Util.playerOpen(a, video, loading);
        Intent next = null;
        // Loops until a started activity has been seen and the loading dialog has closed, for at
        // most 200 rounds.
        for (int i = 0; i < 200 && (next == null || loading.dialog.isShowing()); i++) {
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Idling runs posted main-thread work, and the real sleep gives background threads
            // time to post more.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Returns null when no activity was started within the bound.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void j34AdultSwitchUnlocksOnlyWithThePassword() {
        account("eva@example.com", "eva12345");
        s.click("switch1");
        // A wrong password must leave both the switch and the static flag off.
        SignIn.answerPassword(s, "otra-clave");
        assertEquals("Contraseña incorrecta", ShadowToast.getTextOfLatestToast());
        assertFalse(((CompoundButton) s.find("switch1")).isChecked());
        assertFalse(Constants.contenidoparaadulto);

        s.click("switch1");
        SignIn.answerPassword(s, "eva12345");
        assertTrue(((CompoundButton) s.find("switch1")).isChecked());
        assertTrue(Constants.contenidoparaadulto);
        // The catalog flag is set together with the adult flag, and only on the correct password.
        assertTrue(CatalogActivity.actualiaporacount);
    }

    @Test
    public void j35ProfileUpdateStoresTheUser() {
        account("eva@example.com", "eva12345");
        // The phone differs from run to run (for example "5551234"), so the stored value shows
        // that this update was the one saved.
        String phone = "555" + (System.nanoTime() % 10000);
        s.type("telefono", phone);
        s.click("male");
        clickAndWait("actualizar", "Perfil actualizado");
        assertEquals(phone, stored().getPhone());
        assertEquals("Male", stored().getGender());
    }

    @Test
    public void j35PhotoIconSendsTheGalleryChooserWithTheCameraApps() {
        account("eva@example.com", "eva12345");
        s.click("imageViewpickimagen");
        // The chooser is the last intent sent outside the app.
        Intent chooser = s.outside.get(s.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Parcelable[] cameras = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, cameras.length);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, ((Intent) cameras[0]).getAction());
    }

    @Test
    public void j35PasswordChangeChecksFieldsAndStoresTheNewPassword() throws Exception {
        account("marco@example.com", "marco12345");
        String old = stored().getPass();
        s.click("cambiar");
        // With every field empty, the first check made is on the current password.
        assertEquals("El campo de la contraseña actual no puede estar vacío", ShadowToast.getTextOfLatestToast());
        s.type("actual", "marco12345");
        s.type("nueva", "nueva-1");
        s.type("confirmar", "nueva-2");
        s.click("cambiar");
        // A mismatch is reported from the fields alone, without waiting for the server.
        assertEquals("la contraseña nueva y su conformación no coincide", ShadowToast.getTextOfLatestToast());

        s.type("actual", "equivocada");
        s.type("confirmar", "nueva-1");
        // A wrong current password with matching new ones gets a refusal from the server, and the
        // stored password stays as it was.
        clickAndWait("cambiar", "La contraseña actual no es correcta");
        assertEquals(old, stored().getPass());

        s.type("actual", "marco12345");
        clickAndWait("cambiar", "Perfil actualizado");
        // The stored password is encrypted; putting "=" back for each "Bdjw" before decrypting
        // must give the new password.
        assertEquals("nueva-1", EncryptionUtils.decrypt(stored().getPass().replace("Bdjw", "=")));
        // The page goes on with the new password: a profile update on it is accepted.
        clickAndWait("actualizar", "Perfil actualizado");
        // The server took it too: back to the first password, sent with the new one as the current.
        s.type("actual", "nueva-1");
        s.type("nueva", "marco12345");
        s.type("confirmar", "marco12345");
        clickAndWait("cambiar", "Perfil actualizado");
    }

    @Test
    public void j36SignOutClearsTheUser() {
        account("eva@example.com", "eva12345");
        s.click("logaut");
        // Signing out lands on the login screen and, as in the no-user case, leaves both keys set
        // to empty strings.
        assertTrue(s.current() instanceof LoginActivity);
        assertEquals("", session.getString("user", null));
        assertEquals("", session.getString("active", null));
    }
}
