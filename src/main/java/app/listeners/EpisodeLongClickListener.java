/*
 * Long-click listener for an episode holder. It passes the bundled stream data and the holder's
 * canResume flag to the holder's long-click callback.
 */
package app.listeners;

import android.view.View;

import com.obneto.app.adapters.holders.Episodios2Holder;
import com.obneto.app.adapters.tools.Temporadas2Adapter;
import com.obneto.app.models.Video;

public final class EpisodeLongClickListener implements View.OnLongClickListener {
  public final Episodios2Holder holder;
  public final Temporadas2Adapter.BundleData<Video.Stream> data;

  public EpisodeLongClickListener(Episodios2Holder holder,
                                  Temporadas2Adapter.BundleData<Video.Stream> data) {
    this.holder = holder;
    this.data = data;
  }

  @Override
  public boolean onLongClick(View v) {
    // With no callback set this returns false, so the event is not consumed. Otherwise the
    // callback's result decides.
    return holder.longClickCallback != null
        && holder.longClickCallback.longClick(data, holder.canResume);
  }
}
