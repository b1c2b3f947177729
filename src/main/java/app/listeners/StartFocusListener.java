/*
 * Handles focus changes on an item inside one horizontal row, updating the row header with the
 * item's 1-based index and forwarding the event to the holder's interact callback. On TV devices
 * it also scrolls the outer catalog list to the row. When focus arrives from a different row, it
 * moves focus to the column last saved for this row in placeholderIds and then center-scrolls the
 * row to it. The static StartsHolder.posiulistaaa records which row last held focus, and
 * CatalogActivity.posthorizontal records the focused column; both are shared by every row.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obneto.app.Util;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.adapters.holders.StartsHolder;
import com.obneto.app.adapters.tools.StartMAdapter;
import com.obneto.app.models.panel.RawVideo;
import com.obneto.app.tools.RecyclerTool;

import java.util.Objects;

public final class StartFocusListener implements StartMAdapter.FocusVideo {
    /**
     * Holder and row data captured when the listener is built; title and starts feed the header
     * text.
     */
    public final StartsHolder holder;
    public final String title;
    public final RawVideo.Starts starts;

    @Override
    public final void focus( StartMAdapter.BundleData bundle,  boolean hasFocus) {
        StartsHolder startListHolder = this.holder;
        String title = this.title;
        RawVideo.Starts starts = this.starts;
        if (Util.isTV(startListHolder.recyclerView.getContext())) {
            CatalogActivity.contentList.smoothScrollToPosition(bundle.getParentPos());
            if (hasFocus) {
                Log.e("estoy", "focused " + bundle.getPosition());
                Log.e("estoy", "focusedt " + CatalogActivity.position);
                Log.e("estoy", "focusedtt " + bundle.getParentPos());
                CatalogActivity.posthorizontal = bundle.getPosition();
                // Positions are 0-based, so title "Movies" at position 2 of 10 items shows "Movies
                // (3/10)".
                startListHolder.nameView.setText(title + "  (" + (bundle.getPosition() + 1) + "/" + starts.getStarts().size() + ")");
                RecyclerView.SmoothScroller linearSmoothScroller = new RecyclerTool.CenterSmoothScroller(startListHolder.recyclerView.getContext());
                // Focus entered from another row, so the column saved for this row is restored.
                // For example, saved 7, first visible 5 and 4 attached children give offset 2, so
                // child 2 gets focus. Saved 12 gives offset 7, outside the attached children, so
                // the view is looked up by adapter position and focused only if it exists; that
                // path does not forward to interact.
                if (StartsHolder.posiulistaaa != bundle.getParentPos()) {
                    Log.e("ppppsssss", String.valueOf(startListHolder.placeholderIds.get(bundle.getParentPos())) + "ooo");
                    int savedPosition = startListHolder.placeholderIds.get(bundle.getParentPos());
                    int firstVisible = startListHolder.layoutManager.findFirstVisibleItemPosition();
                    if (savedPosition - firstVisible < 0 || savedPosition - firstVisible >= startListHolder.recyclerView.getChildCount()) {
                        Log.e("condicional", "2");
                        android.view.View targetView = Objects.requireNonNull(startListHolder.recyclerView.getLayoutManager()).findViewByPosition(startListHolder.placeholderIds.get(bundle.getParentPos()));
                        if (targetView != null) {
                            targetView.requestFocus();
                        }
                    } else  {
                        startListHolder.interact.focus(bundle, hasFocus);
                        startListHolder.recyclerView.getChildAt(savedPosition - firstVisible).requestFocus();
                        Log.e("condicional", "1");

                    }
                } else {
                    // Same row: forward the event and store this column as the row's saved
                    // position.
                    startListHolder.interact.focus(bundle, hasFocus);
                    Log.e("condicional", "3");
                    startListHolder.placeholderIds.set(bundle.getParentPos(), bundle.getPosition());
                }
                // The scroll target is the saved column, which in the same-row case is the one
                // just stored.
                linearSmoothScroller.setTargetPosition(startListHolder.placeholderIds.get(bundle.getParentPos()));
                // Updated after the comparison above, so later events in this row take the
                // same-row branch.
                StartsHolder.posiulistaaa = bundle.getParentPos();
                startListHolder.layoutManager.startSmoothScroll(linearSmoothScroller);
            } else {
                // Losing focus only forwards; the saved column and the row marker stay unchanged.
                Log.e("condicional", "4");
                startListHolder.interact.focus(bundle, hasFocus);
            }
            Log.e("estoy", "focuseda2 " + bundle.getPosition());
            Log.e("estoy", "focuseda2 " + CatalogActivity.position);
            Log.e("estoy", "focuseda2222222222 " + bundle.getParentPos());
        } else {
            // Off TV there is no scrolling or focus redirection, only the header update on gain
            // and forwarding.
            if (hasFocus) {
                CatalogActivity.posthorizontal = bundle.getPosition();
                startListHolder.nameView.setText(title + "  (" + (bundle.getPosition() + 1) + "/" + starts.getStarts().size() + ")");
            }
            startListHolder.interact.focus(bundle, hasFocus);

        }

    }

    public StartFocusListener(StartsHolder startListHolder, String title, RawVideo.Starts starts) {
        this.holder = startListHolder;
        this.title = title;
        this.starts = starts;
    }

}
