/*
 * Serves three roles, chosen by what holder is: a focus callback for a NewVistTvHolder, an alert
 * click that finishes an activity, and a listener-set event that reports player release. Each
 * entry point casts holder to the type it needs, so an instance works only in the role whose type
 * it was built with, and the other two throw ClassCastException. On TV the focus path steers a
 * horizontal RecyclerView using static row state shared by all holders.
 */
package app.player.events;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.obneto.app.Util;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.SplashActivity;
import com.obneto.app.activity.exoplayer.PlayerNewActivity2;
import com.obneto.app.adapters.holders.NewVistTvHolder;
import com.obneto.app.adapters.tools.MainAdapter;
import com.obneto.app.tools.AlertTool;
import com.obneto.app.tools.RecyclerTool;

import java.util.Objects;

public final class FocusVideoHandler implements MainAdapter.FocusVideo, AlertTool.AlertClick, ListenerSet.Event<Object> {
    /**
     * Read only by click, where 1 selects SplashActivity.
     */
    public final int kind;
    public final Object holder;

    public FocusVideoHandler(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override // com.obneto.app.adapters.tools.MainAdapter.FocusVideo
    public final void focus(MainAdapter.BundleData bundleData, boolean hasFocus) {
        NewVistTvHolder newVistTvHolder = (NewVistTvHolder) this.holder;
        // Off TV, only the posthorizontal flag and the interaction call at the end of the method
        // run.
        if (Util.isTV(newVistTvHolder.channelsList.getContext())) {
            // Scrolls to the parent row on every focus change, whether focus is gained or lost.
            newVistTvHolder.channelsList.smoothScrollToPosition(bundleData.getParentPos());
            if (hasFocus) {
                Log.e("estoy", "focused " + bundleData.getPosition());
                Log.e("estoy", "focusedt " + CatalogActivity.position);
                Log.e("estoy", "focusedtt " + bundleData.getParentPos());
                CatalogActivity.posthorizontal = 1;
                RecyclerTool.CenterSmoothScroller centerSmoothScroller = new RecyclerTool.CenterSmoothScroller(newVistTvHolder.channelsList.getContext());
                // posiulistaaa is static, so the last focused row is shared across all holders; a
                // differing row means focus has just moved between rows.
                if (NewVistTvHolder.posiulistaaa != bundleData.getParentPos()) {
                    Log.e("ppppsssss", newVistTvHolder.placeholderIds.get(bundleData.getParentPos()) + "ooo");
                    // Converts the row's saved item position into a child index: e.g. saved 7 with
                    // first visible 4 gives 3, and with 5 children attached child 3 takes focus.
                    int offset = newVistTvHolder.placeholderIds.get(bundleData.getParentPos()).intValue() - newVistTvHolder.channelsLayoutManager.findFirstVisibleItemPosition();
                    // Out of range, e.g. saved 10 with first visible 4 gives 6, which is not below
                    // 5; the view is then looked up by adapter position and may be null when not
                    // laid out, in which case nothing is focused.
                    if (offset < 0 || offset >= newVistTvHolder.channelsList.getChildCount()) {
                        Log.e("condicional", "2");
                        RecyclerView.LayoutManager layoutManager = newVistTvHolder.channelsList.getLayoutManager();
                        Objects.requireNonNull(layoutManager);
                        View view = layoutManager.findViewByPosition(newVistTvHolder.placeholderIds.get(bundleData.getParentPos()).intValue());
                        if (view != null) {
                            view.requestFocus();
                        }
                    } else {
                        newVistTvHolder.interaction.focus(bundleData, true);
                        newVistTvHolder.channelsList.getChildAt(offset).requestFocus();
                        Log.e("condicional", "1");
                    }
                } else {
                    // Same row: the newly focused item becomes the row's saved position, so the
                    // scroll below targets it.
                    newVistTvHolder.interaction.focus(bundleData, true);
                    Log.e("condicional", "3");
                    newVistTvHolder.placeholderIds.set(bundleData.getParentPos(), bundleData.getPosition());
                }
                // Centers the saved position; after a row change this is the item the row last
                // remembered.
                centerSmoothScroller.setTargetPosition(newVistTvHolder.placeholderIds.get(bundleData.getParentPos()).intValue());
                // Recorded after the comparison above, so the next call compares against this row.
                NewVistTvHolder.posiulistaaa = bundleData.getParentPos();
                newVistTvHolder.channelsLayoutManager.startSmoothScroll(centerSmoothScroller);
            } else {
                Log.e("condicional", "4");
                newVistTvHolder.interaction.focus(bundleData, false);
            }
            Log.e("estoy", "focuseda2 " + bundleData.getPosition());
            Log.e("estoy", "focuseda2222222222 " + bundleData.getParentPos());
            return;
        }
        if (hasFocus) {
            CatalogActivity.posthorizontal = 1;
        }
        newVistTvHolder.interaction.focus(bundleData, hasFocus);
    }

    @Override // com.obneto.app.tools.AlertTool.AlertClick
    public final void click() {
        // kind 1 finishes the SplashActivity. Any other value finishes the PlayerNewActivity2.
        switch (kind) {
            case 1:
                ((SplashActivity) holder).finish();
                return;
            default:
                ((PlayerNewActivity2) holder).finish();
                return;
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // holder must be an EventTime for this role.
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.holder;
        ((AnalyticsListener) listener).onPlayerReleased(eventTime);
    }
}
