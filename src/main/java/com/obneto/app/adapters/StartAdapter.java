/*
 * Binds a list of RawVideo.Starts to StarcirculeHolder rows inflated from the start layout, with
 * images loaded through the shared Picasso instance. Click, focus and optional long-click
 * callbacks from StartMAdapter, together with the parent position, are fixed into each holder at
 * creation. The canResume flag is applied at every bind. A further constructor takes its list from
 * one Starts object's nested getStarts list.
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
import com.obneto.app.adapters.holders.StarcirculeHolder;
import com.obneto.app.adapters.tools.StartMAdapter;
import com.obneto.app.models.panel.RawVideo;

import java.util.List;

public class StartAdapter extends RecyclerView.Adapter<StarcirculeHolder> {

    public final List<RawVideo.Starts> starts;
    public final StartMAdapter.ClickVideo clickVideo;
    public StartMAdapter.LongClickVideo longClickVideo;
    public final StartMAdapter.FocusVideo focusVideo;
    public boolean canResume = false;
    /**
     * Stays -2 until setParentPosition is called, and is copied into holders only when they are
     * created.
     */
    public int parentPosition = -2;

    public StartAdapter(List<RawVideo.Starts> items, StartMAdapter.ClickVideo clickVideo, StartMAdapter.FocusVideo focusVideo) {
        this.starts = items;
        this.clickVideo = clickVideo;
        this.focusVideo = focusVideo;
        // getItemId returns the position, so each id is tied to a slot and shifts when earlier
        // items are inserted or removed.
        super.setHasStableIds(true);
    }

    /**
     * One Interact object acts as click, focus and long-click listener.
     */
    public StartAdapter(List<RawVideo.Starts> items, StartMAdapter.Interact interact) {
        this(items, interact, interact);
        this.longClickVideo = interact;
    }

    @Override
    public int getItemCount() {
        return starts.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull StarcirculeHolder holder, int position) {
        // canResume is applied on every bind, so new values reach existing holders when they are
        // rebound.
        holder.setCanResume(canResume).setData(starts.get(position), Picasso.get());
    }

    @Override
    @NonNull
    public StarcirculeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StarcirculeHolder(Util.inflate(R.layout.start, parent), focusVideo, clickVideo)
                .setLongClick(longClickVideo)
                .setParentPosition(parentPosition);
    }

    @NonNull
    public StartAdapter setCanResume(boolean canResume) {
        this.canResume = canResume;
        return this;
    }

    @NonNull
    public StartAdapter setLongClick(StartMAdapter.LongClickVideo longClickVideo) {
        this.longClickVideo = longClickVideo;
        return this;
    }

    @NonNull
    public StartAdapter setParentPosition(@IntRange(from = 0) int parentPosition) {
        this.parentPosition = parentPosition;
        return this;
    }

    /**
     * Shows the nested list returned by rv.getStarts(); longClickVideo stays null and
     * parentPosition stays -2 unless the setters are called before holders are created.
     */
    public StartAdapter(TextView description, RawVideo.Starts rv, StartMAdapter.ClickVideo clickListener, StartMAdapter.FocusVideo focusListener) {
        this.starts = rv.getStarts();
        this.clickVideo = clickListener;
        this.focusVideo = focusListener;
        super.setHasStableIds(true);
    }

}
