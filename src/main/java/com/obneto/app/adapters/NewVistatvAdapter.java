/*
 * Lists titles, one row per title, so the row count follows titles rather than videos. Each holder
 * is inflated from activity_player_new_vista_tv and given the context, the Interact callbacks and
 * the videos list. A static field tracks one live holder: it is set to the newest holder, cleared
 * when that holder's view detaches, and refilled by the next holder that attaches while it is
 * empty.
 */
package com.obneto.app.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.adapters.holders.NewVistTvHolder;
import com.obneto.app.adapters.tools.MainAdapter;
import com.obneto.app.models.HomeVideos;

import java.util.List;

public class NewVistatvAdapter extends RecyclerView.Adapter<NewVistTvHolder> {

    public final MainAdapter.Interact interact;
    public final List<String> titles;
    public final List<HomeVideos> videos;
    /**
     * Static and shared by all instances; replaced by each newly created holder,
     * cleared while that holder's view is detached from the window.
     */
    public static NewVistTvHolder lastCreatedHolder;

    public NewVistatvAdapter(List<String> titles,List<HomeVideos> videos,  MainAdapter.Interact interact) {
        this.videos= videos;
        this.titles = titles;
        this.interact = interact;
        super.setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public void onBindViewHolder(@NonNull NewVistTvHolder holder, int position) {
        // Every row gets the whole videos list together with its own title, not the entry at the
        // same position.
        holder.setData(titles.get(position),videos);
    }



    @Override
    @NonNull
    public NewVistTvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final NewVistTvHolder holder = new NewVistTvHolder(Util.inflate(R.layout.activity_player_new_vista_tv, parent), parent.getContext(), interact,videos);
        lastCreatedHolder = holder;
        // Example: holder A is created, then holder B, so the field holds B; B detaches and the
        // field becomes null; A attaches again and the field becomes A.
        holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Only fills an empty field, so an older holder attaching again does not displace
                // a holder already held.
                if (lastCreatedHolder == null) lastCreatedHolder = holder;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Compared by identity, so a holder that is not the one held never clears the
                // field.
                if (lastCreatedHolder == holder) lastCreatedHolder = null;
            }
        });
        return holder;
    }

    public String getData(int position) {
        return titles.get(position);
    }

}
