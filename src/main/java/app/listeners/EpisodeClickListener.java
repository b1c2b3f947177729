/*
 * Click listener that captures one episode holder and its bundled stream data. On a click it
 * passes the data and the holder's canResume flag to the holder's click callback.
 */
package app.listeners;

import android.view.View;

import com.obneto.app.adapters.holders.Episodios2Holder;
import com.obneto.app.adapters.tools.Temporadas2Adapter;
import com.obneto.app.models.Video;

public final class EpisodeClickListener implements View.OnClickListener {
  public final Episodios2Holder holder;
  public final Temporadas2Adapter.BundleData<Video.Stream> data;

  public EpisodeClickListener(Episodios2Holder holder,
                              Temporadas2Adapter.BundleData<Video.Stream> data) {
    this.holder = holder;
    this.data = data;
  }

  @Override
  public void onClick(View v) {
    // canResume is read at click time, so changes made to the holder after construction are seen.
    holder.clickCallback.click(data, holder.canResume);
  }
}
