/*
 * Builds a comma-separated list of the ids in the local watched table and requests the home rows
 * for them. For example, ids 5, 9 and 12 give "5,9,12".
 */
package app.callbacks;

import com.google.android.exoplayer2.util.Log;
import com.obneto.app.Network;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.network.CatalogNetwork;
import com.obneto.app.models.Watched;

public final class WatchedLoader implements Runnable {
    @Override
    public void run() {
        String ids="";
        try {
            Watched[] watcheds=CatalogActivity.db.getAllWatched();
            for(Watched w:watcheds){
                // The first id is written without a comma, and each later id is appended after
                // one.
                if(ids.equals("")){
                    ids=w.getId();
                }else {
                    ids=ids+","+w.getId();
                }
            }
        }catch (Exception error){
            error.printStackTrace();
        }
        Log.e("watchedsdss2",ids);
        Network.Client.getHomeVideos2(CatalogActivity.context,ids,CatalogNetwork.getHomeCallback2(CatalogActivity.catalogActivity));
    }
}
