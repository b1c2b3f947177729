/*
 * Supplies ExoPlayer with an IMA ads loader for media items that carry an ads configuration. It
 * lazily creates one loader, keeps it on the activity, and reuses it for later requests.
 */
package app.exoplayer.helpers;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.obneto.app.activity.exoplayer.PlayerNewActivity;

public final class NewPlayerAdsLoaderProvider implements AdsLoader.Provider {
    public final PlayerNewActivity activity;

    @Override
    public final AdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
        PlayerNewActivity playerActivity = this.activity;
        if (playerActivity.imaAdsLoader == null) {
            playerActivity.imaAdsLoader = new ImaAdsLoader.Builder(playerActivity).build();
        }
        // The loader is re-bound on every call to whatever player the activity holds at that
        // moment, so a player created after the loader still receives its ad events.
        playerActivity.imaAdsLoader.setPlayer(playerActivity.player);
        return playerActivity.imaAdsLoader;
    }

    public NewPlayerAdsLoaderProvider(PlayerNewActivity playerActivity) {
        this.activity = playerActivity;
    }
}
