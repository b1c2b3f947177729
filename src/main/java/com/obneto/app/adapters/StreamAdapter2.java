/*
 * Binds a list of Video.Stream to Episodios2Holder rows inflated from the video layout, with
 * images loaded through the shared Picasso instance. Each holder is also given the videoId and
 * Temporadas2Adapter click, focus and optional long-click callbacks. The long-click callback and
 * the parent position are fixed at creation, and the canResume flag is applied at every bind.
 */
package com.obneto.app.adapters;

import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.adapters.holders.Episodios2Holder;
import com.obneto.app.adapters.tools.Temporadas2Adapter;
import com.obneto.app.models.Video;

import java.util.List;

public class StreamAdapter2 extends RecyclerView.Adapter<Episodios2Holder> {

    public final List<Video.Stream> streams;
    public final Temporadas2Adapter.ClickVideo clickVideo;
    public Temporadas2Adapter.LongClickVideo longClickVideo;
    public final Temporadas2Adapter.FocusVideo focusVideo;
    public boolean canResume = false;
    /**
     * Stays -2 until setParentPosition is called, and is copied into holders only when they are
     * created.
     */
    public int parentPosition = -2;
    /**
     * Passed unchanged to every holder created by this adapter.
     */
    public final String videoId;

    public StreamAdapter2(String videoId, List<Video.Stream> items, Temporadas2Adapter.ClickVideo clickVideo, Temporadas2Adapter.FocusVideo focusVideo) {
        this.streams= items;
        this.clickVideo = clickVideo;
        this.videoId=videoId;
        this.focusVideo = focusVideo;
        // getItemId returns the position, so ids belong to slots and shift if streams are inserted
        // or removed before them.
        super.setHasStableIds(true);
    }

    /**
     * One Interact object acts as click, focus and long-click listener.
     */
    public StreamAdapter2(String videoId, List<Video.Stream> items, Temporadas2Adapter.Interact interact) {
        this(videoId,items, interact, interact);
        this.longClickVideo = interact;
    }

    @Override
    public int getItemCount() {
        return streams.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull Episodios2Holder holder, int position) {
        // canResume is read on every bind, so new values reach existing holders when they are
        // rebound.
        holder.setCanResume(canResume).setData(streams.get(position), Picasso.get());
    }

    @Override
    @NonNull
    public Episodios2Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Episodios2Holder(Util.inflate(R.layout.video, parent), focusVideo, clickVideo,videoId)
                .setLongClick(longClickVideo)
                .setParentPosition(parentPosition);
    }

    @NonNull
    public StreamAdapter2 setCanResume(boolean canResume) {
        this.canResume = canResume;
        return this;
    }

    @NonNull
    public StreamAdapter2 setLongClick(Temporadas2Adapter.LongClickVideo longClickVideo) {
        this.longClickVideo = longClickVideo;
        return this;
    }

    @NonNull
    public StreamAdapter2 setParentPosition(@IntRange(from = 0) int parentPosition) {
        this.parentPosition = parentPosition;
        return this;
    }
}
