/*
 * Click listener for a genre item. It stores the holder and its video data, and a click calls the
 * holder's click callback with that data and the holder's current canResume flag.
 */
package app.listeners;

import android.view.View;

import com.obneto.app.adapters.holders.GeneroHolder;
import com.obneto.app.adapters.tools.MainAdapter;
import com.obneto.app.models.Video;

public final class GenreClickListener implements View.OnClickListener {
  public final GeneroHolder holder;
  public final MainAdapter.BundleData<Video> data;

  public GenreClickListener(GeneroHolder holder,
                            MainAdapter.BundleData<Video> data) {
    this.holder = holder;
    this.data = data;
  }

  @Override
  public void onClick(View v) {
    holder.clickCallback.click(data, holder.canResume);
  }
}
