/*
 * Long-click listener for a Starcircule holder. It forwards the Starts data and the holder's
 * canResume flag to holder.longClickListener.
 */
package app.listeners;

import android.view.View;

import com.obneto.app.adapters.holders.StarcirculeHolder;
import com.obneto.app.adapters.tools.StartMAdapter;
import com.obneto.app.models.panel.RawVideo;

public final class StarcirculeLongClickListener implements View.OnLongClickListener {
  public final StarcirculeHolder holder;
  public final StartMAdapter.BundleData<RawVideo.Starts> data;

  public StarcirculeLongClickListener(
      StarcirculeHolder holder,
      StartMAdapter.BundleData<RawVideo.Starts> data
  ) {
    this.holder = holder;
    this.data = data;
  }

  @Override
  public boolean onLongClick(View v) {
    // Returns false when no long-click listener is set, so the event is not consumed.
    return holder.longClickListener != null
        && holder.longClickListener.longClick(data, holder.canResume);
  }
}
