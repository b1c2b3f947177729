/*
 * Shows the details of one Video. prepareActivity binds the views, fills them from the Video,
 * shows a loading dialog and calls onlineSync, whose callback fills actors, seasons, rating and
 * favourite state and enables the buttons. onClick opens the player, toggles a favourite in
 * DatabaseHelper, or opens a side stream picker; the picker's open state lives in menuOpen and is
 * switched by onMenuChange. One ExoPlayerTool is reused across prepareActivity calls. onResume
 * registers a close-app receiver and starts MyForegroundService when needed.
 */
package com.obneto.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.squareup.picasso.Picasso;
import com.obneto.app.Constants;
import com.obneto.app.LoadingDialog;
import com.obneto.app.MyForegroundService;
import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.adapters.StartListAdapter;
import com.obneto.app.adapters.StreamAdapter;
import com.obneto.app.adapters.TemporadasListAdapter;
import com.obneto.app.adapters.VideoAdapter;
import com.obneto.app.adapters.holders.Episodios2Holder;
import com.obneto.app.adapters.holders.EpisodiosHolder;
import com.obneto.app.adapters.holders.StarcirculeHolder;
import com.obneto.app.adapters.holders.StartsHolder;
import com.obneto.app.adapters.tools.StartMAdapter;
import com.obneto.app.adapters.tools.Temporadas2Adapter;
import com.obneto.app.database.DatabaseHelper;
import com.obneto.app.models.Favourite;
import com.obneto.app.models.Video;
import com.obneto.app.models.panel.RawVideo;
import com.obneto.app.models.panel.RawVideoDetails;
import com.obneto.app.tools.AlertTool;
import com.obneto.app.tools.AnimatorTool;
import com.obneto.app.tools.ExoPlayerTool;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.callbacks.SeasonClickListener;
import app.callbacks.ClickPredicate;

public class VideoDetailsActivity extends AppCompatActivity
{



		
    public TextView detailsText;

    public RecyclerView recommendedRecycler,streamPickerRecycler,seasonsRecycler,actorsRecycler;
    public LinearLayout streamPickerLayout,seasonsLayout;
    public ScrollView detailsScroll;
    public Button playButton, episodesButton,favButton;
    /**
     * Static field that onCreate sets to the newest instance; each new instance overwrites it.
     */
    public static Context context;

