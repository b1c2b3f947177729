package app.callbacks;

import com.obneto.app.Network;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.network.CatalogNetwork;

/**
 * GenreTimer's work: requests the genre list, which CatalogNetwork hands to onGenreReady.
 */
public final class GenreRequestRunnable implements Runnable {
    public final GenreTimer timer;

    public GenreRequestRunnable(GenreTimer timer, int kind) {
        this.timer = timer;
    }

    @Override
    public void run() {
        Network.Client.getGenres(CatalogActivity.context, CatalogNetwork.getGenreCallback(timer.activity));
    }
}
