/*
 * Clears focus in the scrolled list when a horizontal scroll step exceeds 2 px in either
 * direction; smaller or vertical steps keep focus.
 */
package com.obneto.app.adapters.holders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class StartsScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dx < -2 || dx > 2) {
            recyclerView.clearFocus();
        }
    }
}
