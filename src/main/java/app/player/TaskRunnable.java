/*
 * Runs a YouTube extraction with YoutubeJExtractor, taking the URL from target, the Activity from
 * data and the YTCallback from extra. Results go through an ExtractorCallbackAdapter, and any
 * exception during setup or extraction is reported to the callback rather than thrown out of run.
 */
package app.player;

import android.app.Activity;
import android.net.Uri;
import android.view.MenuItem;

import app.tasks.CallbackRunnable;

import com.github.kotvertolet.youtubejextractor.YoutubeJExtractor;
import com.obneto.app.ExtractorCallbackAdapter;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;
    public final Object extra;

    @Override
    public final void run() {
        switch (kind) {
            default: {
                String yturl = (String) target;
                Activity activity = (Activity) data;
                com.obneto.app.Util.YTCallback c = (com.obneto.app.Util.YTCallback) extra;
                MenuItem mItem = com.obneto.app.Util.preferExtensionDecodersMenuItem;
                // Names the current thread YTRequest- followed by a number from 0 to 99.
                Thread.currentThread().setName("YTRequest-" + ((int) (Math.random() * 100)));
                try {
                    YoutubeJExtractor ytExtractor = new YoutubeJExtractor();
                    ExtractorCallbackAdapter callback = new ExtractorCallbackAdapter(activity, c);
                    // Only the v query parameter is passed, so for a URL ending in ?v=abc the
                    // extractor receives abc.
                    ytExtractor.extract(Uri.parse(yturl).getQueryParameter("v"), callback);
                } catch (final Exception e) {
                    // On failure a CallbackRunnable of kind 1 is posted to the UI thread, and
                    // onError is then called directly on this thread.
                    activity.runOnUiThread(new CallbackRunnable(c, 1));
                    c.onError(e);
                }
                break;
            }
        }
    }

    public TaskRunnable(int kind, Object target, Object data, Object extra) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }
}