    public Video video;
    public ExoPlayerTool player;
    public DatabaseHelper database;
    /**
     * True while the stream picker panel is open. While it is set, onBackPressed closes the panel
     * instead of leaving the screen.
     */
    public boolean menuOpen = false;
    public int posiulistaaa = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Installed before anything else so that uncaught exceptions from here on go to
        // Util.UncaughtHandler with this activity.
        Thread.setDefaultUncaughtExceptionHandler(new Util.UncaughtHandler(this));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);

        context = VideoDetailsActivity.this;
        database = new DatabaseHelper(this);
        // Passing null makes prepareActivity read the Video from the launching intent.
        prepareActivity(null);

    }

    /**
     * Binds the views and resets the screen for newVideo, or for the intent's Video when newVideo
     * is null. It is called from onCreate and again from onConfigurationChanged, so every step
     * must tolerate running repeatedly.
     */
    public void prepareActivity(@Nullable Video newVideo)
    {

        TextView nameText = findViewById(R.id.details_video_name);
        TextView descText = findViewById(R.id.details_video_desc);
        TextView generos = findViewById(R.id.details_video_generos);
        TextView rating = findViewById(R.id.estrellas);
        ImageView card_img = findViewById(R.id.card_img);


        detailsScroll = findViewById(R.id.details_scroll);

        detailsText = findViewById(R.id.details_video_details);

        StyledPlayerView playerView = findViewById(R.id.details_video_player);

        ImageView bannerImg = findViewById(R.id.details_video_banner);

        recommendedRecycler = findViewById(R.id.details_video_recommended_recycler);

        streamPickerLayout = findViewById(R.id.details_video_stream_picker_layout);
        streamPickerRecycler = findViewById(R.id.details_video_stream_picker_recycler);


        playButton = findViewById(R.id.details_button_play);
        episodesButton = findViewById(R.id.details_button_episodes);
        seasonsRecycler = findViewById(R.id.reciclertemporadas);
        actorsRecycler = findViewById(R.id.recicleractors);
        favButton = findViewById(R.id.details_button_fav);
        seasonsLayout = findViewById(R.id.details_video_stream_seasons_layout);

        // Some layouts have only details_button_episodes_port. The field falls back to it so later
        // code always has an episodes button, and onClick handles both ids.
        if(episodesButton == null)episodesButton = findViewById(R.id.details_button_episodes_port);



        // Collapses the stream picker to zero width, which is the width onMenuChange animates from
        // when it opens the panel. Layouts without the picker skip this step.
        if(streamPickerLayout != null){
            ViewGroup.LayoutParams streamParams = streamPickerLayout.getLayoutParams();
            streamParams.width = 0;
            streamPickerLayout.requestLayout();
        }


        if(newVideo == null)newVideo = (Video) getIntent().getSerializableExtra("video");
        video = newVideo;

        // Writes the current Video back into the intent, so a later prepareActivity(null), such as
        // after a configuration change, reloads this Video rather than the one the screen was
        // launched with.
        getIntent().putExtra("video", video);

        // The player is created only once; later calls just rebind it to the current view and stop
        // playback.
        if(player == null)player = new ExoPlayerTool(this);
        player.setExoPlayerView(playerView);
        player.stop();

        String imageUrl = video.getBannerUrl();
        String imageName = Constants.generateImageName(imageUrl);
        new File( getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()).getAbsolutePath(), imageName).exists();
        // Using the banner's current drawable as placeholder keeps the old image visible while a
        // reload runs. A failed load shows the error drawable.
        Glide.with(this).load(imageUrl)
                .placeholder(bannerImg.getDrawable())
                .error(R.drawable.obneto_placeholder_error)
                .listener(new BannerLoadListener()).into(bannerImg);

        // Only some layouts contain the poster view. It also uses the banner's drawable as its
        // placeholder.
        if(card_img != null) {
            String imageUrl2 = video.getPosterUrl();
            Glide.with(this).load(imageUrl2)
                    .placeholder(bannerImg.getDrawable())
                    .error(R.drawable.obneto_placeholder_error)
                    .listener(new PosterLoadListener()).into(card_img);
        }
        bannerImg.setVisibility(View.VISIBLE);

        nameText.setText(video.getName());
        descText.setText(video.getDesc());
        // Each genre name is followed by ", ". For example, Drama and Crime give "Generos: Drama,
        // Crime, ", and an empty list leaves only the prefix.
        String helps = "Generos: ";
        for(int i=0; i<video.getGenreList().size(); i++){
            helps = helps + video.getGenreList().get(i).getName()+", ";
        }
        generos.setText(helps);

        rating.setText(video.getImdb_rating());

        // The details text and the favourite button stay hidden or disabled until onlineSync
        // succeeds.
        detailsText.setVisibility(View.INVISIBLE);
        favButton.setEnabled(false);

        // Type 0 hides the episodes button and leaves play enabled. Type 1 shows episodes but
        // disables both it and play until the sync succeeds. Any other type leaves the buttons
        // unchanged.
        if(video.getType() == 0) {
            episodesButton.clearFocus();
            episodesButton.setEnabled(false);
            episodesButton.setVisibility(View.GONE);
        }else if(video.getType() == 1){
            episodesButton.clearFocus();
            episodesButton.setEnabled(false);
            episodesButton.setVisibility(View.VISIBLE);
            playButton.setEnabled(false);
        }

        // A null result from the database means the video is not a favourite, which later sets the
        // button text to "add".
        video.setFav(database.getFavourite(video.getId()));

        LoadingDialog loadingDialog = new LoadingDialog(this);
        // Any exception from show() is only printed, so the screen still loads.
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }



        // Empty adapters first replace any lists from a previous Video, before the sync fills in
        // new ones.
        actorsRecycler.setAdapter(new StartListAdapter(new ArrayList<RawVideo.Starts>(), interact2,actorsRecycler));
        seasonsRecycler.setAdapter(new TemporadasListAdapter(video.getId(), new ArrayList<Video.Season>(), interact));
        recommendedRecycler.setAdapter(new VideoAdapter(new ArrayList<>(), null, null));



        // The callback reads rating, actors, seasons, favourite and release from video itself, not
        // from the response body.
        video.onlineSync(this, new Callback<RawVideoDetails>() {
            @Override
            public void onResponse(@NonNull Call<RawVideoDetails> call, @NonNull Response<RawVideoDetails> response) {
                // Success enables all three buttons, whatever the video type.
                playButton.setEnabled(true);
                episodesButton.setEnabled(true);
                favButton.setEnabled(true);

                Log.e("VideoDetaleActivity", "dd "+video.toString());

                rating.setText(video.getImdb_rating());
                actorsRecycler.setAdapter(new StartListAdapter(video.getActorsList(), interact2,actorsRecycler));
                seasonsRecycler.setAdapter(new TemporadasListAdapter(video.getId(), video.getSeasonList(), interact));

                if(video.getFav() != null) favButton.setText(R.string.del_favourites);
                else favButton.setText(R.string.add_favourites);

                detailsText.setVisibility(View.VISIBLE);
                // Every "-" in the release string becomes "/". A series (type 1) also gets " || "
                // followed by the formatted season count; other types get an empty string.
                detailsText.setText(getString(R.string.details_date_and_seasons, video.getRelease().replace("-", "/"), video.getType() == 1 ? (" || " + getString(R.string.seasons_number, video.getSeasonList().size())) : ""));

                // The second timeout must fire after the first, so the scroll ends back at the
                // top.
                Util.timeout(() -> detailsScroll.smoothScrollTo(0, detailsText.getBottom()), 500);
                Util.timeout(() -> detailsScroll.scrollTo(0,0), 1000);

                try
                {
                    loadingDialog.dismiss();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

            // On failure the buttons are not re-enabled, so a series keeps play and episodes
            // disabled; the dialog is still dismissed.
            @Override
            public void onFailure(@NonNull Call<RawVideoDetails> call, @NonNull Throwable t)
            {
                Log.e("ssssaa",call.toString());
                Log.e("ddd", String.valueOf(t.getMessage()));
                Toast.makeText(getApplicationContext(),"ERROR "+t.getMessage(),Toast.LENGTH_LONG).show();

                try
                {
                    loadingDialog.dismiss();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }



            }
        });
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the screen from the intent's Video without recreating the activity, and keeps
        // the existing player.
        prepareActivity(null);
    }


    @Override
    public void onBackPressed()
    {
        // Back first closes an open stream picker, and only leaves the screen when the picker is
        // closed.
        if(menuOpen)
        {
            onMenuChange(false);
        }
        else
        {
            super.onBackPressed();
        }
    }

    /**
     * Handles the four detail buttons by view id; any other id does nothing.
     */
    public void onClick(@NonNull View view)
    {
        switch (view.getId())
        {
            case R.id.details_button_episodes_port:
            {
                AlertTool.selector(VideoDetailsActivity.this, video).show();
                // The player is exited after the selector dialog is shown.
                player.exit();
            }
            break;
            case R.id.details_button_episodes: {
                // Rebuilds one styled button per season. pos comes from indexOf, which returns the
                // first equal entry, so equal seasons would share a position.
                seasonsLayout.removeAllViewsInLayout();
                for (Video.Season season : video.getSeasonList()) {
                    int pos = video.getSeasonList().indexOf(season);
                    Button button = new Button(new ContextThemeWrapper(this, R.style.Obneto_Button), null, R.style.Obneto_Button);
                    button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    button.setText(season.getName());
                    button.setOnClickListener(new SeasonClickListener(this, pos, season));
                    seasonsLayout.addView(button);
                }
                // The first button is disabled, in line with the picker below, which is built for
                // season index 0 ("Temporada 1").
                if (seasonsLayout.getChildCount() > 0) seasonsLayout.getChildAt(0).setEnabled(false);

                streamPickerRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                LoadingDialog loadingDialog = new LoadingDialog(this);
                // The picker's click handler gets its own loading dialog.
                streamPickerRecycler.setAdapter(new StreamAdapter(VideoDetailsActivity.this, video, 0,"Temporada 1").setClick(new ClickPredicate(this, loadingDialog)));
                // Fades the list in over 200 ms while onMenuChange widens the panel.
                Util.animate(streamPickerRecycler, View.ALPHA, Util.DOWN_INTERPOLATOR, 0f, 1f, 200L,false);
                onMenuChange(true);

            }
            break;
            case R.id.details_button_play:
            {
                Log.e("hereaquiii","siipkay");
                // Stops the preview before the full player opens with a new loading dialog.
                player.stop();

                LoadingDialog loadingDialog = new LoadingDialog(VideoDetailsActivity.this);
                Util.playerOpen(VideoDetailsActivity.this, video, loadingDialog);
            }
            break;
            case R.id.details_button_fav:
            {
                // Toggles the favourite by updating the database and video.fav together, so the
                // favButton text and later checks agree. A new Favourite is keyed by the video id.
                if(video.getFav() != null)
                {
                    database.delFavourite(video.getId());
                    video.setFav(null);
                    favButton.setText(R.string.add_favourites);
                }
                else
                {
                    video.setFav(new Favourite(video.getId()));
                    database.putFavourite(video.getFav());
                    favButton.setText(R.string.del_favourites);
                }
            }
            break;
        }
    }

    /**
     * Opening (true) hides the recommendations and disables the main buttons, and closing (false)
     * restores them. Focus moves to the picker or back to the episodes button.
     */
    public void onMenuChange(boolean active)
    {
        menuOpen = active;

        recommendedRecycler.setVisibility(active ? View.GONE : View.VISIBLE);
        streamPickerRecycler.setVisibility(active ? View.VISIBLE : View.GONE);

        playButton.clearFocus();
        playButton.setEnabled(!active);
        episodesButton.setEnabled(!active);
        seasonsRecycler.setEnabled(!active);

        favButton.clearFocus();
        favButton.setEnabled(!active);

        if(!active)
        {
            streamPickerRecycler.clearFocus();
            // Dropping the adapter on close means the next open builds a fresh StreamAdapter.
            streamPickerRecycler.setAdapter(null);

            episodesButton.requestFocus();
        }
        else
        {
            episodesButton.clearFocus();
            streamPickerRecycler.requestFocus(View.FOCUS_UP);
        }



        // The open width is the screen width in pixels passed through Util.toPx. The 200 ms
        // animation runs from 0 to that width on open and back to 0 on close.
        int width = getResources().getDisplayMetrics().widthPixels;
        int realWidth = Util.toPx(width,this);
        streamPickerLayout.startAnimation(new AnimatorTool.Size(streamPickerLayout, 200L, 0).setParams(active ? 0 : realWidth, active ? realWidth : 0));

        // Focuses the first picker row if it is already laid out. The lookup returns null
        // otherwise, so the null check is required.
        RecyclerView.ViewHolder itemView = streamPickerRecycler.findViewHolderForLayoutPosition(0);
        if(itemView != null){itemView.itemView.requestFocus();}
    }

    /**
     * Season and episode callbacks. A click opens the player at the bundle's season (parent
     * position) and episode (position), then stops the preview.
     */
    public final Temporadas2Adapter.Interact interact = new Temporadas2Adapter.Interact() {
        @Override
        public void click(@NonNull Temporadas2Adapter.BundleData<Video.Stream> bundle, boolean longClick) {
            Log.e("Videodetallesactivity","getPosition "+bundle.getPosition());
            Log.e("Videodetallesactivity","getParentPos "+bundle.getParentPos());

                LoadingDialog loadingDialog = new LoadingDialog(VideoDetailsActivity.this);
                Util.playerOpen(VideoDetailsActivity.this, video, bundle.getParentPos(), bundle.getPosition(), loadingDialog);


            player.stop();
        }

        @Override
        public boolean longClick(@NonNull Temporadas2Adapter.BundleData<Video.Stream> bundle, boolean placeholder) {
            Video.Stream stream = bundle.getData();



            return false;
        }

        // On focus, looks up the season row at the parent position and the episode holder inside
        // it, then rebinds that holder with the stream through Picasso. Rows that are not laid out
        // return null and are skipped. Rows of seasonsRecycler must be EpisodiosHolder, or the
        // cast throws.
        @Override
        public void focus(@NonNull Temporadas2Adapter.BundleData<Video.Stream> bundle, boolean hasFocus) {
            Video.Stream stream = bundle.getData();

            if(hasFocus) {


                EpisodiosHolder detailsLa = ((EpisodiosHolder)seasonsRecycler.findViewHolderForAdapterPosition(bundle.getParentPos()));
                Log.e("Videodetallesactivity","1getPosition "+bundle.getPosition());
                Log.e("Videodetallesactivity","1getParentPos "+bundle.getParentPos());
                if(detailsLa != null){
                    RecyclerView.ViewHolder viewHolder = detailsLa.getRecyclerView().findViewHolderForAdapterPosition(bundle.getPosition());
                    if (viewHolder instanceof Episodios2Holder) {
                        Episodios2Holder episodios2Holder = (Episodios2Holder) viewHolder;
                        episodios2Holder.setData(stream,Picasso.get());
                    }
                }

            }
            else
            {

                EpisodiosHolder detailsLa = ((EpisodiosHolder) seasonsRecycler.findViewHolderForAdapterPosition(bundle.getParentPos()));

                if(detailsLa != null)
                {
                    if(!seasonsRecycler.hasFocus())
                    {

                    }
                }
            }
        }
    };
    /**
     * Actor list callbacks. Clicks do nothing, and focus follows the same lookup pattern using
     * StartsHolder and StarcirculeHolder.
     */
    public final StartMAdapter.Interact interact2 = new StartMAdapter.Interact() {
        @Override
        public void click(@NonNull StartMAdapter.BundleData<RawVideo.Starts> bundle, boolean longClick) {


        }

        @Override
        public boolean longClick(@NonNull StartMAdapter.BundleData<RawVideo.Starts> bundle, boolean placeholder) {
            RawVideo.Starts stream = bundle.getData();

            return false;
        }

        @Override
        public void focus(@NonNull StartMAdapter.BundleData<RawVideo.Starts> bundle, boolean hasFocus) {
            RawVideo.Starts stream = bundle.getData();

            if(hasFocus) {
                StartsHolder detailsLa = ((StartsHolder)actorsRecycler.findViewHolderForAdapterPosition(bundle.getParentPos()));
                if(detailsLa != null){
                    RecyclerView.ViewHolder viewHolder = detailsLa.getRecyclerView().findViewHolderForAdapterPosition(bundle.getPosition());
                    if (viewHolder instanceof StarcirculeHolder) {
                        StarcirculeHolder episodios2Holder = (StarcirculeHolder) viewHolder;
                        episodios2Holder.setData(stream,Picasso.get());
                    }
                }

            }
            else
            {
                StartsHolder detailsLa = ((StartsHolder) actorsRecycler.findViewHolderForAdapterPosition(bundle.getParentPos()));
                if(detailsLa != null)
                {
                    if(!seasonsRecycler.hasFocus())
                    {

                    }
                }
            }
        }
    };

    @Override
    public void onPause() {
        // Exits the player only when the activity is finishing, so an ordinary pause keeps it.
        if (isFinishing()) {
            player.exit();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        // Registers the close-app receiver and starts MyForegroundService when Constants reports
        // that it is not running.
        IntentFilter filter = new IntentFilter("com.example.CLOSE_APP");
        registerReceiver(closeReceiver, filter);
        if(!Constants.isServiceRunning(MyForegroundService.class,this)){
            Intent serviceIntent = new Intent(this, MyForegroundService.class);
            startService(serviceIntent);

        }
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in onResume and exits the player before the activity
        // is torn down.
        unregisterReceiver(closeReceiver);
        player.exit();
        super.onDestroy();
    }

    public CloseAppReceiver closeReceiver = new CloseAppReceiver();

    /**
     * On the close-app action, finishAffinity ends this task's activities and System.exit(0) then
     * ends the process.
     */
    public class CloseAppReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.example.CLOSE_APP")) {
                // Cerrar la aplicación
                finishAffinity();
                System.exit(0);
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Key-up events pass through unchanged.
        return super.onKeyUp(keyCode, event);
    }
}
