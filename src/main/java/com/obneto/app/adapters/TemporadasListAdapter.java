/*
 * Shows each Video.Season as an EpisodiosHolder row inflated from video_home. Each holder is given
 * the context, the Temporadas2Adapter Interact callbacks and video_id. Both refresh variants only
 * redraw every row. Seasons can be appended one at a time, and the newest created holder is kept
 * in a field.
 */
package com.obneto.app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.adapters.holders.EpisodiosHolder;
import com.obneto.app.adapters.tools.Temporadas2Adapter;
import com.obneto.app.models.Video;

import java.util.List;

public class TemporadasListAdapter extends RecyclerView.Adapter<EpisodiosHolder> {

    public final Temporadas2Adapter.Interact interact;
    public final List<Video.Season> seasons;
    /**
     * Overwritten by each created holder.
     */
    public EpisodiosHolder lastCreatedHolder;
    /**
     * The same id is handed to every holder this adapter creates.
     */
    public final String video_id;

    public TemporadasListAdapter(String video_id, List<Video.Season> items, Temporadas2Adapter.Interact interact) {
        this.seasons = items;
        this.video_id=video_id;
        this.interact = interact;
        super.setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so appending leaves earlier ids unchanged.
        return position;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(int position, Context context) {
        Log.e("homelistaapter", "refress");
        this.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(Context context) {
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodiosHolder holder, int position) {
        holder.setData(seasons.get(position));
    }

    public void addnuevointenttt(Video.Season homeVideos) {
        // Appended as the last row, which is then bound like the others.
        seasons.add(homeVideos);
        // Example: with four seasons, the new one lands at index 4, which is announced as
        // inserted.
        notifyItemInserted(seasons.size() - 1);
    }

    @Override
    @NonNull
    public EpisodiosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        lastCreatedHolder = new EpisodiosHolder(Util.inflate(R.layout.video_home, parent), parent.getContext(), interact,video_id);
        return lastCreatedHolder;
    }

    public Video.Season getData(int position) {
        return seasons.get(position);
    }

}
