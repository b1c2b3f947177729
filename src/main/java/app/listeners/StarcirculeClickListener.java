/*
 * Click listener that keeps a Starcircule holder and its bundled Starts data. A click passes that
 * data and the holder's current canResume flag to holder.clickListener.
 */
package app.listeners;

import android.view.View;

import com.obneto.app.adapters.holders.StarcirculeHolder;
import com.obneto.app.adapters.tools.StartMAdapter;
import com.obneto.app.models.panel.RawVideo;

public final class StarcirculeClickListener implements View.OnClickListener {
  public final StarcirculeHolder holder;
  public final StartMAdapter.BundleData<RawVideo.Starts> data;

  public StarcirculeClickListener(StarcirculeHolder holder,
                                  StartMAdapter.BundleData<RawVideo.Starts> data) {
    this.holder = holder;
    this.data = data;
  }

  @Override
  public void onClick(View v) {
    holder.clickListener.click(data, holder.canResume);
  }
}
