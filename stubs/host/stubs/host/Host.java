// Host side (not the app): brings up the server replacement on a free local port and points the app at it
// through the obneto.server setting (read by Config).
package stubs.host;

import org.robolectric.RuntimeEnvironment;

import com.obneto.app.Config;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

public final class Host {
    private static StubServer server;

    private Host() {
    }

    public static synchronized StubServer up() throws Exception {
        if (server == null) server = new StubServer(0);
        System.setProperty("obneto.server", server.getBaseUrl());
        // As on a device where the person allowed what the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Config.requiredPermissions);
        return server;
    }
}
