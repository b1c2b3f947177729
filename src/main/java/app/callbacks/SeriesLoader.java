/*
 * Requests the series list using the static catalog context and a video callback bound to the
 * static catalog activity.
 */
package app.callbacks;

import com.obneto.app.Network;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.network.CatalogNetwork;

public final class SeriesLoader implements Runnable {
    @Override
    public void run() {
        Network.Client.getSeries(CatalogActivity.context,CatalogNetwork.getVideoCallback(CatalogActivity.catalogActivity));
    }
}
