package androidx.appcompat.widget;

import com.obneto.app.Network;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.network.CatalogNetwork;

import app.callbacks.GenreTimer;

/**
 * GenreTimer's work: requests the genre list, which CatalogNetwork hands to onGenreReady.
 */
public final class y0_2 implements Runnable {
    public final GenreTimer timer;

    public y0_2(GenreTimer timer, int kind) {
        this.timer = timer;
    }

    @Override
    public void run() {
        Network.Client.getGenres(CatalogActivity.context, CatalogNetwork.getGenreCallback(timer.activity));
    }
}
