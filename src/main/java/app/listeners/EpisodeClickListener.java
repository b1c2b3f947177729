package app.listeners;

import android.view.View;

import com.obneto.app.adapters.holders.Episodios2Holder;

public final class EpisodeClickListener implements View.OnClickListener {
  public final Episodios2Holder holder;
  public final Episodios2Holder.EpisodeBundleData data;

  public EpisodeClickListener(Episodios2Holder holder,
                              Episodios2Holder.EpisodeBundleData data) {
    this.holder = holder;
    this.data = data;
  }

  @Override
  public void onClick(View v) {
    // canResume is read at click time, not when the listener was built. clickCallback must be
    // non-null.
    holder.clickCallback.click(data, holder.canResume);
  }
}
