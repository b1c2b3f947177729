/*
 * Long-click listener for a genre item. It hands the video data and the holder's canResume flag to
 * the holder's long-click callback, when one exists.
 */
package app.listeners;

import android.view.View;

import com.obneto.app.adapters.holders.GeneroHolder;
import com.obneto.app.adapters.tools.MainAdapter;
import com.obneto.app.models.Video;

public final class GenreLongClickListener implements View.OnLongClickListener {
  public final GeneroHolder holder;
  public final MainAdapter.BundleData<Video> data;

  public GenreLongClickListener(GeneroHolder holder,
                                MainAdapter.BundleData<Video> data) {
    this.holder = holder;
    this.data = data;
  }

  @Override
  public boolean onLongClick(View v) {
    // Returns false when no long-click callback is set, leaving the event unconsumed.
    return holder.longClickCallback != null
        && holder.longClickCallback.longClick(data, holder.canResume);
  }
}
