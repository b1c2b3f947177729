/*
 * When run, disconnects the owner's api client with a reason naming the client's runtime class,
 * e.g. class a.b.C gives "a.b.C disconnecting because it was signed out."
 */
package app.task.runner;

import com.google.android.gms.common.api.Api;

public final class DisconnectRunnable implements Runnable {
    public final SignOutListener owner;

    public DisconnectRunnable(SignOutListener owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Api.Client client = this.owner.connection.b;
        String name = client.getClass().getName();
        client.disconnect(name.concat(" disconnecting because it was signed out."));
    }
}
