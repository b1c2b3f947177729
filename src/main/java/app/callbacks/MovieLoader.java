/*
 * Requests the movie list using the static catalog context and a video callback bound to the
 * static catalog activity.
 */
package app.callbacks;

import com.obneto.app.Network;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.network.CatalogNetwork;

public final class MovieLoader implements Runnable {
    @Override
    public void run() {
        Network.Client.getMovies(CatalogActivity.context,CatalogNetwork.getVideoCallback(CatalogActivity.catalogActivity));
    }
}
