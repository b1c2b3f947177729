/*
 * Drives the app with Robolectric through the Screen helper against the stub server, covering the
 * session check of the foreground service, the crash screen and the close broadcast. setUp
 * activates user 9, pins the device id and saves the default uncaught-exception handler, and
 * tearDown puts that handler back. logIn walks the real login screen to the catalogue, and
 * replaceFromAnotherDevice posts straight to the server as a second device would. Tests that
 * expect the app to end its process install ExitTrap only around the triggering step and remove it
 * in a finally block, so the JVM keeps running and the exit status can be checked.
 */
package com.obneto.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.CrashActivity;
import com.obneto.app.activity.LoginActivity;
import com.obneto.app.activity.SplashActivity;
import com.obneto.app.activity.network.LoginNetwork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.concurrent.TimeUnit;

import stubs.host.Host;
import stubs.host.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J37 the service's minute session check, J38 the crash screen, J39 the CLOSE_APP broadcast. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
    // nora (userId 9, limit 3) is used by these tests alone; one fixed device id keeps her device count steady.
    private static final String EMAIL = "nora@example.com", PASSWORD = "nora12345";

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private Screen s;
    /**
     * Captured in setUp before any screen starts, so it is the handler from before the app
     * installs its own.
     */
    private Thread.UncaughtExceptionHandler handlerBefore;

    @Before
    public void setUp() throws Exception {
        server = Host.up();
        // Without an active subscription the login would stop before the profile choice that logIn
        // waits for.
        server.setActive("9", true);
        app.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).edit().putString("uniqueId", "session-jobs-device").commit();
        handlerBefore = Thread.getDefaultUncaughtExceptionHandler();
        s = new Screen();
    }

    @After
    public void tearDown() {
        // The app's screens install Util.UncaughtHandler for the whole process; later tests get the old one back.
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore);
    }

    @Test
    public void serviceSendsToLoginOnceTheDeviceIsReplacedElsewhere() throws Exception {
        logIn();
        assertNotNull(s.service(MyForegroundService.class));
        s.run(1000);
        assertTrue(s.current() instanceof CatalogActivity);
        assertNull(ShadowToast.getLatestToast());

        // The other device names this installation's device (Constants.getNom) as the one it
        // replaces, so the session held by this device stops being valid on the server.
        assertTrue(replaceFromAnotherDevice(Constants.getNom(app)).contains("Dispositivo reemplazado"));
        // After 50 s of main-looper time the catalogue is still shown, so the check has not yet
        // run since the replacement; 9 s more brings the login screen and its toast.
        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
        s.run(1000);
        assertTrue(s.current() instanceof CatalogActivity);

        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        s.run(1500);
        assertTrue(s.current() instanceof LoginActivity);
        assertEquals("Iniciaste en otro dispositivo", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkErrorCountsAsValidSession() throws Exception {
        logIn();
        MyForegroundService service = s.service(MyForegroundService.class);
        s.run(500);
        // Feeds the service's own checker an IOException directly, so the test does not depend on
        // a real network outage; a failure must leave the catalogue open and show no toast.
        LoginNetwork.checkconeccion(new SessionCallback(service.checker)).onFailure(null, new IOException("sin red"));
        s.run(200);
        assertTrue(s.current() instanceof CatalogActivity);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void crashOpensCrashScreenAndRestartStartsSplash() throws Exception {
        s.start(SplashActivity.class);
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("Fallo de prueba");
        }, "worker-1");
        ExitTrap exit = new ExitTrap();
        // Installed before the worker starts so that the exit made by the app's uncaught handler
        // is caught; status 1 is expected.
        System.setSecurityManager(exit);
        try {
            worker.start();
            worker.join();
        } finally {
            // Removed in finally so the trap never outlives this step, even when join fails.
            System.setSecurityManager(null);
        }
        assertEquals(Integer.valueOf(1), exit.status);
        s.run(100);
        assertTrue(s.current() instanceof CrashActivity);
        String texts = s.texts();
        assertTrue(texts, texts.contains("Fallo de prueba"));
        // A lambda's stack frame carries the synthetic name lambda$<method>, which the crash
        // screen's text must contain.
        assertTrue(texts, texts.contains("SessionJobsTest.lambda$crashOpensCrashScreenAndRestartStartsSplash"));
        // The thread name "worker-1" must appear in upper case in the crash screen's text.
        assertTrue(texts, texts.contains("WORKER-1"));

        s.click("close_btn_restart");
        assertTrue(s.current() instanceof SplashActivity);
    }

    @Test
    public void closeAppBroadcastFinishesTheApp() throws Exception {
        logIn();
        Activity catalog = s.current();
        ExitTrap exit = new ExitTrap();
        System.setSecurityManager(exit);
        try {
            // The receiver's System.exit(0) reaches ExitTrap, whose SecurityException is caught
            // below, so status 0 and the finishing catalogue can still be asserted.
            app.sendBroadcast(new Intent("com.example.CLOSE_APP"));
            s.run(100);
        } catch (SecurityException stopped) {
            // System.exit(0), as the receiver ends the process
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(Integer.valueOf(0), exit.status);
        assertTrue(catalog.isFinishing());
    }

    /** Logs in on the login screen and picks the adult profile: the catalogue opens. */
    private void logIn() {
        s.start(LoginActivity.class);
        s.type("email_edit_text", EMAIL);
        s.type("password_edit_text", PASSWORD);
        s.click("validate_button");
        // The profile dialog appears only after the network answers in real time, so this polls
        // for at most 100 runs of 100 ms.
        for (int t = 0; t < 100 && s.find("Adultos") == null; t++) s.run(100);
        s.click("Adultos");
        s.run(1000);
        assertTrue(s.texts(), s.current() instanceof CatalogActivity);
    }

    /** Another device takes over the named device through the server's updateDispositivo; returns its answer. */
    private String replaceFromAnotherDevice(String deviceName) throws Exception {
        // Read from the stub data path relative to the working directory, so the request carries
        // the same key the server expects.
        String apiKey = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/data/server-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject().get("apiKey").getAsString();
        HttpURLConnection c = (HttpURLConnection) new URL(Config.getPanel() + "updateDispositivo").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("API-KEY", apiKey);
        c.setRequestProperty("DIS", "otro-telefono");
        c.setRequestProperty("NOM", "Telefono-Otro");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // Form-encoded credentials plus "remplace", the name of the device being taken over.
            out.write(("email=" + URLEncoder.encode(EMAIL, "UTF-8") + "&password=" + URLEncoder.encode(PASSWORD, "UTF-8")
                    + "&remplace=" + URLEncoder.encode(deviceName, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // For a non-2xx answer HttpURLConnection.getInputStream throws, which fails the test
        // instead of returning text.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Stops System.exit / Runtime.exit (the app ends its process on a crash and on CLOSE_APP) and keeps the status. */
    private static final class ExitTrap extends SecurityManager {
        /**
         * Set from whichever thread calls exit (the worker thread in the crash test) and read
         * later by the test thread.
         */
        volatile Integer status;

        /**
         * The empty overrides allow every other permission check, so only process exit is blocked.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            this.status = status;
            // Throwing is what stops the exit; the status is stored first so the test can read it.
            throw new SecurityException("exit " + status);
        }
    }
}
