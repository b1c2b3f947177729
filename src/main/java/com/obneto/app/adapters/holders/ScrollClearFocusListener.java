/*
 * Scroll listener that clears focus from the RecyclerView when a horizontal step exceeds 2 px in
 * either direction.
 */
package com.obneto.app.adapters.holders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollClearFocusListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Steps from -2 to 2 px keep focus, so small moves do not drop it.
        if(dx<-2 || dx>2){
            recyclerView.clearFocus();
        }
    }
}
