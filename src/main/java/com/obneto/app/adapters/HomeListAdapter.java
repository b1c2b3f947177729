/*
 * Shows the home screen sections: each HomeVideos entry becomes a HomeHolder row inflated from
 * video_home and given the shared Interact callbacks. The refresh methods call localSync with the
 * given context on every Video in every section, then redraw the whole list. The variant taking a
 * position may also drop that one section when it has no content left. Sections can also be
 * appended one at a time, and the newest created holder is kept in a field.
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
import com.obneto.app.adapters.holders.HomeHolder;
import com.obneto.app.adapters.tools.MainAdapter;
import com.obneto.app.models.HomeVideos;
import com.obneto.app.models.Video;

import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<HomeHolder> {

    public final MainAdapter.Interact interact;
    public final List<HomeVideos> items;
    /**
     * Each onCreateViewHolder overwrites it with the newest holder.
     */
    public HomeHolder lastCreatedHolder;

    public HomeListAdapter(List<HomeVideos> items, MainAdapter.Interact interact) {
        this.items = items;
        this.interact = interact;
        super.setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so removing a section in refresh shifts the ids of every later
        // section.
        return position;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(int position, Context context) {
        Log.e("homelistaapter", "refress");
        for (HomeVideos homeVideos : items) {
            for (Video video : homeVideos.getContent()) {
                video.localSync(context);
            }
        }
        // Checked after every Video has been synced, and only for the given position; other empty
        // sections are kept.
        if (getData(position).getContent().size() == 0) {
            items.remove(position);
        }
        // A full redraw is used because the sync can change any row and a row may have been
        // removed.
        this.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(Context context) {
        for (HomeVideos homeVideos : items) {
            for (Video video : homeVideos.getContent()) {
                video.localSync(context);
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HomeHolder holder, int position) {
        holder.setData(items.get(position));
    }

    public void addnuevointenttt(HomeVideos homeVideos) {
        // Appended as the last row, which is then bound like the others.
        items.add(homeVideos);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    @NonNull
    public HomeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        lastCreatedHolder = new HomeHolder(Util.inflate(R.layout.video_home, parent), parent.getContext(), interact);
        return lastCreatedHolder;
    }

    public HomeVideos getData(int position) {
        return items.get(position);
    }

}
