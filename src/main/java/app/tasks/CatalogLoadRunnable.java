/*
 * Requests the details of one favourite as a video. run casts target to CatalogActivity and
 * argument to Favourite, then passes favourite.id() and the type "video" to
 * Network.Client.getVideoDetails, with the callback that CatalogNetwork builds for that activity.
 * Every kind takes this path, because the switch holds only a default.
 */
package app.tasks;

import com.obneto.app.Network;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.network.CatalogNetwork;
import com.obneto.app.models.Favourite;

public class CatalogLoadRunnable implements Runnable{
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * argument must be a Favourite. kind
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
            default:
                CatalogActivity activity = (CatalogActivity) target;
                Favourite favourite = (Favourite) argument;
                // The static CatalogActivity.context is what gets passed here; activity is used
                // only to build the callback.
                Network.Client.getVideoDetails(favourite.id(), "video", CatalogActivity.context, CatalogNetwork.getSingleVideoCallback(activity));
                break;
        }
    }
}
