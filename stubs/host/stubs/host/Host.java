// Host side (not the app): brings up the server replacement on a free local port and points the app at it
// through the obneto.server setting (read by Config).
package stubs.host;

import stubs.server.StubServer;

public final class Host {
    private static StubServer server;

    private Host() {
    }

    public static synchronized StubServer up() throws Exception {
        if (server == null) server = new StubServer(0);
        System.setProperty("obneto.server", server.getBaseUrl());
        return server;
    }
}
