/*
 * Binds a list of Video to VideoHolder rows inflated from the video layout, with images loaded
 * through the shared Picasso instance. MainAdapter click, focus and optional long-click callbacks,
 * together with the parent position, are fixed into each holder at creation. The canResume flag is
 * applied at every bind. A further constructor takes its list from a HomeVideos section's content.
 */
package com.obneto.app.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.adapters.holders.VideoHolder;
import com.obneto.app.adapters.tools.MainAdapter;
import com.obneto.app.models.HomeVideos;
import com.obneto.app.models.Video;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {

    public final List<Video> videos;
    public final MainAdapter.ClickVideo clickVideo;
    public MainAdapter.LongClickVideo longClickVideo;
    public final MainAdapter.FocusVideo focusVideo;
    public boolean canResume = false;
    /**
     * Stays -2 until setParentPosition is called, and is copied into holders only when they are
     * created.
     */
    public int parentPosition = -2;

    public VideoAdapter(List<Video> items, MainAdapter.ClickVideo clickVideo, MainAdapter.FocusVideo focusVideo) {
        this.videos = items;
        this.clickVideo = clickVideo;
        this.focusVideo = focusVideo;
        // getItemId returns the position, so ids follow slots and shift when earlier videos are
        // inserted or removed.
        super.setHasStableIds(true);
    }

    /**
     * One Interact object acts as click, focus and long-click listener.
     */
    public VideoAdapter(List<Video> items, MainAdapter.Interact interact) {
        this(items, interact, interact);
        this.longClickVideo = interact;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        // canResume is read on every bind, so new values reach existing holders when they are
        // rebound.
        holder.setCanResume(canResume).setData(videos.get(position), Picasso.get());
    }

    @Override
    @NonNull
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(Util.inflate(R.layout.video, parent), focusVideo, clickVideo)
                .setLongClick(longClickVideo)
                .setParentPosition(parentPosition);
    }

    @NonNull
    public VideoAdapter setCanResume(boolean canResume) {
        this.canResume = canResume;
        return this;
    }

    @NonNull
    public VideoAdapter setLongClick(MainAdapter.LongClickVideo longClickVideo) {
        this.longClickVideo = longClickVideo;
        return this;
    }

    @NonNull
    public VideoAdapter setParentPosition(@IntRange(from = 0) int parentPosition) {
        this.parentPosition = parentPosition;
        return this;
    }

    /**
     * Shows the list returned by rv.getContent(); longClickVideo stays null and parentPosition
     * stays -2 unless the setters are called before holders are created.
     */
    public VideoAdapter(TextView description, HomeVideos rv, MainAdapter.ClickVideo clickListener, MainAdapter.FocusVideo focusListener) {
        this.videos = rv.getContent();
        this.clickVideo = clickListener;
        this.focusVideo = focusListener;
        super.setHasStableIds(true);
    }

}
