package handlers;

import android.view.View;

import com.obneto.app.adapters.holders.VideoHolder;
import com.obneto.app.adapters.tools.MainAdapter;
import com.obneto.app.models.Video;

/**
 * Card click of a VideoHolder: hands the bound video to the holder's click listener.
 */
public final class BundleClickListener implements View.OnClickListener {
    public final VideoHolder holder;
    public final MainAdapter.BundleData<Video> bundle;

    public BundleClickListener(int kind, VideoHolder holder, MainAdapter.BundleData<Video> bundle) {
        this.holder = holder;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View v) {
        holder.clickListener.click(bundle, holder.canResume);
    }
}
