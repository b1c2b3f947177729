package com.obneto.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.obneto.app.activity.ActiveStatusCallback;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.LoginActivity;
import com.obneto.app.activity.SplashActivity;
import com.obneto.app.activity.network.LoginNetwork;
import com.obneto.app.models.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.host.Host;
import stubs.host.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1-J7: the splash stages, the update offer and download, the re-login, the subscription check, the profile choice and the hidden keys. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {
    private static final String USER_ID = "11";
    private static final String APK = "app-release.apk";

    private StubServer server;
    private Screen s;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Host.up();
        server.setActive(USER_ID, false);
        server.setUpdate(null, null);
        app = RuntimeEnvironment.getApplication();
        // One device for this class's user in every test, so its device limit is never reached.
        app.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).edit().putString("uniqueId", "splash-jobs-test").commit();
        Network.Client.exit();
        Config.exit();
        File[] downloaded = updateDir().listFiles();
        if (downloaded != null) for (File f : downloaded) f.delete();
        s = new Screen();
    }

    @After
    public void tearDown() throws Exception {
        server.setUpdate(null, null);
        server.setActive(USER_ID, false);
    }

    /** The stored user as LoginResultHandler saves it: the password AES'd with "=" sent as "Bdjw". */
    private void storeUser(String email, String password) throws Exception {
        User user = new User();
        user.setUserId(USER_ID);
        user.setEmail(email);
        user.setPass(EncryptionUtils.encrypt(password).replace("=", "Bdjw"));
        prefs().edit().putString("user", user.toString()).commit();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("share_iniciosesion", Context.MODE_PRIVATE);
    }

    private SplashActivity splash() {
        return s.start(SplashActivity.class);
    }

    private File updateDir() {
        return new File(app.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()), "UPDATE");
    }

    private static byte[] served() throws IOException {
        return Files.readAllBytes(new File("stubs/data/UPDATE/" + APK).toPath());
    }

    /** As on a device with a package installer that may be used. */
    private void installer(boolean allowed) {
        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallStart");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        try {
            filter.addDataType("application/vnd.android.package-archive");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, filter);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(allowed);
    }

    /** Lets the clock run until the condition holds (the network answers in real time), at most 10 s. */
    private void runUntil(java.util.function.BooleanSupplier done) {
        for (int t = 0; t < 10000 && !done.getAsBoolean(); t += 100) s.run(100);
        assertTrue(s.current() == null ? "no activity" : s.texts(), done.getAsBoolean());
    }

    private boolean dialogShown() {
        return s.dialog() != null;
    }

    private boolean at(Class<? extends Activity> cls) {
        return cls.isInstance(s.current());
    }

    private Intent lastOutside() {
        return s.outside.isEmpty() ? null : s.outside.get(s.outside.size() - 1);
    }

    // J1: the clip starts on the texture view after 1 s, then the stages run in order with their texts.
    @Test
    public void introVideoThenStagesInOrder() {
        SplashActivity a = splash();
        List<String> shown = new ArrayList<>();
        a.statusText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence c, int i, int j, int k) {
            }

            public void onTextChanged(CharSequence c, int i, int j, int k) {
            }

            public void afterTextChanged(Editable e) {
                shown.add(e.toString());
            }
        });
        s.run(1100);
        assertEquals(View.GONE, a.videoView.getVisibility());
        // No stored user: the login screen.
        runUntil(() -> at(LoginActivity.class));
        assertEquals(Arrays.asList(a.getString(R.string.checking_updates), a.getString(R.string.connecting), a.getString(R.string.initializing)), shown);
        assertEquals(80, a.splashProgressBar.getProgress());
    }

    // J2: a newer versionCode offers the update; "Cancelar" goes on with the stages.
    @Test
    public void newerVersionOffersUpdate() throws Exception {
        server.setUpdate(BuildConfig.VERSION_CODE + 1, APK);
        splash();
        runUntil(this::dialogShown);
        String texts = s.texts();
        assertTrue(texts, texts.contains("Nueva actualización disponible"));
        assertTrue(texts, texts.contains("V: 4.0.7(" + (BuildConfig.VERSION_CODE + 1) + ")"));
        assertTrue(at(SplashActivity.class));
        s.click("Cancelar");
        runUntil(() -> at(LoginActivity.class));
    }

    // J2: the same versionCode offers nothing.
    @Test
    public void sameVersionOffersNothing() throws Exception {
        server.setUpdate(BuildConfig.VERSION_CODE, APK);
        splash();
        runUntil(() -> at(LoginActivity.class));
    }

    // J2: "Navegador" opens the APK's address in a browser.
    @Test
    public void browserButtonOpensTheApkLink() throws Exception {
        server.setUpdate(BuildConfig.VERSION_CODE + 1, APK);
        splash();
        runUntil(this::dialogShown);
        s.click("Navegador");
        assertEquals(Intent.ACTION_VIEW, lastOutside().getAction());
        assertEquals(server.getBaseUrl() + "/UPDATE/" + APK, lastOutside().getDataString());
    }

    /** Offers a newer update and presses "Aceptar": the download starts. */
    private SplashActivity download(String file) throws Exception {
        server.setUpdate(BuildConfig.VERSION_CODE + 1, file);
        SplashActivity a = splash();
        runUntil(this::dialogShown);
        s.click("Aceptar");
        return a;
    }

    private File target() {
        return new File(updateDir(), "app-release_" + (BuildConfig.VERSION_CODE + 1) + ".apk");
    }

    // J3: "Aceptar" downloads the APK; without the install permission the app asks for it, then hands the file to the installer.
    @Test
    public void downloadHandsApkToInstaller() throws Exception {
        installer(false);
        SplashActivity a = download(APK);
        runUntil(() -> "Archivo descargado".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(served(), Files.readAllBytes(target().toPath()));
        assertEquals(target().getAbsolutePath(), SplashActivity.rutaapkdescargado);
        // Settings, then back with request code 4231.
        s.click("Conceder");
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, lastOutside().getAction());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(a).receiveResult(lastOutside(), Activity.RESULT_OK, null);
        s.run(100);
        Intent install = lastOutside();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.obneto.app.provider", install.getData().getAuthority());
        assertTrue(install.getDataString().endsWith(target().getName()));
    }

    private boolean installerOpened() {
        return lastOutside() != null && Intent.ACTION_VIEW.equals(lastOutside().getAction());
    }

    // J3: a partial file is resumed with Range.
    @Test
    public void partialDownloadResumes() throws Exception {
        installer(true);
        byte[] whole = served();
        target().getParentFile().mkdirs();
        Files.write(target().toPath(), Arrays.copyOf(whole, 1000));
        download(APK);
        runUntil(this::installerOpened);
        assertArrayEquals(whole, Files.readAllBytes(target().toPath()));
    }

    // J3: a whole-length file whose head or tail hash differs from the server's is fetched again; other files go.
    @Test
    public void staleFileIsDownloadedAgain() throws Exception {
        installer(true);
        byte[] whole = served();
        byte[] stale = whole.clone();
        stale[stale.length - 1] ^= 1;
        target().getParentFile().mkdirs();
        Files.write(target().toPath(), stale);
        File old = new File(updateDir(), "app-release_1.apk");
        Files.write(old.toPath(), whole);
        download(APK);
        runUntil(this::installerOpened);
        assertArrayEquals(whole, Files.readAllBytes(target().toPath()));
        assertFalse(old.exists());
    }

    // J3: a file the server doesn't have: a toast with the error and the splash starts again.
    @Test
    public void downloadErrorRestartsSplash() throws Exception {
        SplashActivity first = download("missing.apk");
        runUntil(() -> s.current() != first);
        assertEquals("Error en la descarga: Server returned HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isDestroyed());
        assertTrue(at(SplashActivity.class));
    }

    // J4: the stored user logs in again; the answer (with its token) is stored with the stored password.
    @Test
    public void storedUserLogsInAgain() throws Exception {
        server.setActive(USER_ID, true);
        storeUser("sofia@example.com", "sofia12345");
        String pass = User.fromString(prefs().getString("user", "")).getPass();
        splash();
        runUntil(this::dialogShown);
        User saved = User.fromString(prefs().getString("user", ""));
        assertEquals("Sofía Ortiz", saved.getName());
        assertFalse(saved.getToken().isEmpty());
        assertEquals(pass, saved.getPass());
    }

    // J4: a stored password the server refuses: the stored user is cleared, the login screen opens.
    @Test
    public void refusedStoredUserGoesToLogin() throws Exception {
        storeUser("sofia@example.com", "wrong-password");
        splash();
        runUntil(() -> at(LoginActivity.class));
        assertEquals("", prefs().getString("user", null));
    }

    // J5: an inactive subscription clears the stored user and opens the login screen with the message.
    @Test
    public void inactiveSubscriptionGoesToLogin() throws Exception {
        storeUser("sofia@example.com", "sofia12345");
        splash();
        runUntil(() -> at(LoginActivity.class));
        assertEquals("Su cuenta no tiene crédito recargue", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString("user", null));
        assertEquals("", prefs().getString("active", null));
    }

    // J5: a status that is neither active nor inactive (here: the check can't reach the server) also clears and opens the login screen.
    @Test
    public void otherStatusGoesToLogin() throws Exception {
        storeUser("sofia@example.com", "sofia12345");
        SplashActivity a = splash();
        LoginNetwork.getActiveStatus(new ActiveStatusCallback(a, prefs())).onFailure(null, new IOException("unreachable"));
        s.run(100);
        assertTrue(at(LoginActivity.class));
        assertEquals("", prefs().getString("user", null));
    }

    // J5 + J6: an active subscription is stored and the profile dialog opens; "Niños" opens the kids catalogue.
    @Test
    public void activeUserChoosesKidsProfile() throws Exception {
        server.setActive(USER_ID, true);
        storeUser("sofia@example.com", "sofia12345");
        SplashActivity a = splash();
        runUntil(this::dialogShown);
        assertTrue(prefs().getString("active", ""), prefs().getString("active", "").startsWith("status=active"));
        assertEquals(a.getString(R.string.finalized), a.statusText.getText().toString());
        assertTrue(s.texts(), s.texts().contains("¿Quién está viendo?"));
        s.click("Niños");
        assertTrue(at(CatalogActivity.class));
        assertEquals("kids", s.current().getIntent().getStringExtra("user"));
    }

    // J7: key 53 turns on PBE with its alert; key 52 restarts the splash in testing mode; key 19 stops the stages and closes.
    @Test
    public void hiddenKeys() {
        SplashActivity first = splash();
        s.key(53);
        assertTrue(s.texts(), s.texts().contains("Modo PBE"));
        s.click("Aceptar");
        s.key(52);
        assertTrue(Config.isTestingEnabled());
        assertTrue(first.isDestroyed());
        SplashActivity second = (SplashActivity) s.current();
        assertTrue(second != first);
        s.key(19);
        assertTrue(second.isDestroyed());
        s.run(4000);
        // The stages never ran: no login screen.
        assertNull(s.current());
    }

    // J7: back resets the Retrofit clients and the panel in use.
    @Test
    public void backResetsClients() {
        splash();
        Network.Client.init();
        Config.API_USED = 1;
        s.key(KeyEvent.KEYCODE_BACK);
        assertNull(Network.Client.panelApi);
        assertEquals(0, Config.API_USED);
    }
}
