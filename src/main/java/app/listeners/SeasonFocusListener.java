/*
 * Handles focus changes for episode items within a season row: the title shows a one-based counter
 * out of the season's videos, and on TV focus and scrolling are coordinated across rows.
 * holder.zeroList stores one remembered item position per row index. The static
 * EpisodiosHolder.posiulistaaa records the row that last gained focus, so moving into a different
 * row restores focus to that row's stored item instead of the one just focused. Off TV, the title
 * is updated when focus is gained and the event is forwarded to holder.interact.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obneto.app.Util;
import com.obneto.app.adapters.holders.EpisodiosHolder;
import com.obneto.app.adapters.tools.Temporadas2Adapter;
import com.obneto.app.models.Video;
import com.obneto.app.tools.RecyclerTool;

import java.util.Objects;

public final class SeasonFocusListener implements Temporadas2Adapter.FocusVideo {
  public final EpisodiosHolder holder;
  public final String seasonTitle;
  public final Video.Season season;

  public SeasonFocusListener(EpisodiosHolder holder,
                             String seasonTitle,
                             Video.Season season) {
    this.holder = holder;
    this.seasonTitle = seasonTitle;
    this.season = season;
  }

  @Override
  public void focus(Temporadas2Adapter.BundleData data, boolean hasFocus) {
    if (Util.isTV(holder.recyclerView.getContext())) {

      // Scrolls the outer list to the row at getParentPos whether focus is gained or lost.
      holder.getRecyclerView().smoothScrollToPosition(data.getParentPos());

      if (hasFocus) {
        Log.e("estoy", "focused " + data.getPosition());
        Log.e("estoy", "focusedtt " + data.getParentPos());
        holder.titleView.setText(
            seasonTitle + "  (" + (data.getPosition() + 1) + "/" + season.getVideos().size() + ")");

        RecyclerView.SmoothScroller smoothScroller =
            new RecyclerTool.CenterSmoothScroller(holder.recyclerView.getContext());
        if (EpisodiosHolder.posiulistaaa != data.getParentPos()) {
          Log.e("ppppsssss", holder.zeroList.get(data.getParentPos()) + "ooo");

          // Gives the child index relative to the first visible item, because getChildAt counts
          // only attached views. For example, a stored position of 4 with first visible item 1
          // gives child 3.
          int firstVisiblePosition = holder.zeroList.get(data.getParentPos()) - holder.linearLayoutManager.findFirstVisibleItemPosition();

          if (firstVisiblePosition >= 0 && firstVisiblePosition < holder.recyclerView.getChildCount()) {
            View child = holder.recyclerView.getChildAt(firstVisiblePosition);
            holder.interact.focus(data, hasFocus);
            child.requestFocus();
            Log.e("condicional", "1");
          } else {
            Log.e("condicional", "2");
            // The stored item is not among the attached children, so it is looked up by adapter
            // position. A null view leaves focus unchanged, and holder.interact is not called
            // here.
            View view = Objects.requireNonNull(
                        holder.recyclerView.getLayoutManager()).findViewByPosition(
                        holder.zeroList.get(data.getParentPos()));
            if (view != null) {
              view.requestFocus();
            }
          }
        } else {
          holder.interact.focus(data, hasFocus);
          Log.e("condicional", "3");
          // This is the same row as before, so the newly focused item becomes the row's stored
          // position.
          holder.zeroList.set(data.getParentPos(), data.getPosition());
        }

        // The scroll target is the stored position, which in the new-row case is the restored item
        // rather than data.getPosition().
        smoothScroller.setTargetPosition(holder.zeroList.get(data.getParentPos()));
        EpisodiosHolder.posiulistaaa = data.getParentPos();

        holder.linearLayoutManager.startSmoothScroll(smoothScroller);
      } else {
        Log.e("condicional", "4");
        holder.interact.focus(data, hasFocus);
      }

      Log.e("estoy", "focuseda2 " + data.getPosition());
      Log.e("estoy", "focuseda2222222222 " + data.getParentPos());
    } else {
      if (hasFocus) {
        holder.titleView.setText(
            seasonTitle + "  (" + (data.getPosition() + 1) + "/" + season.getVideos().size() + ")");
      }
      holder.interact.focus(data, hasFocus);
    }
  }
}
