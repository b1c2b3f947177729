/*
 * Runs the catalog screen. A side menu picks a mode (home, movies, series, TV channels, favourites
 * or search), kept in the static catalogMode, and menuButtonClicked draws placeholder rows and,
 * for most modes, starts a timer. Loaded data arrives through public methods such as
 * onMainHomeReady, onVideoHomeReady and onTvHomeReady, which mark watched or favourite videos,
 * drop non-kid videos for kid users, group videos into HomeVideos rows, mostly one per genre, and
 * put a new adapter on contentList. Static lists cache movies, series, home rows and the resume
 * list across instances for search and favourites. onStart binds the views these methods use.
 */
package com.obneto.app.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.GenreTimer;
import app.callbacks.HomeReadyTimer;
import app.callbacks.ImageLoader;
import app.callbacks.MovieLoader;
import app.callbacks.MovieWaitTimer;
import app.callbacks.SearchLoader;
import app.callbacks.SeriesLoader;
import app.callbacks.SeriesWaitTimer;
import app.callbacks.TextFadeIn;
import app.callbacks.TvLoader;
import app.callbacks.TvWaitTimer;
import app.callbacks.WatchedLoader;
import app.tasks.CatalogLoadRunnable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.util.Log;
import com.squareup.picasso.Picasso;
import com.obneto.app.Constants;
import com.obneto.app.CustomAutoCompleteAdapter;
import com.obneto.app.LoadingDialog;
import com.obneto.app.MyForegroundService;
import com.obneto.app.Network;
import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.adapters.HomeListAdapter;
import com.obneto.app.adapters.NewVistatvAdapter;
import com.obneto.app.adapters.holders.HomeHolder;
import com.obneto.app.adapters.holders.VideoHolder;
import com.obneto.app.adapters.tools.MainAdapter;
import com.obneto.app.database.DatabaseHelper;
import com.obneto.app.models.Favourite;
import com.obneto.app.models.HomeVideos;
import com.obneto.app.models.Video;
import com.obneto.app.models.Video.Genre;
import com.obneto.app.models.Watched;
import com.obneto.app.models.panel.RawVideo;
import com.obneto.app.tools.AlertTool;
import com.obneto.app.tools.AnimatorTool;
import com.obneto.app.tools.ExoPlayerTool;
import com.obneto.app.tools.TransformTool;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CatalogActivity extends AppCompatActivity {
    /**
     * Latest instance, set in onCreate together with the static context, so static code can reach
     * the screen; reintentear builds its database helper from context.
     */
    public static CatalogActivity catalogActivity;
    public LinearLayout catalog_video_info_base;
    /**
     * Full channel list from the last onTvHomeReady; TV searches filter a copy of it, and because
     * it is filled before kid filtering it keeps non-kid channels even for kid users.
     */
    public final ArrayList<Video> tvVideos= new ArrayList<>();
    /**
     * Channels placed in genre rows, added once per matching genre, so a channel in two genres
     * appears twice; openVideoDetails hands this list to the player when a channel is opened.
     */
    public final ArrayList<Video> genreVideos= new ArrayList<>();
    /**
     * Distinct channel genres, sorted by name before rows are built; onTvHomeReady clears and
     * rebuilds it, while onSearchReady2 only adds to it.
     */
    public final ArrayList<Video.Genre> filterGenres= new ArrayList<>();
    /**
     * Genres from onGenreReady; movie, series and favourite rows follow its order, and a video
     * none of whose genres is in it appears in no row.
     */
    public final ArrayList<Video.Genre> allGenres= new ArrayList<>();
    /**
     * These static caches outlive the activity: onPostCreate redraws home from homeDta and
     * continuarDta when both are filled, and favourites and searches read moviesDta and seriesDta.
     */
    public static List<HomeVideos> homeDta = new ArrayList<>();
    public static List<Video> seriesDta = new ArrayList<>();
    public static List<Video> moviesDta = new ArrayList<>();
    public static List<Video> continuarDta = new ArrayList<>();
    public static Context context;
    /**
     * Set together with videoBundleData when a non-placeholder item is clicked; both keep the last
     * opened item.
     */
    public static int position = 0;
    public static MainAdapter.BundleData<Video> videoBundleData = null;
    /**
     * Adapter built by the last onMainHomeReady.
     */
    public static HomeListAdapter mlistadapterinvento = null;
    public static RecyclerView contentList;
    public TextView infoName, infoDesc, infoMisc;
    public ImageView backgroundImage;
    public LinearLayout menuBase, menuOpts;
    public View menuHome, menuSeries, menuMovies, menuTv, menuFav, menuAccount;
    /**
     * Id of the selected menu entry; static, so it survives the activity, and the reload checks in
     * onRestart and onResume rerun the mode it names.
     */
    public static int catalogMode = R.id.catalog_menu_home;
    /**
     * True when the starting intent's user extra is kids; the home, movie, series, TV and
     * onSearchReady2 builders then remove videos whose isForKids is false.
     */
    public static boolean kidUser = false;
    public ProgressBar progressrecicler;
    public AutoCompleteTextView searchView;
    public ArrayList<Video> watchedList = new ArrayList<>();
    public final ArrayList<Video> favourites = new ArrayList<>();
    public TextClock clock_catalogo;
    /**
     * Set on the first menu focus so the expand animation and the jump to the home entry do not
     * rerun while focus moves between entries; onBackPressed uses it to clear menu focus instead
     * of leaving.
     */
    public boolean menuFocused = false;
    /**
     * True from onCreate until an item gains focus or a reload check clears it; with home mode
     * selected it makes onRestart or onResume reload home.
     */
    public static boolean actualizolista = false;
    /**
     * Lifecycle gate: true from onCreate, so the first onResume skips its checks; the first
     * onRestart resets it to false, after which every onRestart and onResume run them. Example:
     * create, resume (skipped), restart (skipped), resume (runs), restart (runs).
     */
    public boolean iniooo = false;
    /**
     * Read on D-pad left: when it is 0 and a list row has focus, focus moves to menuBase.
     */
    public static int posthorizontal = 0;

    /**
     * Registered in onResume and unregistered in onDestroy; the close broadcast finishes every
     * activity in the task and ends the process with System.exit.
     */
    public BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.example.CLOSE_APP")) {
                finishAffinity();
                System.exit(0);
            }
        }
    };;
    /**
     * Shared helper replaced by reintentear, onMainHomeReady and the exit dialog;
     * onFavouritesRequest, onFavouritesSingleReady and onVideoHomeReady read it, so one of those
     * must have set it first.
     */
    public static DatabaseHelper db;

    @Override
    public void onPostResume() {
        Log.e("CatalogActivity.java", "enposss");
        super.onPostResume();
    }

    /**
     * Only key-down events are inspected, and only D-pad up can consume one here; every other key,
     * including D-pad left after it moves focus, still goes on to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            Log.e("CatalogActivity.java","keyuy "+keyCode);
            switch (keyCode) {
                // Enter and back both hide the soft keyboard when it is taking input and show the
                // clock again.
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_BACK:
                    // Verificar si INPUT METODO. está visible
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isAcceptingText()) {
                        // Si INPUT METODO está visible, ocultarlo
                        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    }
                        if(clock_catalogo != null)
                            clock_catalogo.setVisibility(View.VISIBLE);
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Lógica para las teclas hacia arriba, abajo, izquierda y derecha
                    if (searchView.getVisibility() == View.VISIBLE) {
                        View as = contentList.getFocusedChild();
                        if(as != null) {
                            // In the older TV view, where estashear is tv and nuevavistatv is
                            // false, the first-row test is skipped and up is handled normally.
                            if(!estashear.equals("tv") || nuevavistatv){
                                RecyclerView.ViewHolder childViewHolder = contentList.getChildViewHolder(as);

                                // The position is -1 while the row is unbound, which never matches
                                // 0.
                                int pos =  childViewHolder.getBindingAdapterPosition();
                                Log.e("CatalogActivity.java","pppp "+pos);
                                if(pos == 0) {
                                    searchView.requestFocus();
                                    return true;
                                }
                            }
                        }
                    }

                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Lógica para las teclas hacia arriba, abajo, izquierda y derecha
                    View as = contentList.getFocusedChild();
                    if(as != null) {
                        Log.e("CatalogActivity.java", "ppppposthorizontal " + posthorizontal);
                        // Focus goes to menuBase but the event is not consumed, so super still
                        // runs its own left handling.
                        if (posthorizontal == 0) {
                            menuBase.requestFocus();
                        }
                    }
                    break;
                // Right only logs here; the default dispatch below moves focus.
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Lógica para las teclas hacia arriba, abajo, izquierda y derecha
                    as = contentList.getFocusedChild();
                    if(as != null) {
                        Log.e("CatalogActivity.java", "KEYCODE_DPAD_RIGHT  ");
                    }
                    break;


            }
        }

        // An exception from the default dispatch is printed and the event reported as handled, so
        // the key is dropped instead of crashing the screen.
        try {
            return super.dispatchKeyEvent(event);
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    // Ordenamiento de burbuja
    public static List  <Video> ordenar(List<Video> array) {
        boolean ordenado = false;
        while (!ordenado) {
            ordenado = true;
            for (int i = 0; i < array.size() - 1; i++) {
                Video primerVideo = array.get(i);
                Video segundoVideo = array.get(i + 1);
                char primerCaracter = primerVideo.getName().toLowerCase().charAt(0); // Obtiene la primera letra en minúscula
                char segundoCaracter = segundoVideo.getName().toLowerCase().charAt(0); // Obtiene la primera letra en minúscula

                if (primerCaracter > segundoCaracter) {
                    // Intercambiar elementos
                    array.set(i, segundoVideo);
                    array.set(i + 1, primerVideo);
                    ordenado = false;
                }
            }
        }
        return array;
    }

    /**
     * Same first-letter bubble sort as ordenar, applied to genres by name; it sorts the given list
     * in place and returns it.
     */
    public static List<Video.Genre> ordenargenero222(List<Video.Genre> array) {
        boolean ordenado = false;
        while (!ordenado) {
            ordenado = true;
            for (int i = 0; i < array.size() - 1; i++) {
                Video.Genre primerVideo = array.get(i);
                Video.Genre segundoVideo = array.get(i + 1);
                char primerCaracter = primerVideo.getName().toLowerCase().charAt(0); // Obtiene la primera letra en minúscula
                char segundoCaracter = segundoVideo.getName().toLowerCase().charAt(0); // Obtiene la primera letra en minúscula

                if (primerCaracter > segundoCaracter) {
                    // Intercambiar elementos
                    array.set(i, segundoVideo);
                    array.set(i + 1, primerVideo);
                    ordenado = false;
                }
            }
        }
        return array;
    }

    /**
     * Item callbacks shared by every HomeListAdapter built here: click opens the item, focus
     * updates the info panel, background and row dimming, and long click removes an entry from the
     * resume row.
     */
    public final MainAdapter.Interact interact = new MainAdapter.Interact() {

        @Override
        public void click(@NonNull MainAdapter.BundleData<Video> bundle, boolean isOId) {
            // Placeholder items carry id -2 and are not opened; position and bundle are stored
            // only for real items, after the open call.
            if(!bundle.getData().getId().equals("-2")) {
                openVideoDetails(bundle.getData(), isOId);
                position = bundle.getPosition();
                videoBundleData = bundle;
            }
        }

        @Override
        public void focus(@NonNull MainAdapter.BundleData<Video> bundle, boolean hasFocus) {
            Video video = bundle.getData();
            // The row holder is looked up by parent position; it is null when that row is off
            // screen or not laid out, and each use below checks for that.
            HomeHolder holder = (HomeHolder) contentList.findViewHolderForAdapterPosition(bundle.getParentPos());
            actualizolista = false;

            if(hasFocus) {
                Log.e("CatalogActivity.java", "subee "+holder);
            }
            if (hasFocus) {
                RecyclerView.ViewHolder videoHolder = holder == null ? null : holder.getRecyclerView().findViewHolderForAdapterPosition(bundle.getPosition());
                // On TV the row holding the focused item is made fully opaque; rows losing focus
                // are dimmed in the else branch.
                if(Util.isTV(CatalogActivity.this) && holder != null)
                    holder.itemView.setAlpha(1f);
                // Only a VideoHolder is rebound; any other holder type, or null, is skipped.
                if(videoHolder instanceof VideoHolder) ((VideoHolder) videoHolder).setData(video, Picasso.get());

                // Texts are set at once and then passed to fadeText, which fades the view out over
                // 200 ms before TextFadeIn gets the same text; placeholders get an empty misc
                // line.
                if(infoName != null)
                    infoName.setText(video.getName());
                if(infoDesc != null)
                    infoDesc.setText(video.getDesc());
                if(infoMisc != null)
                    infoMisc.setText(video.getId().equals("-2") ? "" : getString(R.string.catalog_misc, video.getRelease()));

                if(infoName != null)
                    fadeText(infoName, video.getName());
                if(infoDesc != null)
                    fadeText(infoDesc, video.getDesc());
                if(infoMisc != null)
                    fadeText(infoMisc, video.getId().equals("-2") ? "" : getString(R.string.catalog_misc, video.getRelease()));

                // The banner fades to alpha 0 over 200 ms, then ImageLoader is run with the banner
                // URL for this view.
                if (backgroundImage != null) {
                    String url = video.getBannerUrl();
                    String imageName = Constants.generateImageName(url);
                    String cacheDirectoryPath = getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()).getAbsolutePath();
                    boolean fileExists = new File(cacheDirectoryPath, imageName).exists();
                    backgroundImage.animate()
                            .alpha(0f)
                            .setDuration(200)
                            .withEndAction(new ImageLoader(backgroundImage, CatalogActivity.this, url))
                            .start();
                }

            } else {
                // Item focus lost on TV: if the list still holds focus, another item took it, so
                // this row dims to 0.03; if focus left the list, the row goes back to 1.
                if(holder != null){
                    Log.e("CatalogActivity.java", "dimeff f "+ contentList.hasFocus());
                    if(Util.isTV(CatalogActivity.this)) {
                        if (contentList.hasFocus())
                            holder.itemView.setAlpha(0.03f);
                        else
                            holder.itemView.setAlpha(1f);
                    }
                }

            }
        }

        @Override
        public boolean longClick(@NonNull MainAdapter.BundleData<Video> bundle, boolean isOnlyFocus) {
            Video video = bundle.getData();

            Log.e("estoy","clipp333");

            try{
                RecyclerView.Adapter<?> adapter = null;
                // Only the resume-watching row, id -1 from onMainHomeReady, allows removal; the
                // adapter is assigned inside the test, so the casts below refer to that same
                // adapter.
                if(contentList.getAdapter() instanceof HomeListAdapter && ((HomeListAdapter) (adapter = contentList.getAdapter())).getData(bundle.getParentPos()).getId().equals("-1")) {
                    // A fresh helper deletes the entry; if delWatched returns false nothing
                    // changes and false is returned.
                    if(new DatabaseHelper(getApplication()).delWatched(video.getId())) {
                        // The watched mark is cleared on the Video object once the entry is deleted.
                        video.setWatched(null);
                        Toast.makeText(getApplication(), R.string.deleted, Toast.LENGTH_LONG).show();
                        ((HomeListAdapter) (adapter)).getData(bundle.getParentPos()).getContent().remove(bundle.getPosition());
                        ((HomeListAdapter) (adapter)).refresh(bundle.getParentPos(), getApplication());

                        // The item is removed from the row content at its position and the row
                        // refreshed; true marks the long click as handled.
                        return true;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Reached for any other row, a failed delete, or an exception in the steps above.
            return false;
        }
    };

    /**
     * Rebuilds the static helper from the static context and runs WatchedLoader on a new
     * single-thread executor; each call creates its own executor.
     */
    public static void reintentear(){
        db = new DatabaseHelper(context);
            Executors.newSingleThreadExecutor().execute(new WatchedLoader());
    }
    /**
     * Reloads only in movie or series mode, chosen by catalogMode; any other mode does nothing.
     */
    public static void reintentearMovieSeries(){
        if (catalogMode == R.id.catalog_menu_movies) {
            Executors.newSingleThreadExecutor().execute(new MovieLoader());
        } else if(catalogMode == R.id.catalog_menu_series) {
            Executors.newSingleThreadExecutor().execute(new SeriesLoader());
        }
    }
    public static void reintentearTv(){
            // Runs TvLoader on a new single-thread executor whatever the current mode.
            Executors.newSingleThreadExecutor().execute(new TvLoader());
    }
    public static void reintentearsearchQ(){
           Executors.newSingleThreadExecutor().execute(new SearchLoader());
    }

    /**
     * If a newer fade starts on the same view first, this animation is cancelled and its
     * TextFadeIn does not run, so only the latest text is applied.
     */
    private void fadeText(TextView textView, String newText) {
        textView.animate()
                .alpha(0f)
                .setDuration(200)
                .withEndAction(new TextFadeIn(textView, newText))
                .start();
    }

    /**
     * Channels (type 2) always go to the player with genreVideos as the channel list; other videos
     * open VideoDetailsActivity unless isOId is set, in which case they play directly. Example:
     * type 0 with isOId false opens details, type 0 with isOId true plays.
     */
    public void openVideoDetails(Video video, boolean isOId) {
        if(!isOId && video.getType() != 2) {
            startActivity(new Intent(CatalogActivity.this, VideoDetailsActivity.class).putExtra("video", video));

        }else if(video.getType() == 2) {
            Log.e("CaralogoTVEE",video.toString());
            LoadingDialog dialog= new LoadingDialog(this);
            Util.playerOpen(this, video,genreVideos,  dialog);
        }else{
            LoadingDialog dialog= new LoadingDialog(this);
            Util.playerOpen(this, video, dialog);
        }
    }

    @Override
    public void onDestroy() {
        Log.e("CatalogActivity.java","destroii");
        // Undoes the onResume registration before the activity goes away.
        unregisterReceiver(closeReceiver);
        Network.Client.exit();
        super.onDestroy();
    }

    /**
     * Shows two blank rows while real data loads; id -2 makes click ignore the items and the focus
     * handler blank the misc line. Both rows share one list of three Video objects built from the
     * same RawVideo.
     */
    public final void showPlaceholderHome() {
        ArrayList<HomeVideos> homeData = new ArrayList<>();
        ArrayList<Video> placeholderList = new ArrayList<>();
        RawVideo raw;

        raw = new RawVideo();
        raw.id = "-2";
        raw.type = "0";
        raw.title = "";
        raw.desc = "";
        raw.capitulosrecientes = "false";
        raw.bannerUrl = "";
        raw.logoUrl = "";
        raw.posterUrl = "";
        raw.release = "";
        raw.runtime = "";

        placeholderList.add(new Video(raw)); placeholderList.add(new Video(raw)); placeholderList.add(new Video(raw));
        homeData.add(0,
                new HomeVideos()
                        .setId("-2")
                        .setTitle("")
                        .setDescription("")
                        .setType(0)
                        .setContent(placeholderList)
        );
        homeData.add(0,
                new HomeVideos()
                        .setId("-2")
                        .setTitle("")
                        .setDescription("")
                        .setType(0)
                        .setContent(placeholderList)
        );

        contentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        contentList.setAdapter(new HomeListAdapter(homeData, interact));
        contentList.requestFocus();
    }

    /**
     * Takes one loaded favourite: the local array shadows the field, so this.favourites is the
     * collected list. The video gets its Favourite record, and when the collected count equals the
     * stored count, for example at the third arrival of three, onFavouritesRequest runs again and
     * now builds rows.
     */
    public void onFavouritesSingleReady(Video fav) {
        Favourite[] favourites = db.getAllFavourite();

        for (Favourite favourite : favourites) {
            if(favourite.id().equals(fav.getId())) {
                fav.setFav(favourite);
            }
        }

        this.favourites.add(fav);

        if(favourites.length == this.favourites.size()) {
            onFavouritesRequest();
        }

    }

    /**
     * Has three paths. (1) Both movie and series caches are filled: mark watched and favourite
     * videos, and collect favourites without duplicate ids. (2) Favourites are collected (by path 1
     * or earlier): group them into genre rows. (3) Otherwise: start one load per stored favourite.
     */
    public void onFavouritesRequest() {
        // Placeholders first, so a pending load or an empty result leaves blank rows rather than
        // the previous mode's list.
        showPlaceholderHome();
        Watched[] watcheds = db.getAllWatched();
        Favourite[] favourites = db.getAllFavourite();
        // Movies then series, joined for the marking pass; the list holds the same Video objects
        // as the caches, so the caches see the marks.
        ArrayList<Video> allVideos = new ArrayList<>(moviesDta);

        allVideos.addAll(seriesDta);

        // The marking pass needs both caches; with either one empty, only favourites already
        // collected are shown, or loads start below.
        if(!moviesDta.isEmpty() && !seriesDta.isEmpty()) {
            for (Video video : allVideos) {
                for (Watched watched : watcheds) {
                    if(video.getId().equals(watched.getId())) {
                        video.setWatched(watched);
                    }
                }

                for (Favourite favourite : favourites) {
                    if(favourite.id().equals(video.getId())) {
                        video.setFav(favourite);
                        // Skips ids already collected, for example by onFavouritesSingleReady
                        // before this call.
                        if(!this.favourites.stream().anyMatch(i -> i.getId().equals(video.getId()))) {
                            this.favourites.add(video);
                        }
                    }
                }
            }
        }
        // Empty here means loads start, even right after a marking pass that found no match.
        if(!this.favourites.isEmpty()) {
            ArrayList<HomeVideos> favVideos = new ArrayList<>();

            // One row per genre in allGenres order; a favourite is listed in every row whose genre
            // it has, genres with no favourites get no row, and every row uses type 0.
            for (Video.Genre genre : allGenres) {
                HomeVideos genVideos = new HomeVideos(genre).setType(0);
                ArrayList<Video> genvids= new ArrayList<>();

                for (Video favourite : this.favourites) {
                    for (Video.Genre gen : favourite.getGenreList()) {
                        if (gen.getId().equals(genVideos.getId())) {
                            genvids.add(favourite);
                        }
                    }
                }
                genVideos.setContent(genvids);
                if (!genvids.isEmpty()) {
                    favVideos.add(genVideos);
                }
            }

            // Replaces the placeholder adapter set at the start of this method.
            contentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            contentList.setAdapter(new HomeListAdapter(favVideos, interact));
            Log.e("estoy","ultt5");
        } else {
            // Each stored favourite gets its own CatalogLoadRunnable on one shared executor. Arrivals
            // are counted in onFavouritesSingleReady.
            ExecutorService favExecutor = Executors.newCachedThreadPool();
            for (Favourite fav : favourites) {
                favExecutor.execute(new CatalogLoadRunnable(1, CatalogActivity.this, fav));
            }
            // shutdown accepts no new tasks but lets the submitted loads finish; with no stored
            // favourites the loop adds nothing and the placeholder rows stay.
            favExecutor.shutdown();
        }
    }

    /**
     * Search scope: movie, series, tv, or empty for home and favourites; menuButtonClicked sets
     * it, and the text watcher and the search entry search only that scope.
     */
    public String estashear = "";
    /**
     * With isFiltered, non-empty input lists first replace moviesDta, seriesDta and tvVideos, then
     * each is filtered by name containment and the matches are written back into the caller's
     * lists, which must therefore be mutable. Names are lowercased but text is not, so text must
     * already be lowercase to match. Rows follow in fixed order movies, series, channels, each
     * only when non-empty.
     */
    public void onSearchReady(List<Video> movies, List<Video> series, List<Video> tv, boolean isFiltered, String text) {
        contentList.setAdapter(null);
        Log.e("buss","busqqq");
        if(isFiltered) {
            // An empty input list leaves its cache as it was, so filtering then runs over the
            // older data.
            if (movies.size() > 0) {
                moviesDta.clear();
                moviesDta.addAll(movies);
            }
            if (series.size() > 0) {
                seriesDta.clear();
                seriesDta.addAll(series);
            }
            if (tv.size() > 0) {
                tvVideos.clear();
                tvVideos.addAll(tv);
            }
            ArrayList<Video> searchM= new ArrayList<>();
            ArrayList<Video> searchS= new ArrayList<>();
            ArrayList<Video> searchT= new ArrayList<>();

            for(int i=0; i < moviesDta.size(); i++){
                if (moviesDta.get(i).getName().toLowerCase().contains(text)) {
                    searchM.add(moviesDta.get(i));
                }
            }
            movies.clear();
            movies.addAll(searchM);

            for(int i =0; i < seriesDta.size(); i++){
                if (seriesDta.get(i).getName().toLowerCase().contains(text)) {
                    searchS.add(seriesDta.get(i));
                }
            }
            series.clear();
            series.addAll(searchS);

            for(int i =0; i < tvVideos.size(); i++){
                if (tvVideos.get(i).getName().toLowerCase().contains(text)) {
                    searchT.add(tvVideos.get(i));
                }
            }
            tv.clear();
            tv.addAll(searchT);
        }


        // Every listed name feeds the autocomplete adapter, whether or not filtering ran.
        ArrayList<String> nombres = new ArrayList<>();
        for (int i = 0; i < movies.size(); i++) {
            nombres.add(movies.get(i).getName());
        }

        for (int i = 0; i < series.size(); i++) {
            nombres.add(series.get(i).getName());
        }

        for (int i = 0; i < tv.size(); i++) {
            nombres.add(tv.get(i).getName());
        }

        for (int i = 0; i < nombres.size(); i++) {
            String nombre = nombres.get(i);
            Log.e(text, nombre);
        }


        CustomAutoCompleteAdapter adapter=new CustomAutoCompleteAdapter(CatalogActivity.this, R.layout.custom_autocomplete_item, text, nombres);
        searchView.setAdapter(adapter);

        ArrayList<HomeVideos> searchV= new ArrayList<>();

        // Row ids 0, 1 and 2 tag the sections; rows pass through filterToKids with kidUser, and
        // channels also through filterAllAdults with the inverse of Constants.contenidoparaadulto.
        if(movies.size() > 0) searchV.add(new HomeVideos().setId("0").setTitle(getString(R.string.movies)) .setDescription("").setType(0) .setContent(movies).filterToKids(kidUser));
        if(series.size() > 0) searchV.add(new HomeVideos().setId("1").setTitle(getString(R.string.series)).setDescription("").setType(1).setContent(series).filterToKids(kidUser));
        if(tv.size() > 0) searchV.add(new HomeVideos().setId("2").setTitle(getString(R.string.tv_channels)).setDescription("").setType(2).setContent(tv).filterToKids(kidUser).filterAllAdults(!Constants.contenidoparaadulto));
        contentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        contentList.setAdapter(new HomeListAdapter(searchV, interact));
        Log.e("estoy","ultt3");
    }
    /**
     * Searches one scope: the first non-empty list among tv, movies and series is used and the
     * others are ignored. Matching is case-insensitive and empty text keeps everything. If all
     * three lists are empty, the list is left without an adapter.
     */
    public void onSearchReady2(List<Video> movies, List<Video> series, List<Video> tv, boolean isFiltered, String text) {
        ArrayList<String> nombres = new ArrayList<>();
        // Copies, so the removals below leave moviesDta, seriesDta and tvVideos intact.
        ArrayList<Video> searchM= new ArrayList<>(movies);
        ArrayList<Video> searchS= new ArrayList<>(series);

        ArrayList<Video> searchT= new ArrayList<>(tv);

            contentList.setAdapter(null);
            /// TV
            if(searchT.size() > 0){
                if(!text.equals("")){
                    Iterator<Video> iterator = searchT.iterator();

                    while (iterator.hasNext()) {
                        Video t= iterator.next();
                        if (!t.getName().toLowerCase().contains(text.toLowerCase())) {
                            iterator.remove();
                        }
                    }
                }

                // Adds to filterGenres without clearing it; genreVideos is rebuilt below from the
                // matches. onTvHomeReady is where both are reset.
                for(int i=0; i < searchT.size(); i++){
                    for(int j = 0; j < searchT.get(i).getGenreList().size(); j++) {

                        Log.e("generoootv", "ggg "+searchT.get(i).getGenreList().get(j).getId());
                        boolean existeg = false;

                        for(Genre actug: filterGenres){
                            if((!Constants.contenidoparaadulto && searchT.get(i).getGenreList().get(j).getId().equals("42")) || searchT.get(i).getGenreList().get(j).getId().equals(actug.getId()))
                                existeg = true;
                        }
                        if(!existeg)
                            filterGenres.add(searchT.get(i).getGenreList().get(j));
                    }
                }
                // Kid filtering comes after the genres are collected, so genres of removed
                // channels stay in filterGenres but get no row.
                if(kidUser) {
                    Iterator<Video> iterator = searchT.iterator();

                    while (iterator.hasNext()) {
                        Video seriesFavoritas = iterator.next();
                        if (!seriesFavoritas.isForKids()) {
                            iterator.remove();
                        }
                    }
                }
                // genreVideos is rebuilt from the search matches, so a channel played from these
                // results gets only matching channels as its list.
                genreVideos.clear();
                ArrayList<HomeVideos> searchg= new ArrayList<>();
                // Rows follow genre names sorted case-insensitively; a channel lands in each row
                // of its genres, and its name is added for autocomplete once per row.
                ordenargenero(filterGenres);
                for (Genre genre : filterGenres) {
                    HomeVideos genVideos = new HomeVideos(genre).setType(2);
                    ArrayList<Video> genvids= new ArrayList<>();

                    for (Video tvv : searchT) {
                        for (Genre gen : tvv.getGenreList()) {
                            if (gen.getId().equals(genVideos.getId())) {
                                // Without adult content enabled, matches on genre 42 are left out,
                                // so that row stays empty and is dropped.
                                if(!Constants.contenidoparaadulto) {
                                    if (!gen.getId().equals("42")) {
                                        genreVideos.add(tvv);
                                        genvids.add(tvv);
                                        nombres.add(tvv.getName());
                                    }
                                }else{
                                    genreVideos.add(tvv);
                                    genvids.add(tvv);
                                    nombres.add(tvv.getName());
                                }
                            }
                        }
                    }
                    genVideos.setContent(genvids);
                    if (!genvids.isEmpty()) {
                        Log.e("estoycataa","esvacio44");
                        searchg.add(genVideos);
                    }else{
                        Log.e("estoycataa","esvacinooooo");
                    }

                }

                contentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                contentList.setAdapter(new HomeListAdapter(searchg, interact));
                Log.e("estoy","ultt345");

            }else if(searchM.size() > 0){

                try {
                    if (!text.equals("")) {
                        Iterator<Video> iterator = searchM.iterator();

                        while (iterator.hasNext()) {
                            Video m = iterator.next();
                            if (!m.getName().toLowerCase().contains(text.toLowerCase())) {
                                iterator.remove();
                            }
                        }
                    }
                    ArrayList<HomeVideos> searchmov= new ArrayList<>();

                    if(kidUser) {
                        Iterator<Video> iterator = searchM.iterator();

                        while (iterator.hasNext()) {
                            Video seriesFavoritas = iterator.next();
                            if (!seriesFavoritas.isForKids()) {
                                iterator.remove();
                            }
                        }
                    }
                    // Movie rows follow allGenres with type 0; a title none of whose genres is in
                    // allGenres can match the text yet appear in no row.
                    for (Genre genre : allGenres) {
                        HomeVideos genVideos = new HomeVideos(genre).setType(0);
                        ArrayList<Video> genvids = new ArrayList<>();
                        for (int j = 0; j < searchM.size(); j++) {
                            for (Genre gen : searchM.get(j).getGenreList()) {
                                if (gen.getId().equals(genVideos.getId())) {
                                    genvids.add(searchM.get(j));
                                    nombres.add(searchM.get(j).getName());
                                }
                            }
                        }
                        genVideos.setContent(genvids);
                        if (!genvids.isEmpty()) {
                            searchmov.add(genVideos);
                        }

                    }

                    contentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                    contentList.setAdapter(new HomeListAdapter(searchmov, interact));
                } catch (Exception e) {
                    // A failure while building movie rows is printed and leaves the list without
                    // an adapter unless one was already set.
                    e.printStackTrace();
                }
            }else if(searchS.size() > 0){

                try {
                    if (!text.equals("")) {
                        Iterator<Video> iterator = searchS.iterator();

                        while (iterator.hasNext()) {
                            Video s = iterator.next();
                            if (!s.getName().toLowerCase().contains(text.toLowerCase())) {
                                iterator.remove();
                            }
                        }
                    }
                    ArrayList<HomeVideos> searchser = new ArrayList<>();

                    if (kidUser) {
                        Iterator<Video> iterator = searchS.iterator();

                        while (iterator.hasNext()) {
                            Video seriesFavoritas = iterator.next();
                            if (!seriesFavoritas.isForKids()) {
                                iterator.remove();
                            }
                        }
                    }
                    // Series rows are built the same way, also with type 0.
                    for (Genre genre : allGenres) {
                        HomeVideos genVideos = new HomeVideos(genre).setType(0);
                        ArrayList<Video> genvids = new ArrayList<>();
                        for (int j = 0; j < searchS.size(); j++) {
                            for (Genre gen : searchS.get(j).getGenreList()) {
                                if (gen.getId().equals(genVideos.getId())) {
                                    genvids.add(searchS.get(j));
                                    nombres.add(searchS.get(j).getName());
                                }
                            }
                        }
                        genVideos.setContent(genvids);
                        if (!genvids.isEmpty()) {
                            searchser.add(genVideos);
                        }
                    }

                    contentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                    contentList.setAdapter(new HomeListAdapter(searchser, interact));
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }



            // Names gathered above, one per row placement, become the autocomplete source for the
            // typed text.
            CustomAutoCompleteAdapter adapter = new CustomAutoCompleteAdapter(CatalogActivity.this, R.layout.custom_autocomplete_item, text, nombres);
            searchView.setAdapter(adapter);


    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The handler and static fields are set before super.onCreate; LAX turns off all
        // StrictMode thread checks, so disk and network calls on the main thread are not flagged.
        Thread.setDefaultUncaughtExceptionHandler(new Util.UncaughtHandler(this));
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
        context = this;
        catalogActivity = this;
        actualizolista = true;
        iniooo = true;
        Log.e("estoy","create");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmer_layout);
        ExoPlayerTool exoPlayerTool = new ExoPlayerTool(this);
        String userType= getIntent().getStringExtra("user");
        // The launching intent must carry a user extra; without it getStringExtra returns null and
        // equals throws.
        kidUser =  userType.equals("kids");
        }

    @Override
    public void onResume()
    {   Log.e("CatalogActivity.java","Reiniciando el menu (listas1)");
        // Registers the close receiver on every resume and starts MyForegroundService when
        // Constants.isServiceRunning reports it is not running.
        registerReceiver(closeReceiver, new IntentFilter("com.example.CLOSE_APP"));
        if (!Constants.isServiceRunning(MyForegroundService.class, this)) {
            Intent foregroundServiceIntent = new Intent(this, MyForegroundService.class);
            startService(foregroundServiceIntent);
        }
        if(!iniooo) {
            // Home mode with actualizolista set clears the flag and reloads home through
            // menuButtonClicked, with the search box hidden.
            if (actualizolista && catalogMode == menuHome.getId()) {
                actualizolista = false;
                Log.e("CatalogActivity.java", "Reiniciando el menu (listas) siii");
                if (catalogMode == menuMovies.getId() || catalogMode == menuSeries.getId() || catalogMode == menuTv.getId())
                    searchView.setVisibility(View.VISIBLE);
                else
                    searchView.setVisibility(View.GONE);
                if (catalogMode != menuTv.getId()) {
                    Log.e("CatalogActivity.java", "Reiniciando el menu (listas) 2222aaaaa");
                    menuButtonClicked(catalogMode);
                }
            } else {
                // Otherwise the search box follows the mode, and the mode reloads only when
                // actualiaporacount was set; both flags are then cleared.
                if (catalogMode == menuMovies.getId() || catalogMode == menuSeries.getId() || catalogMode == menuTv.getId())
                    searchView.setVisibility(View.VISIBLE);
                else
                    searchView.setVisibility(View.GONE);
                if (actualiaporacount) {
                    Log.e("CatalogActivity.java", "Reiniciando el menu (listas) 2222");
                    menuButtonClicked(catalogMode);
                }
                actualiaporacount = false;
                actualizolista = false;
            }
        } else{
            // First resume after onCreate: iniooo stays true so the first onRestart can consume
            // it.
            iniooo = true;
        }
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Inflating the layout again replaces every view, so onStart is called to rebind the view
     * fields and listeners and start GenreTimer again; onRestart and onResume then rerun the
     * reload checks, and onResume registers the close receiver again.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setContentView(R.layout.activity_catalog);
        onRestart();
        onStart();
        onResume();
    }
    /**
     * Replaces allGenres; genre-based rows for movies, series or favourites built before this call
     * have no genres to group by and come out empty.
     */
    public void onGenreReady(@NonNull List<Genre> data) {
        allGenres.clear();
        allGenres.addAll(data);
    }
    /**
     * Full-name, case-insensitive sort through Collections.sort, stable and in place, returning
     * the same list. Example: news, Drama, action sorts to action, Drama, news.
     */
    public static List<Genre> ordenargenero(List<Genre> array) {

        Collections.sort(array, new Comparator<Genre>() {
            @Override
            public int compare(Genre o1, Genre o2) {
                return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
            }
        });
        return array;
    }

    /**
     * In-place bubble sort by getDate, smallest first; equal dates keep their order.
     * onMainHomeReady relies on it for the resume row order.
     */
    public static Watched [] ordenarvideosWatched(Watched[] array) {
        boolean ordenado = false;
        while (!ordenado) {
            ordenado = true;
            for (int i = 0; i < array.length - 1; i++) {
                Watched primerVideo = array[i];
                Watched segundoVideo = array[i + 1];
                if (primerVideo.getDate() > segundoVideo.getDate()) {
                    // Intercambiar elementos
                    array[i] = segundoVideo;
                    array[i + 1] = primerVideo;
                    ordenado = false;
                }
            }
        }
        return array;
    }
    /**
     * First-letter bubble sort of rows by title, as in ordenar; an empty title throws from
     * charAt(0).
     */
    public static List<HomeVideos> ordenarhome(List<HomeVideos> array) {
        boolean ordenado = false;
        while (!ordenado) {
            ordenado = true;
            for (int i = 0; i < array.size() - 1; i++) {
                HomeVideos primerVideo = array.get(i);
                HomeVideos segundoVideo = array.get(i + 1);
                char primerCaracter = primerVideo.getTitle().toLowerCase().charAt(0); // Obtiene la primera letra en minúscula
                char segundoCaracter = segundoVideo.getTitle().toLowerCase().charAt(0); // Obtiene la primera letra en minúscula

                if (primerCaracter > segundoCaracter) {
                    // Intercambiar elementos
                    array.set(i, segundoVideo);
                    array.set(i + 1, primerVideo);
                    ordenado = false;
                }
            }
        }
        return array;
    }

    /**
     * Builds home from the given rows: non-empty lists replace the caches, homeDta takes the rows
     * of data before the resume row is added, and watched marks come from the database. data
     * itself is changed: kid filtering removes items and empty rows, and the resume row is
     * inserted at the top.
     */
    public void onMainHomeReady(@NonNull List<HomeVideos> data, @NonNull List<Video> movies, @NonNull List<Video> series, @NonNull List<Video> cont) {

        ArrayList<Video> allVideos = new ArrayList<>(movies);

        allVideos.addAll(series);
        allVideos.addAll(cont);
        Log.e("CatalogActivity.java","contt "+cont.size());

        // Empty lists leave the caches as they were, so a partial load does not wipe earlier data.
        if(movies.size() > 0) {
            List<Video> nuevos = new ArrayList<>(movies);
            moviesDta.clear();
            moviesDta.addAll(nuevos);
        }

        if(series.size() > 0) {
            List<Video> nuevos = new ArrayList<>(series);
            seriesDta.clear();
            seriesDta.addAll(nuevos);
        }

            Log.e("CatalogActivity.java","cantii ccontt "+cont.toString()+"  ss " +cont.size() );
        if(cont.size() > 0) {
            List<Video> nuevos = new ArrayList<>(cont);
            continuarDta.clear();
            continuarDta.addAll(nuevos);
        }

        homeDta.clear();
        homeDta.addAll(data);
        watchedList = new ArrayList<>();
        // A new helper replaces the static db, so later favourite and video callbacks read through
        // this one.
        db = new DatabaseHelper(this);

        Watched[] watcheds = db.getAllWatched();
        // Sorted oldest first, and the outer loop follows that order, so watchedList fills oldest
        // first before the reverse below. Example: entries dated 5, 9, 7 are visited as 5, 7, 9
        // and, after the reverse, shown as 9, 7, 5.
        ordenarvideosWatched(watcheds);

        for(int i=0; i < watcheds.length; i++){

        }
        for (Watched watched : watcheds) {
            for (Video video : allVideos) {
                // Channels (type 2) are never marked; a video joins the resume list only once and
                // only if its Watched entry isSeen.
                if(video.getType() != 2) {
                    if (video.getId().equals(watched.getId())) {
                        video.setWatched(watched);
                        Log.e("watches222", watched.getName());
                        if(!(watchedList.stream()).anyMatch(i -> i.getId().equals(video.getId()))) {
                            if(watched.isSeen())
                                watchedList.add(video);
                        }
                    }
                }
            }
        }

        // Kid filtering empties non-kid videos from each row, drops rows left empty, and keeps
        // only kid videos in the resume list.
        if(kidUser) {

            Iterator<HomeVideos> iterator = data.iterator();

            while (iterator.hasNext()) {
                HomeVideos actual = iterator.next();

                Iterator<Video> iterado = actual.getContent().iterator();

                while (iterado.hasNext()) {
                    Video seriesFavoritas = iterado.next();
                    if (!seriesFavoritas.isForKids()) {
                        iterado.remove();
                    }
                }

                    if(actual.getContent().isEmpty())
                        iterator.remove();

            }


            ArrayList<Video> seriesFavoritas=new ArrayList<>();
            for(int i= 0; i < watchedList.size(); i++){
                if(watchedList.get(i).isForKids())
                    seriesFavoritas.add(watchedList.get(i));
            }
            watchedList = seriesFavoritas;
        }

        Collections.reverse(watchedList);

        Log.e("videosWatched", watchedList.toString());

        // The resume row uses id -1, which the long-click handler checks before deleting, and type
        // 2; it is added only when non-empty.
        if(!watchedList.isEmpty()) {
            data.add(0,
                    new HomeVideos()
                            .setId("-1")
                            .setTitle(getString(R.string.resume_watch))
                            .setDescription(getString(R.string.resume_watch))
                            .setType(2)
                            .setContent(watchedList)
            );
        }

        contentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mlistadapterinvento = new HomeListAdapter(data, interact);
        contentList.setAdapter(mlistadapterinvento);
        contentList.requestFocus();
    }
    /**
     * Listener for menuBase and each menu entry. Gaining focus expands the menu once, moves focus
     * to the home entry and, on TV, restores full opacity on every visible row; losing focus
     * schedules MenuCollapseRunnable through Util.timeout rather than collapsing at once.
     */
    public void onFocusMenu(View view, boolean focus) {
        Log.e("CatalogActivity.java","focusmeni "+focus);
        if (focus) {
            if(!menuFocused) {
                menuFocused = true;
                menuHome.requestFocus();
                menuBase.startAnimation(new AnimatorTool.Size(menuBase, 200,0).setParams(Util.toPx(34, this), Util.toPx(250, this)));
            }
            if(contentList.getAdapter() != null) {
                for (int i = 0; i < contentList.getAdapter().getItemCount(); i++) {
                    try {
                        // findViewHolderForAdapterPosition gives null for rows not laid out, and
                        // the cast throws for another holder type; both cases are skipped.
                        HomeHolder childView = (HomeHolder) contentList.findViewHolderForAdapterPosition(i);
                        if (childView != null) {
                            if(Util.isTV(this))
                            childView.itemView.setAlpha(1f);
                        }
                    }catch (Exception e){

                    }
                }
            }
        }else{
            Util.timeout(
                    new MenuCollapseRunnable(this, 3), 10);
        }
    }

    public void onHomeDataReady(@NonNull List<HomeVideos> data) {

    }
    /**
     * Back never calls super, so it never closes the screen by itself. In order: hide the keyboard
     * and the clock if typing, else clear menu focus, else in home mode ask before exiting, else
     * return to home through recorreonclicmenu.
     */
    @Override
    public void onBackPressed() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Log.e("CatalogActivity.java","onvbaa "+imm.isAcceptingText());
        if (imm != null && imm.isAcceptingText()) {
            // Si INPUT METODO está visible, ocultarlo
            imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            if(clock_catalogo != null)
                clock_catalogo.setVisibility(View.GONE);
        } else{
            if(menuFocused){
                for (int i = 0; i < menuOpts.getChildCount(); i++)
                    menuOpts.getChildAt(i).clearFocus();
            }else if(catalogMode == R.id.catalog_menu_home){
                CancelAlertClick click = new CancelAlertClick();
                AlertTool.create(this, "Deseas Salir?", "Confirme la salida de la app")
                        .setClick(0, "Salir", () -> {
                            DatabaseHelper db1;
                            db = new DatabaseHelper(this);
                            db1 = new DatabaseHelper(this);
                            db1.close();
                            db.close();
                            finishAffinity();
                            System.exit(0);
                        })
                        .setClick(1, "Cancelar", click)
                        .show();

            } else{
                recorreonclicmenu(menuHome);
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onStart() {
        super.onStart();
        contentList = findViewById(R.id.catalog_videos_list);
        infoName = findViewById(R.id.catalog_video_info_name);
        infoDesc = findViewById(R.id.catalog_video_info_desc);
        infoMisc = findViewById(R.id.catalog_video_info_misc);
        backgroundImage = findViewById(R.id.catalog_background_image);
        menuBase = findViewById(R.id.activity_menu_base);
        menuOpts = findViewById(R.id.catalog_menu_opts);
        menuHome = findViewById(R.id.catalog_menu_home);
        menuSeries = findViewById(R.id.catalog_menu_series);
        menuMovies = findViewById(R.id.catalog_menu_movies);
        menuTv = findViewById(R.id.catalog_menu_tv);
        menuFav = findViewById(R.id.catalog_menu_fav);
        menuAccount = findViewById(R.id.catalog_menu_account);
        catalog_video_info_base = findViewById(R.id.catalog_video_info_base);
        searchView = findViewById(R.id.searchView);
        clock_catalogo = findViewById(R.id.clock_catalogo);
        // Shows a search key on the keyboard, handled by the editor listener below.
        searchView.setHint(getString( R.string.search));
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("CatalogActivity.java","clibbuaasdad");
                catalog_video_info_base.setVisibility(View.GONE);
                Log.e("CatalogActivity.java","clibbuaasdad222");
                searchView.requestFocus();
                // Posting lets the focus request complete before the keyboard is forced open.
                searchView.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(searchView, InputMethodManager.SHOW_FORCED);
                        }
                    }
                });

            }
        });
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard; filtering already runs on each text
                // change.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.e("CatalogActivity.java","clibbuscar");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the search box has focus the info panel and clock are hidden and, on TV,
                // all visible rows are shown at full opacity.
                if (hasFocus) {
                    catalog_video_info_base.setVisibility(View.GONE);
                    if(clock_catalogo != null)
                        clock_catalogo.setVisibility(View.GONE);
                    Log.e("CatalogActivity.java","focuss");
                    if(contentList.getAdapter() != null) {
                        for (int i = 0; i < contentList.getAdapter().getItemCount(); i++) {
                            try {
                                HomeHolder childView = (HomeHolder) contentList.findViewHolderForAdapterPosition(i);
                                if (childView != null) {
                                    if(Util.isTV(CatalogActivity.this))
                                        childView.itemView.setAlpha(1f);
                                }
                            }catch (Exception e){

                            }
                        }
                    }
                }else {
                    // On losing focus the panel and clock come back, except in the newer TV view,
                    // where onTvHomeReady keeps the panel hidden.
                    if(!estashear.equals("tv") || !nuevavistatv){
                        if(clock_catalogo != null)
                            clock_catalogo.setVisibility(View.VISIBLE);
                        catalog_video_info_base.setVisibility(View.VISIBLE);
                    }

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    }
                    Log.e("CatalogActivity.java","no focus");

                }
            }
        });

        // Drop-down height is 0, while the adapter is still replaced on every search.
        searchView.setDropDownHeight(0);

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No se necesita implementar
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Log.e("hereee222", charSequence.toString());
                // Each keystroke searches the full cache of the current scope; an empty scope, as
                // on home or favourites, does nothing.
                switch (estashear){
                    case "movie":
                        onSearchReady2(moviesDta, new ArrayList<>(), new ArrayList<>(), false, charSequence.toString());
                        break;
                    case "series":
                        onSearchReady2(new ArrayList<>(), seriesDta, new ArrayList<>(), false, charSequence.toString());
                        break;
                    case "tv":
                        onSearchReady2(new ArrayList<>(), new ArrayList<>(), tvVideos, false, charSequence.toString());
                        break;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // No se necesita implementar
            }
        });



        // Gaining or losing list focus restores full opacity on every visible row on TV.
        contentList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("CatalogActivity.java","re focus "+hasFocus);
                if(contentList.getAdapter() != null) {
                    for (int i = 0; i < contentList.getAdapter().getItemCount(); i++) {
                        try {
                            HomeHolder childView = (HomeHolder) contentList.findViewHolderForAdapterPosition(i);
                            if (childView != null) {
                                if(Util.isTV(CatalogActivity.this))
                                    childView.itemView.setAlpha(1f);
                            }
                        }catch (Exception e){

                        }
                    }
                }
            }
        });

        // Right focus from the list view points back to the list itself.
        contentList.setNextFocusRightId(contentList.getId());
        catalog_video_info_base.setVisibility(View.VISIBLE);
        // Hidden until a movie, series or TV mode shows it.
        searchView.setVisibility(View.GONE);
        Log.e("carga","geneross");
        // GenreTimer starts on every onStart, including after restarts and configuration changes.
        new GenreTimer(this).start();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.e("CatalogActivity.java","Reiniciando el menu (listas)");
        if(!iniooo){
            if(actualizolista && catalogMode== menuHome.getId()){
                Log.e("CatalogActivity.java","Reiniciando el menu (listas) asdasd");
                actualizolista = false;
                if(catalogMode == menuMovies.getId() || catalogMode == menuSeries.getId()|| catalogMode == menuTv.getId())
                    searchView.setVisibility(View.VISIBLE);
                else
                    searchView.setVisibility(View.GONE);
                if(catalogMode!= menuTv.getId()) {
                    Log.e("CatalogActivity.java", "Reiniciando el menu (listas) 2222ssssss");
                    menuButtonClicked(catalogMode);
                }
            } else {
                if (catalogMode == menuMovies.getId() || catalogMode == menuSeries.getId()|| catalogMode == menuTv.getId())
                    searchView.setVisibility(View.VISIBLE);
                else
                    searchView.setVisibility(View.GONE);
                if (actualiaporacount) {
                    Log.e("CatalogActivity.java", "Reiniciando el menu (listas) 2222");
                    menuButtonClicked(catalogMode);
                }
                actualiaporacount = false;
                actualizolista = false;
            }
        }else {
            iniooo = false;
        }
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Log.e("estoy","create");
        // Welcome texts stay until an item gains focus.
        if(infoName != null) infoName.setText(R.string.welcome);
        if(infoDesc != null) infoDesc.setText(R.string.welcome_question);
        if(infoMisc != null) infoMisc.setText("");

        if(menuBase != null) {
            // A non-null menuBase is taken to mean the whole menu is bound; the entries are used
            // without their own checks.
            menuBase.setOnFocusChangeListener(this::onFocusMenu);
            menuHome.setOnFocusChangeListener(this::onFocusMenu);
            menuSeries.setOnFocusChangeListener(this::onFocusMenu);
            menuMovies.setOnFocusChangeListener(this::onFocusMenu);
            menuTv.setOnFocusChangeListener(this::onFocusMenu);
            menuFav.setOnFocusChangeListener(this::onFocusMenu);
            menuAccount.setOnFocusChangeListener(this::onFocusMenu);
        }
        Log.e("CatalogActivity.java","Reiniciando el menu estoyonpossssss");
        Log.e("catalog","continuarDta  ss2 "+continuarDta.toString() + "  " +continuarDta.size() );
        Log.e("catalog","homeDta  ss2 "+homeDta.toString() + "  " +homeDta.size() );
        if(!homeDta.isEmpty() && !continuarDta.isEmpty())
            onMainHomeReady( new ArrayList<>(homeDta), moviesDta, seriesDta, continuarDta);
        else{
            showPlaceholderHome();
            Log.e("catalog","carggegetHomeVideos");
            new HomeReadyTimer(this).start();
        }
    }

    /**
     * Builds channel rows: tvVideos keeps the full list, genreVideos and filterGenres are rebuilt,
     * kid filtering then removes items from data itself, and each sorted genre becomes a type 2
     * row. nuevavistatv picks between NewVistatvAdapter with NoOpInteract and the usual
     * HomeListAdapter.
     */
    public void onTvHomeReady(@NonNull List<Video> data) {
        tvVideos.clear();
        tvVideos.addAll(data);
        genreVideos.clear();
        filterGenres.clear();
        for(int i=0; i < data.size(); i++){
            for(int j = 0; j < data.get(i).getGenreList().size(); j++) {

                Log.e("generoootv", "ggg "+data.get(i).getGenreList().get(j).getId());
                boolean existeg = false;

                for(Genre actug: filterGenres){
                    if((!Constants.contenidoparaadulto && data.get(i).getGenreList().get(j).getId().equals("42")) || data.get(i).getGenreList().get(j).getId().equals(actug.getId()))
                         existeg = true;
                 }
                if(!existeg)
                    filterGenres.add(data.get(i).getGenreList().get(j));
            }
        }
        // Kid filtering runs after the genres are collected, so a genre whose channels were all
        // removed gets no row because its content is empty.
        if(kidUser) {
            Iterator<Video> iterator = data.iterator();

            while (iterator.hasNext()) {
                Video seriesFavoritas = iterator.next();
                if (!seriesFavoritas.isForKids()) {
                    iterator.remove();
                }
            }
        }
        ArrayList<HomeVideos> datat= new ArrayList<>();
        ordenargenero(filterGenres);
        for (Genre genre : filterGenres) {
            HomeVideos genVideos = new HomeVideos(genre).setType(2);
            ArrayList<Video> genvids= new ArrayList<>();

            for (Video tvv : data) {
                for (Genre gen : tvv.getGenreList()) {
                    if (gen.getId().equals(genVideos.getId())) {
                        if(!Constants.contenidoparaadulto) {
                            if (!gen.getId().equals("42")) {
                                genreVideos.add(tvv);
                                genvids.add(tvv);
                            }
                        }else{
                            genreVideos.add(tvv);
                            genvids.add(tvv);
                        }
                    }
                }
            }
            genVideos.setContent(genvids);
            if (!genvids.isEmpty()) {
                Log.e("estoycataa","esvacio44");
                datat.add(genVideos);
            }else{
                Log.e("estoycataa","esvacinooooo");
            }

            // The newer view ignores item callbacks through NoOpInteract, gets a one-item list
            // alongside the rows and hides the info panel; the usual view takes focus.
            if(nuevavistatv) {
                contentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                ArrayList<String> obj = new ArrayList<>();
                obj.add("d");
                contentList.setAdapter(new NewVistatvAdapter(obj,datat, new NoOpInteract()));
                catalog_video_info_base.setVisibility(View.GONE);
            }else {

                contentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                contentList.setAdapter(new HomeListAdapter(datat, interact));
                contentList.requestFocus();
            }
            Log.e("estoy","ultt4");

        }
    }

    /**
     * The first item's type picks the cache: 0 movies, 1 series, anything else neither. Empty data
     * throws on get(0) and ends with a toast; a failing getAllWatched, as with no db yet, returns
     * silently. Videos get watched marks, kid filtering removes items from data, and rows follow
     * allGenres with type 0.
     */
    public void onVideoHomeReady(@NonNull List<Video> data) {
        try {

            if(data.get(0).getType() == 0) {
                moviesDta.clear();
                moviesDta.addAll(data);
                Log.e("cantidadmovis",String.valueOf(moviesDta.size()));
            }else if(data.get(0).getType() == 1) {
                seriesDta.clear();
                seriesDta.addAll(data);
                Log.e("cantidadseriess",String.valueOf(seriesDta.size()));
            }

        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(context, "No hay elementos que mostar", Toast.LENGTH_SHORT).show();
            Log.e("estoy","ultt2");
            return;
        }
        Watched[] watcheds;
        try {
            watcheds = db.getAllWatched();
        }catch (Exception e){
            return;
        }

        try {
            Log.e("dimee2",data.get(0).getName());

            for (Video video : data) {
                for (Watched watched : watcheds) {
                    if(video.getId().equals(watched.getId())) {
                        video.setWatched(watched);
                    }
                }
            }

            ArrayList<HomeVideos> videoGenres = new ArrayList<>();

            if(kidUser) {
                Iterator<Video> iterator = data.iterator();

                while (iterator.hasNext()) {
                    Video seriesFavoritas = iterator.next();
                    if (!seriesFavoritas.isForKids()) {
                        iterator.remove();
                    }
                }
            }
            // If kid filtering removed every video, this get(0) throws and the catch shows the
            // same toast instead of rows.
            Log.e("dimee3",data.get(0).getName());
            for (Genre genre : allGenres) {
                HomeVideos genVideos = new HomeVideos(genre).setType(0);
                ArrayList<Video> generoprueba = new ArrayList<>();
               Log.e("dimee7",data.get(0).getName());
                for (int i = 0; i < data.size(); i++) {
                    for (Genre gen : data.get(i).getGenreList()) {

                        if (gen.getId().equals(genVideos.getId())) {
                            generoprueba.add(data.get(i));
                        }
                    }
                }
                genVideos.setContent(generoprueba);
                if (!generoprueba.isEmpty()) {
                    videoGenres.add(genVideos);
                }
            }
            Log.e("dimee4",data.get(0).getName());
            contentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            contentList.setAdapter(new HomeListAdapter(videoGenres, interact));
            Log.e("dimee5",data.get(0).getName());
            contentList.requestFocus();
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(context, "No hay elementos que mostar", Toast.LENGTH_SHORT).show();

        }
        Log.e("estoy","ultt2");
    }

    /**
     * The account entry opens AccountActivity with CLEAR_TOP; every other entry goes through
     * recorreonclicmenu.
     */
    public void onClickMenu(@NonNull View view) {
        if(view.getId() == R.id.catalog_menu_account)
             startActivity(new Intent(CatalogActivity.this, AccountActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        else
            recorreonclicmenu(view);
    }

    /**
     * Clears the list and info texts, shows the placeholder background, rewires menu focus,
     * disables the chosen entry and loads its mode.
     */
    public void recorreonclicmenu(View view){
        contentList.setAdapter(null);
        if(infoName != null) infoName.setText("");
        if(infoDesc != null) infoDesc.setText("");
        if(infoMisc != null) infoMisc.setText("");

        // The placeholder background at opacity 30 stays until an item gains focus and ImageLoader
        // loads its banner.
        if(backgroundImage != null) Picasso.get()
                .load(R.drawable.obneto_placeholder2)
                .transform(new TransformTool.Opacity(30))
                .noFade()
                .noPlaceholder()
                .into(backgroundImage);

        if (menuOpts != null) {

            // First pass: up and down wrap around. Second pass: the chosen entry's neighbours
            // point at each other so the D-pad skips it. Example with A, B, C, D: choosing B links
            // A down to C and C up to A; choosing A links B up to D and D down to B.
            for(int i = 0; i < menuOpts.getChildCount(); i++) {
                View menuuu = menuOpts.getChildAt(i);
                Log.e("CatalogActivity.java","menuu  "+menuuu.toString());
                if(i > 0)
                    menuuu.setNextFocusUpId(menuOpts.getChildAt(i-1).getId());
                else
                    menuuu.setNextFocusUpId(menuOpts.getChildAt(menuOpts.getChildCount()-1).getId());

                if(i + 1 < menuOpts.getChildCount())
                    menuuu.setNextFocusDownId(menuOpts.getChildAt(i+1).getId());
                else
                    menuuu.setNextFocusDownId(menuOpts.getChildAt(0).getId());
            }
            for(int i = 0; i < menuOpts.getChildCount(); i++) {
                View mm= menuOpts.getChildAt(i);

                if(mm.getId() == view.getId()){
                    View previousView =null;
                    View nextView = null;
                    // Obtén el anterior
                    if(i > 0)
                        previousView = menuOpts.getChildAt(i - 1);

                    // Obtén el siguiente
                    if(i + 1 < menuOpts.getChildCount())
                        nextView = menuOpts.getChildAt(i + 1);

                    if(nextView != null && previousView != null){
                        nextView.setNextFocusUpId(previousView.getId());
                        previousView.setNextFocusDownId(nextView.getId());
                    }
                    if(nextView != null && previousView == null){
                        View last = menuOpts.getChildAt(menuOpts.getChildCount()-1);
                        nextView.setNextFocusUpId(last.getId());
                        last.setNextFocusDownId(nextView.getId());
                    }
                    if(nextView == null && previousView != null){
                        View first =  menuOpts.getChildAt(0);
                        previousView.setNextFocusDownId(first.getId());
                        first.setNextFocusUpId(previousView.getId());
                    }
                }
                // Every entry is re-enabled here, so the chosen one is disabled only after this
                // loop.
                mm.clearFocus();
                mm.setEnabled(true);
                mm.setFocusable(true);
                mm.setClickable(true);
            }
        }

        view.setEnabled(false);
        menuButtonClicked(view.getId());
    }
/**
 * When set, the next onRestart or onResume check outside the home reload reruns the current mode,
 * then clears it.
 */
public static boolean actualiaporacount = false;

    /**
     * Selects the newer TV view: NewVistatvAdapter rows, a hidden info panel, and different D-pad
     * up and search focus handling.
     */
    public static boolean nuevavistatv = false;


    /**
     * Switches mode by menu id: most modes set catalogMode and estashear, show or hide the search
     * box, draw placeholders and start the matching timer; unknown ids do nothing.
     */
    public void menuButtonClicked(@IdRes int buttonId) {
        switch (buttonId) {
            // Search lists the whole current scope through onSearchReady2 with empty text; with an
            // empty scope nothing is redrawn.
            case R.id.catalog_menu_search:
                catalogMode = R.id.catalog_menu_search;
                searchView.setVisibility(View.VISIBLE);
                Log.e("buss","busqqq2222");
                switch (estashear){
                    case "movie":
                        onSearchReady2(moviesDta, new ArrayList<>(), new ArrayList<>(), false, "");
                        break;
                    case "series":
                        onSearchReady2(new ArrayList<>(), seriesDta, new ArrayList<>(), false, "");
                        break;
                    case "tv":
                        onSearchReady2(new ArrayList<>(), new ArrayList<>(), tvVideos, false, "");
                        break;
                }
                break;
            // Home clears the search scope so typing no longer filters, then reloads through
            // HomeReadyTimer.
            case R.id.catalog_menu_home:
                catalogMode = R.id.catalog_menu_home;
                searchView.setVisibility(View.GONE);
                estashear = "";
                showPlaceholderHome();
                 Log.e("catalog","carggegetHomeVideos");
                new HomeReadyTimer(this).start();
                break;
            case R.id.catalog_menu_movies:
                      searchView.setVisibility(View.VISIBLE);
                        catalogMode = R.id.catalog_menu_movies;
                        estashear = "movie";
                        showPlaceholderHome();
                        new MovieWaitTimer(this).start();
                break;
            case R.id.catalog_menu_series:
                searchView.setVisibility(View.VISIBLE);
                catalogMode = R.id.catalog_menu_series;
                estashear = "series";
                showPlaceholderHome();
                new SeriesWaitTimer(this).start();
                break;
            case R.id.catalog_menu_tv:
                    Log.e("tocootv","tvvv");
                    catalogMode = R.id.catalog_menu_tv;
                    searchView.setVisibility(View.VISIBLE);
                    estashear = "tv";
                    showPlaceholderHome();
                new TvWaitTimer(this).start();
                break;
            // Favourites start from an empty collection so onFavouritesRequest rebuilds it from
            // the caches or starts loads.
            case R.id.catalog_menu_fav:
                searchView.setVisibility(View.GONE);
                catalogMode = R.id.catalog_menu_fav;
                estashear = "";
                this.favourites.clear();
                onFavouritesRequest();
                break;
        }
    }
}
