/*
 * Each RawVideo.Starts entry becomes a StartsHolder row inflated from start_home. Each holder is
 * given the context, the StartMAdapter Interact callbacks and the RecyclerView passed to the
 * constructor. Entries can be appended one at a time, and the newest created holder is kept in a
 * field.
 */
package com.obneto.app.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.adapters.holders.StartsHolder;
import com.obneto.app.adapters.tools.StartMAdapter;
import com.obneto.app.models.panel.RawVideo;

import java.util.List;

public class StartListAdapter extends RecyclerView.Adapter<StartsHolder> {

    /**
     * The same RecyclerView is handed to every holder this adapter creates.
     */
    public final RecyclerView recicleractors;
    public final StartMAdapter.Interact interact;
    public final List<RawVideo.Starts> starts;
    /**
     * Each created holder replaces it.
     */
    public StartsHolder lastCreatedHolder;

    public StartListAdapter(List<RawVideo.Starts> items, StartMAdapter.Interact interact, RecyclerView recicleractors) {
        this.starts = items;
        this.recicleractors= recicleractors;
        this.interact = interact;
        super.setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return starts.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions; appending at the end leaves earlier ids unchanged.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull StartsHolder holder, int position) {
        holder.setData(starts.get(position));
    }

    public void addnuevointenttt(RawVideo.Starts homeVideos) {
        // Appended as the last row, which is then bound like the others.
        starts.add(homeVideos);
        // Example: with three entries, adding one puts it at index 3, which is then announced as
        // inserted.
        notifyItemInserted(starts.size() - 1);
    }

    @Override
    @NonNull
    public StartsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        lastCreatedHolder = new StartsHolder(Util.inflate(R.layout.start_home, parent), parent.getContext(), interact,recicleractors);
        return lastCreatedHolder;
    }

    public RawVideo.Starts getData(int position) {
        return starts.get(position);
    }

}
