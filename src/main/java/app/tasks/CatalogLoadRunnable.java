package app.tasks;

import com.google.android.exoplayer2.ext.ima.ImaServerSideAdInsertionMediaSource;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.obneto.app.Network;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.network.CatalogNetwork;
import com.obneto.app.models.Favourite;

public class CatalogLoadRunnable implements Runnable{
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * argument must match kind: an AdPlaybackState for 0, a Favourite for any other value. kind
     * comes first here, unlike the other runnables.
     */
    public CatalogLoadRunnable(int kind, final Object target, final Object argument){
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch(kind){
            case 0:
                ((ImaServerSideAdInsertionMediaSource) target).c((AdPlaybackState) argument);
                break;
            default:
                CatalogActivity activity = (CatalogActivity) target;
                Favourite favourite = (Favourite) argument;
                // The request uses the static CatalogActivity.context, while its result goes to a
                // callback bound to this activity.
                Network.Client.getVideoDetails(favourite.id(), "video", CatalogActivity.context, CatalogNetwork.getSingleVideoCallback(activity));
                break;
        }
    }
}
