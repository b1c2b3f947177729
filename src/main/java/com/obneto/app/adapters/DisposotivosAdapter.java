/*
 * Shows a list of strings as tappable rows, each inflated from the dispositivos layout with the
 * string in its title view. The click listener stored on the adapter is handed to each holder when
 * the holder is created. A tap on a row passes back that row's string and its current adapter
 * position.
 */
package com.obneto.app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obneto.app.R;
import com.obneto.app.Util;

import java.util.ArrayList;

public class DisposotivosAdapter extends RecyclerView.Adapter<DisposotivosAdapter.ViewHolder> {

    public final Context context;
    /**
     * Read only in onCreateViewHolder, so setClick must run before the rows are first created;
     * holders made earlier keep whatever listener they got, possibly null.
     */
    public Click clickListener;
    public ArrayList<String> items;

    public DisposotivosAdapter(Context context, @NonNull ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(items.get(position));
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = Util.inflate(R.layout.dispositivos, parent);
        return new ViewHolder(view, context, items, clickListener);
    }

    /**
     * Holds the row's container and title view, and the listener it was given at creation.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final Click click;
        public final LinearLayout baseLayout;
        public final TextView titleView;

        public ViewHolder(@NonNull View view, Context context, ArrayList<String> items, Click click) {
            super(view);
            baseLayout = view.findViewById(R.id.episode_base);
            titleView = view.findViewById(R.id.episode_title);
            this.click = click;

        }

        /**
         * The listener is set again on every bind, so after recycling the captured text is the
         * string now shown, not a previous one.
         */
        public void setData(String text) {
            titleView.setText(text);
            baseLayout.setOnClickListener(v -> {
                // getAdapterPosition is read when the tap happens, so it reflects moves since
                // binding; a null listener makes the tap do nothing.
                if (click != null) click.listen(text, getAdapterPosition());
            });
        }

    }


    /**
     * Returns the adapter so the call can be chained after the constructor.
     */
    public DisposotivosAdapter setClick(Click clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public interface Click {
        void listen(String video, int position);
    }

}
