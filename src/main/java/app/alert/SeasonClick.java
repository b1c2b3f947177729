/*
 * Click listener for one season button in a row. On a tap it replaces the RecyclerView's adapter
 * with a StreamAdapter built for this season's index and name, then fades the list in. It marks
 * the tapped button by disabling it and re-enabling the other buttons. The stream-click callback
 * given at construction is attached to each new adapter, so choosing an item behaves the same
 * whichever season is shown.
 */
package app.alert;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obneto.app.Util;
import com.obneto.app.adapters.StreamAdapter;
import com.obneto.app.models.Video;

public final class SeasonClick implements View.OnClickListener {
   public final RecyclerView recyclerView;
   public final Context context;
   public final Video video;
   public final int seasonIndex;
   public final Video.Season season;
   public final StreamAdapter.Click click;
   public final LinearLayout buttonRow;

   public SeasonClick(RecyclerView recyclerView, Context context, Video video, int seasonIndex, Video.Season season, SelectorStreamClick click, LinearLayout buttonRow) {
      this.recyclerView = recyclerView;
      this.context = context;
      this.video = video;
      this.seasonIndex = seasonIndex;
      this.season = season;
      this.click = click;
      this.buttonRow = buttonRow;
   }

   @Override
   public final void onClick(View view) {
      RecyclerView list = this.recyclerView;
      Context ctx = this.context;
      Video item = this.video;
      int index = this.seasonIndex;
      Video.Season currentSeason = this.season;
      StreamAdapter.Click callback = this.click;
      ViewGroup row = this.buttonRow;
      // A new adapter is built on every click instead of updating the old one.
      list.setAdapter((new StreamAdapter(ctx, item, index, currentSeason.getName())).setClick(callback));
      // Alpha goes from 0 to 1 over 200 ms, so the new list fades in.
      Util.animate(list, View.ALPHA, Util.DOWN_INTERPOLATOR, 0.0F, 1.0F, 200L, false);

      // Every child is enabled before the tapped view is disabled; doing these steps in the other
      // order would re-enable the tapped button.
      for(int i = 0; i < row.getChildCount(); ++i) {
         row.getChildAt(i).setEnabled(true);
      }

      view.setEnabled(false);
   }
}
