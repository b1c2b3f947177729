/*
 * Handles focus changes for items in a home row: it shows a one-based position counter in the row
 * title and, on TV, keeps focus and scrolling in step across rows. holder.placeholderIds keeps one
 * remembered item position per row index. The static HomeHolder.posiulistaaa keeps the row that
 * last gained focus, so entering a different row sends focus back to that row's remembered item.
 * Off TV, only the title update and the forwarding to holder.interaction happen.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obneto.app.Util;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.adapters.holders.HomeHolder;
import com.obneto.app.adapters.tools.MainAdapter;
import com.obneto.app.models.HomeVideos;
import com.obneto.app.tools.RecyclerTool;

import java.util.Objects;

public final class HomeFocusListener implements MainAdapter.FocusVideo {
  public final HomeHolder holder;
  public final String title;
  public final HomeVideos videos;

  public HomeFocusListener(HomeHolder holder,
                           String title,
                           HomeVideos videos) {
    this.holder = holder;
    this.title = title;
    this.videos = videos;
  }

  @Override
  public void focus(MainAdapter.BundleData data, boolean hasFocus) {
    if (Util.isTV(holder.homeList.getContext())) {
      // Runs on both gaining and losing focus, bringing the row at getParentPos into view in the
      // outer list.
      CatalogActivity.contentList.smoothScrollToPosition(data.getParentPos());

      if (hasFocus) {
        Log.e("estoy", "focused " + data.getPosition());
        Log.e("estoy", "focusedt " + CatalogActivity.position);
        Log.e("estoy", "focusedtt " + data.getParentPos());

        CatalogActivity.posthorizontal = data.getPosition();
        // The counter is one-based: item 0 of 12 videos reads "title  (1/12)".
        holder.nameView.setText(
            title + "  (" + (data.getPosition() + 1) + "/" + videos.getContent().size() + ")");

        RecyclerView.SmoothScroller smoothScroller =
            new RecyclerTool.CenterSmoothScroller(holder.homeList.getContext());
        if (HomeHolder.posiulistaaa != data.getParentPos()) {
          Log.e("ppppsssss", holder.placeholderIds.get(data.getParentPos()) + "ooo");

          // Converts the remembered adapter position into an index among the attached children,
          // which start at the first visible item. For example, a remembered position of 7 with
          // first visible item 5 gives child 2.
          int firstVisiblePosition = holder.placeholderIds.get(data.getParentPos()) -
                                     holder.layoutManager.findFirstVisibleItemPosition();

          if (firstVisiblePosition >= 0 && firstVisiblePosition < holder.homeList.getChildCount()) {
            View child = holder.homeList.getChildAt(firstVisiblePosition);
            holder.interaction.focus(data, hasFocus);
            child.requestFocus();
            Log.e("condicional", "1");
          } else {
            Log.e("condicional", "2");
            // The remembered item is not attached, so its view is looked up through the layout
            // manager. That view may be null, and this branch does not notify holder.interaction.
            View view =
                Objects.requireNonNull(holder.homeList.getLayoutManager()).findViewByPosition(
                    holder.placeholderIds.get(data.getParentPos()));
            if (view != null) {
              view.requestFocus();
            }
          }
        } else {
          holder.interaction.focus(data, hasFocus);
          Log.e("condicional", "3");
          // This is the same row as last time, so the focused item becomes the row's remembered
          // position.
          holder.placeholderIds.set(data.getParentPos(), data.getPosition());
        }
        // The scroll target is the remembered position, which in the new-row case is the restored
        // item and not data.getPosition().
        smoothScroller.setTargetPosition(holder.placeholderIds.get(data.getParentPos()));
        // Updated after the branch, so the next focus event in this row takes the same-row path.
        HomeHolder.posiulistaaa = data.getParentPos();

        holder.layoutManager.startSmoothScroll(smoothScroller);
      } else {
        Log.e("condicional", "4");
        holder.interaction.focus(data, hasFocus);
      }
      Log.e("estoy", "focuseda2 " + data.getPosition());
      Log.e("estoy", "focuseda2 " + CatalogActivity.position);
      Log.e("estoy", "focuseda2222222222 " + data.getParentPos());
    } else {
      if (hasFocus) {
        CatalogActivity.posthorizontal = data.getPosition();
        holder.nameView.setText(
            title + "  (" + (data.getPosition() + 1) + "/" + videos.getContent().size() + ")");
      }
      holder.interaction.focus(data, hasFocus);
    }
  }
}
