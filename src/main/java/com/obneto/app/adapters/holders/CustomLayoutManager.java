/*
 * Horizontal LinearLayoutManager whose children can never make the RecyclerView scroll to bring a
 * requested rectangle on screen.
 */
package com.obneto.app.adapters.holders;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager extends LinearLayoutManager {

    public CustomLayoutManager(Context context) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * Returning false means no scroll is done, so a focus change or child request leaves the list
     * position unchanged.
     */
    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        return false;
    }
}
