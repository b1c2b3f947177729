/*
 * Shows the episodes of one season of a Video. The constructor picks the season by index once.
 * Each row shows a Stream with an info line built from its order, air date and the adapter's
 * label, plus its detalles text, its name and an image. A tap reports the season index and the
 * row's adapter position through Click.
 */
package com.obneto.app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.models.Video;

public class StreamAdapter extends RecyclerView.Adapter<StreamAdapter.ViewHolder> {

    public final Context context;
    public final Video video;
    public final String label;
    public final Video.Season season;
    public final int seasonIndex;
    public Click click;

    public StreamAdapter(Context context, @NonNull Video video, int seasonIndex, String label) {
        this.context = context;
        this.label = label;
        this.video = video;
        // get(seasonIndex) throws if the index is out of range; the season is chosen once, so its
        // videos list is what later counts and binds read.
        this.season = video.getSeasonList().get(seasonIndex);
        this.seasonIndex = seasonIndex;
    }

    @Override
    public int getItemCount() {
        return season.getVideos().size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(season.getVideos().get(position), label);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = Util.inflate(R.layout.stream, parent);
        // setVideo stores the season index in the holder's position field, so a tap reports the
        // season, not the row; the click listener is read here, so setClick must come before
        // holders are created.
        return new ViewHolder(view, context, video, click).setVideo(seasonIndex);
    }

    public StreamAdapter setClick(Click click) {
        this.click = click;
        return this;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final Click click;
        public final Context context;

        public final ImageView imageView;
        public final LinearLayout baseLayout;
        public final TextView nameView;
        public final TextView descriptionView;
        public final TextView infoView;

        /**
         * Holds the season index given through setVideo, and is passed as the first argument of
         * Click.listen.
         */
        public int position;

        public final Picasso picasso = Picasso.get();

        public ViewHolder(@NonNull View view, Context context, Video video, Click click) {
            super(view);
            baseLayout = view.findViewById(R.id.episode_base);
            imageView = view.findViewById(R.id.episode_image);
            nameView = view.findViewById(R.id.episode_title);
            infoView = view.findViewById(R.id.info);
            descriptionView = view.findViewById(R.id.description);
            this.context = context;
            this.click = click;
        }

        public void setData(Video.Stream stream, String label) {
            // Example: a stream with order 3 and label "HD" gives "E3 | " then its air date then "
            // | HD".
            infoView.setText(new StringBuilder("E").append(stream.getOrder()).append(" | ").append(stream.getAir_date()).append(" | ").append(label).toString());
            descriptionView.setText(stream.getDetalles());
            //realiza la organizacionde como debe verse la vista de los episodios
            nameView.setText(stream.getName());
            // Image is center-cropped to 120 by 70 converted by Util.toPx; a placeholder shows
            // while loading and the error drawable if loading fails.
            picasso.load(stream.getImageUrl()).centerCrop().resize(Util.toPx(120, context), Util.toPx(70, context)).placeholder(R.drawable.obneto_placeholder2).error(R.drawable.obneto_placeholder_error).into(imageView);
            baseLayout.setOnClickListener(v -> {
                // The row index is taken at tap time with getAdapterPosition, while the season
                // index was fixed at creation.
                if (click != null) click.listen(position, getAdapterPosition());
            });
        }

        /**
         * Stores the season index and returns the holder so the call can follow the constructor.
         */
        public ViewHolder setVideo(int position) {
            this.position = position;
            return this;
        }

    }

    public interface Click {
        void listen(int seasonIndex, int position);
    }

}
