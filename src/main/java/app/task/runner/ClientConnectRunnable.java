/*
 * Defers one call on the client: when run, it passes the int stored at construction to the
 * client's g method.
 */
package app.task.runner;

import com.google.android.gms.common.api.internal.zabq;

public final class ClientConnectRunnable implements Runnable {
    public final zabq client;
    public final int signInResult;

    public ClientConnectRunnable(zabq client, int signInResult) {
        this.client = client;
        this.signInResult = signInResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.client.g(this.signInResult);
    }
}
