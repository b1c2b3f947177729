/*
 * Forwards a long press on a video item to the holder's long-click callback, passing the item's
 * bundle and the holder's canResume flag.
 */
package app.listeners;

import android.view.View;

import com.obneto.app.adapters.holders.VideoHolder;
import com.obneto.app.adapters.tools.MainAdapter;
import com.obneto.app.models.Video;

public final class VideoLongClickListener implements View.OnLongClickListener {
    public final VideoHolder videoHolder;
    public final MainAdapter.BundleData<Video> videoBundle;

    public VideoLongClickListener(VideoHolder videoHolder, MainAdapter.BundleData<Video> videoBundle) {
        this.videoHolder = videoHolder;
        this.videoBundle = videoBundle;
    }

    @Override
    public final boolean onLongClick(View view) {
        VideoHolder videoHolder = this.videoHolder;
        MainAdapter.BundleData bundleData = this.videoBundle;
        MainAdapter.LongClickVideo longClickVideo = videoHolder.longClickListener;
        // With no callback set it returns false, so the press is not consumed; otherwise the
        // callback's result decides.
        return longClickVideo != null ? longClickVideo.longClick(bundleData, videoHolder.canResume) : false;
    }
}
