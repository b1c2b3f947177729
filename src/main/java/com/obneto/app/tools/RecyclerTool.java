/*
 * Supplies a RecyclerView smooth scroller that ends with the target view centred in the list
 * rather than at an edge.
 */
package com.obneto.app.tools;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class RecyclerTool {
    private RecyclerTool() {
    }

    /**
     * Smooth scroller that brings its target to the centre of the list.
     */
    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the distance from the view's centre to the box's centre and ignores
            // snapPreference. For example, box 0..1000 and view 100..300 give 500 − 200 = 300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
