package com.obneto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obneto.app.activity.network.LoginNetwork;
import com.obneto.app.models.User;
import com.obneto.app.models.Video;
import com.obneto.app.models.panel.RawVideo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stubs.host.Screen;
import stubs.server.StubServer;

/** Test helper: a signed-in user with an active subscription, stored as LoginActivity stores it. */
final class SignIn {
    private SignIn() {
    }

    /**
     * Fixes the device id (so the user's device limit is not used up), marks {@code userId}'s
     * subscription active on {@code server}, logs in, and stores the user (with its encrypted
     * password) and the active status in "share_iniciosesion". Returns the stored user.
     */
    static User as(StubServer server, String email, String password, String userId, String deviceId) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).edit().putString("uniqueId", deviceId).commit();
        server.setActive(userId, true);
        User[] user = new User[1];
        Network.Client.getUser(email, password, app, LoginNetwork.getUserlogin((ok, u) -> {
            user[0] = u;
            return ok;
        }));
        waitFor(() -> user[0] != null);
        assertEquals("success", user[0].getStatus());
        user[0].setPass(EncryptionUtils.encrypt(password).replace("=", "Bdjw"));
        Object[] active = new Object[1];
        Network.Client.getActiveStatus(user[0].getUserId(), app, LoginNetwork.getActiveStatus((ok, status) -> active[0] = status));
        waitFor(() -> active[0] != null);
        app.getSharedPreferences("share_iniciosesion", Context.MODE_PRIVATE).edit()
                .putString("user", user[0].toString()).putString("active", active[0].toString()).commit();
        return user[0];
    }

    /** A title from the server's movie or series list, as the catalogue builds it. */
    static Video title(String id, boolean series) throws Exception {
        Video[] found = new Video[1];
        Callback<List<RawVideo>> callback = new Callback<List<RawVideo>>() {
            @Override
            public void onResponse(Call<List<RawVideo>> call, Response<List<RawVideo>> response) {
                for (RawVideo v : response.body()) if (v.id.equals(id)) found[0] = new Video(v);
            }

            @Override
            public void onFailure(Call<List<RawVideo>> call, Throwable t) {
            }
        };
        Context app = RuntimeEnvironment.getApplication();
        if (series) Network.Client.getSeries(app, callback);
        else Network.Client.getMovies(app, callback);
        waitFor(() -> found[0] != null);
        return found[0];
    }

    /** Runs the main looper until {@code done} holds (the network answers in real time), at most about 10 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Answers the app's password prompt (AlertTool.editextAlert) and confirms it. */
    static void answerPassword(Screen s, String password) {
        assertTrue(s.texts().contains("Escriba su contraseña"));
        s.type("-", password);
        s.click("dialog_success_btn");
    }
}
