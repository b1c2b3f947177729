package app.listeners;

import android.view.View;

import com.obneto.app.adapters.holders.Episodios2Holder;

public final class EpisodeLongClickListener implements View.OnLongClickListener {
  public final Episodios2Holder holder;
  public final Episodios2Holder.EpisodeBundleData data;

  public EpisodeLongClickListener(Episodios2Holder holder,
                                  Episodios2Holder.EpisodeBundleData data) {
    this.holder = holder;
    this.data = data;
  }

  @Override
  public boolean onLongClick(View v) {
    // Without a long-click callback this returns false, so the long press is left unconsumed.
    // canResume is read at press time.
    return holder.longClickCallback != null
        && holder.longClickCallback.longClick(data, holder.canResume);
  }
}
