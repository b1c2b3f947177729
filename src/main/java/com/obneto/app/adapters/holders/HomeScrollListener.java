/*
 * Drops the RecyclerView's focus when one horizontal scroll step moves more than 2 pixels either
 * way; dx from -2 to 2 keeps it.
 */
package com.obneto.app.adapters.holders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class HomeScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dx < -2 || dx > 2) recyclerView.clearFocus();
    }
}
