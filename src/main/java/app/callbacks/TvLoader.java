/*
 * Requests the TV channel list using the static catalog context and a TV callback bound to the
 * static catalog activity.
 */
package app.callbacks;

import com.obneto.app.Network;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.network.CatalogNetwork;

public final class TvLoader implements Runnable {
    @Override
    public void run() {
        Network.Client.getTv(CatalogActivity.context,CatalogNetwork.getTvVideoCallback(CatalogActivity.catalogActivity));
    }
}
