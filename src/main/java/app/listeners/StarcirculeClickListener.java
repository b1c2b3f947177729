package app.listeners;

import android.view.View;

import com.obneto.app.adapters.holders.StarcirculeHolder;

public final class StarcirculeClickListener implements View.OnClickListener {
  public final StarcirculeHolder holder;
  public final StarcirculeHolder.StarBundleData data;

  public StarcirculeClickListener(StarcirculeHolder holder,
                                  StarcirculeHolder.StarBundleData data) {
    this.holder = holder;
    this.data = data;
  }

  @Override
  public void onClick(View v) {
    // canResume is read at click time; clickListener must be non-null or the click throws.
    holder.clickListener.click(data, holder.canResume);
  }
}
