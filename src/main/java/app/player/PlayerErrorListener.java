/*
 * Volley error listener that prints the stack trace of any request error and then leaves the
 * owning PlayerNewActivity2 through onBackPressed.
 */
package app.player;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obneto.app.activity.exoplayer.PlayerNewActivity2;

public final class PlayerErrorListener implements Response.ErrorListener {
    public final Object owner;
    public final int eventType;


    @Override
    public void onErrorResponse(VolleyError error) {
        // owner must be a PlayerNewActivity2, or the cast throws before anything is printed.
        PlayerNewActivity2 activity = ((PlayerNewActivity2) this.owner);
        Context context = PlayerNewActivity2.context;
        error.printStackTrace();
        activity.onBackPressed();
    }

    public PlayerErrorListener(Object object, int eventType) {
        this.eventType = eventType;
        this.owner = object;

    }
}
