/*
 * Clears focus inside the row whenever a horizontal scroll step moves more than 2 px either way;
 * vertical movement is ignored.
 */
package com.obneto.app.adapters.holders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class StartListScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dx < -2 || dx > 2) {
            recyclerView.clearFocus();
        }
    }
}
