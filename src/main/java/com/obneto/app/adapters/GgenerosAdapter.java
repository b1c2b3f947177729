/*
 * Binds a list of HomeVideos to GeneroHolder rows inflated from the generos layout, loading images
 * through the shared Picasso instance. Click, focus and optional long-click callbacks from
 * MainAdapter, together with the parent position, are fixed into each holder when it is created.
 * The canResume flag is instead applied at every bind. The setters return the adapter so they can
 * be chained.
 */
package com.obneto.app.adapters;

import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.adapters.holders.GeneroHolder;
import com.obneto.app.adapters.tools.MainAdapter;
import com.obneto.app.models.HomeVideos;

import java.util.List;

public class GgenerosAdapter extends RecyclerView.Adapter<GeneroHolder> {

    public final List<HomeVideos> items;
    public final MainAdapter.ClickVideo clickVideo;
    public MainAdapter.LongClickVideo longClickVideo;
    public final MainAdapter.FocusVideo focusVideo;
    public boolean canResume = false;
    /**
     * Stays -2 until setParentPosition is called; it is copied into holders only at creation, so
     * it must be set before the list is first laid out.
     */
    public int parentPosition = -2;

    public GgenerosAdapter(List<HomeVideos> items, MainAdapter.ClickVideo clickVideo, MainAdapter.FocusVideo focusVideo) {
        this.items = items;
        this.clickVideo = clickVideo;
        this.focusVideo = focusVideo;
        // Stable ids are declared, but getItemId returns the position, so an id follows a slot
        // rather than an item and shifts if items are inserted or removed before it.
        super.setHasStableIds(true);
    }

    /**
     * One Interact object serves as click, focus and long-click listener; the other constructor
     * leaves longClickVideo null until setLongClick is called.
     */
    public GgenerosAdapter(List<HomeVideos> items, MainAdapter.Interact interact) {
        this(items, interact, interact);
        this.longClickVideo = interact;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull GeneroHolder holder, int position) {
        // canResume is read on each bind, so changing it and rebinding reaches existing holders,
        // unlike longClickVideo and parentPosition.
        holder.setCanResume(canResume).setData(items.get(position), Picasso.get());
    }

    @Override
    @NonNull
    public GeneroHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GeneroHolder(Util.inflate(R.layout.generos, parent), focusVideo, clickVideo)
                .setLongClick(longClickVideo)
                .setParentPosition(parentPosition);
    }

    @NonNull
    public GgenerosAdapter setCanResume(boolean canResume) {
        this.canResume = canResume;
        return this;
    }

    @NonNull
    public GgenerosAdapter setLongClick(MainAdapter.LongClickVideo longClickVideo) {
        this.longClickVideo = longClickVideo;
        return this;
    }

    @NonNull
    public GgenerosAdapter setParentPosition(@IntRange(from = 0) int parentPosition) {
        this.parentPosition = parentPosition;
        return this;
    }
}
