/*
 * Sends a search with an empty query, using the static catalog context and a search callback built
 * with false and an empty string.
 */
package app.callbacks;

import com.obneto.app.Network;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.network.CatalogNetwork;

public final class SearchLoader implements Runnable {
    @Override
    public void run() {
        Network.Client.searchQ("", CatalogActivity.context,CatalogNetwork.getSearchCallback(CatalogActivity.catalogActivity,false,""));
    }
}
