/*
 * Binds a two-pane row: a vertical list of genres and a vertical grid of channels showing one
 * genre's videos. setData fills the genres list and, when the first genre has content, shows it in
 * the grid; afterwards each genre that gains focus rebuilds the grid's adapter from its own
 * content. On non-TV devices each path removes its own previous scroll listener before adding a
 * new one, tracked in three separate fields. The static sorters reorder a video list in place.
 */
package com.obneto.app.adapters.holders;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.events.FocusVideoHandler;

import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.adapters.GgenerosAdapter;
import com.obneto.app.adapters.VideoAdapter;
import com.obneto.app.adapters.tools.MainAdapter;
import com.obneto.app.models.HomeVideos;
import com.obneto.app.models.Video;

import java.text.Collator;
import java.text.ParseException;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class NewVistTvHolder extends RecyclerView.ViewHolder {
    /**
     * Null until setData or a genre focus builds one; each of those replaces it.
     */
    public VideoAdapter channelAdapter = null;
    public final RecyclerView genresList;
    public final RecyclerView channelsList;
    public final LinearLayoutManager genresLayoutManager;
    public final GridLayoutManager channelsLayoutManager;
    public final MainAdapter.Interact interaction;
    public final ArrayList<Integer> placeholderIds;
    /**
     * Set by the constructor; setData receives its own list, which shadows this field inside
     * setData and its anonymous callback.
     */
    public final List<HomeVideos> homeVideos;
    /**
     * Each of these three holds the last scroll listener added by one code path, so that path can
     * remove it before adding a new one.
     */
    private RecyclerView.OnScrollListener genresScrollListener;
    private RecyclerView.OnScrollListener channelFocusScrollListener;
    private RecyclerView.OnScrollListener channelBindScrollListener;

    public NewVistTvHolder(@NonNull View itemView, Context activity, MainAdapter.Interact interaction, List<HomeVideos> homeVideos) {
        super(itemView);
        this.homeVideos = homeVideos;
        genresList = itemView.findViewById(R.id.recliclergeneros);
        channelsList = itemView.findViewById(R.id.reciclercanales);
        placeholderIds = new ArrayList<>();

        for (int i = 0; i < 5000; i++) {
            placeholderIds.add(0);
        }

        TextView nameView = itemView.findViewById(R.id.home_name);
        this.interaction = interaction;
        genresLayoutManager = new LinearLayoutManager(genresList.getContext(), RecyclerView.VERTICAL, false);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int itemWidth = activity.getResources().getDimensionPixelSize(R.dimen.cartvsize);
        // Always at least one column: a 1920-pixel screen with 300-pixel items gives 1920 / 300 =
        // 6 spans, and an item wider than the screen still gives 1.
        int spans = Math.max(1, screenWidth / itemWidth);
        channelsLayoutManager = new GridLayoutManager(channelsList.getContext(), spans, RecyclerView.VERTICAL, false);
    }

    /**
     * Same bubble sort as HomeHolder.ordenar: passes repeat until none swaps, comparing only
     * lowercased first characters, so names must be non-empty and ties keep their order; the given
     * list is changed and returned.
     */
    public static List<Video> ordenar(List<Video> listaVideos) {
        boolean ordenado = false;

        while (!ordenado) {
            ordenado = true;
            for (int i = 0; i < listaVideos.size() - 1; i++) {
                Video video1 = listaVideos.get(i);
                Video video2 = listaVideos.get(i + 1);

                char letra1 = video1.getName().toLowerCase().charAt(0);
                char letra2 = video2.getName().toLowerCase().charAt(0);

                if (letra1 > letra2) {
                    listaVideos.set(i, video2);
                    listaVideos.set(i + 1, video1);
                    ordenado = false;
                }
            }
        }
        return listaVideos;
    }


    /**
     * Sorts in place with PeliculaComparator on API 24 and up; below that the list returns
     * unchanged.
     */
    public static List<Video> ordenarPeliculas(List<Video> listaPeliculas) {

        // Ordenar la lista de películas
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            listaPeliculas.sort(new PeliculaComparator());

        }


        return listaPeliculas;
    }


    /**
     * homeVideos must hold at least one genre, since the grid is first bound from index 0.
     */
    public void setData(@NonNull String title, List<HomeVideos> homeVideos) {


        // Both layout managers come from the constructor and are reused on every call.
        genresList.setLayoutManager(genresLayoutManager);
        channelsList.setLayoutManager(channelsLayoutManager);


        if (!Util.isTV(genresList.getContext())) {
            genresList.removeOnScrollListener(genresScrollListener);
            genresScrollListener = new NewVistScrollListener();
            genresList.addOnScrollListener(genresScrollListener);
        }

        // Each focus on a genre builds a new channel adapter from the genre at data.getPosition().
        // On non-TV it also replaces its scroll listener on channelsList.
        GgenerosAdapter generosAdapter = new GgenerosAdapter(homeVideos, new MainAdapter.Interact() {
            @Override
            public void focus(MainAdapter.BundleData<Video> data, boolean focus) {


                Log.e("MewVistaTvHolder.java", " sss " + data.getPosition());
                Log.e("MewVistaTvHolder.java", " ssspp " + data.getParentPos());

                // On TV this only logs; the rebuild below runs on every device type.
                if (Util.isTV(genresList.getContext())) {
                    Log.d("RecyclerView", "No se realiza ninguna acción, no está enfocado.");
                }

                // Only gaining focus acts; losing it leaves the grid as is. data.getPosition()
                // indexes homeVideos, so it must be a valid genre index.
                if (focus) {
                    // FocusVideoHandler gets 0 here, while the initial binding in setData passes
                    // 3.
                    channelAdapter = new VideoAdapter(homeVideos.get(data.getPosition()).getContent(), interaction, new FocusVideoHandler(NewVistTvHolder.this, 0)).setLongClick(interaction)
                            .setCanResume(homeVideos.get(data.getPosition()).getId().equals("-1"))
                            .setParentPosition(getLayoutPosition());

                    // This removes only the previous focus-path listener, so a VideoScrollListener
                    // added by the initial binding stays attached alongside the new
                    // ChannelScrollListener.
                    if (!Util.isTV(channelsList.getContext())) {
                        channelsList.removeOnScrollListener(channelFocusScrollListener);
                        channelFocusScrollListener = new ChannelScrollListener();
                        channelsList.addOnScrollListener(channelFocusScrollListener);
                    }

                    channelsList.setAdapter(channelAdapter);
                    channelsList.setFocusable(true);
                    channelsList.setFocusableInTouchMode(true);

                    // ChannelDpadKeyListener consumes DPAD_RIGHT and lets every other key through.
                    channelsList.setOnKeyListener(new ChannelDpadKeyListener());

                    // On losing focus this listener only logs and looks up the item at position 0;
                    // unlike the genres list, it moves no focus.
                    channelsList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            Log.e("HomeHolder", "onFocusChange " + hasFocus);
                            if (!hasFocus) {
                                Log.e("HomeHolder", "onFocusChange " + channelsList.getLayoutManager().findViewByPosition(0));
                                channelsList.getLayoutManager().findViewByPosition(0);
                            }
                        }
                    });

                }

            }

            // Clicks and long clicks on genres do nothing; longClick reports the event as not
            // handled.
            @Override
            public void click(MainAdapter.BundleData<Video> data, boolean click) {


            }

            @Override
            public boolean longClick(MainAdapter.BundleData<Video> data, boolean longClick) {


                return false;
            }
        });
        genresList.setAdapter(generosAdapter);


        genresList.setFocusable(true);
        genresList.setFocusableInTouchMode(true);

        // GenerosKeyListener consumes no key, so DPAD_RIGHT keeps its default handling here,
        // unlike in the grid.
        genresList.setOnKeyListener(new GenerosKeyListener());

        // When the genres list itself loses focus and its first item is laid out, focus moves to
        // that item; requireNonNull passes because the layout manager is set at the top of this
        // method.
        genresList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Log.e("NewVistTvholder", "noteniafoccaaaaa");
                    if (Objects.requireNonNull(genresList.getLayoutManager()).findViewByPosition(0) != null) {
                        Log.e("NewVistTvholder", "noteniafocc");

                        genresList.getLayoutManager().findViewByPosition(0).requestFocus();
                    }
                } else {
                    Log.e("NewVistTvholder", "noteniafocc222");
                }
            }
        });

        // Requests focus for the genres list once its adapter and listeners are in place.
        genresList.requestFocus();

        // An empty first genre skips setAdapter, so the grid keeps whatever adapter it had until a
        // genre gains focus.
        if (homeVideos.get(0).getContent().size() > 0) {

            // Initial grid contents come from genre 0, built as in the focus callback but with 3
            // as the handler's second argument.
            channelAdapter = new VideoAdapter(homeVideos.get(0).getContent(), interaction, new FocusVideoHandler(this, 3)).setLongClick(interaction)
                    .setCanResume(homeVideos.get(0).getId().equals("-1"))
                    .setParentPosition(getLayoutPosition());

            if (!Util.isTV(channelsList.getContext())) {
                channelsList.removeOnScrollListener(channelBindScrollListener);
                channelBindScrollListener = new VideoScrollListener();
                channelsList.addOnScrollListener(channelBindScrollListener);
            }

            channelsList.setAdapter(channelAdapter);
            channelsList.setFocusable(true);
            channelsList.setFocusableInTouchMode(true);

            // VideoDpadKeyListener, like ChannelDpadKeyListener, consumes DPAD_RIGHT only.
            channelsList.setOnKeyListener(new VideoDpadKeyListener());

            // As in the focus path, this only logs on focus loss and requests no focus.
            channelsList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    Log.e("HomeHolder", "onFocusChange " + hasFocus);
                    if (!hasFocus) {
                        Log.e("HomeHolder", "onFocusChange " + channelsList.getLayoutManager().findViewByPosition(0));
                        channelsList.getLayoutManager().findViewByPosition(0);
                    }
                }
            });
        }

    }

    /**
     * Spanish collator tailored so IX sorts after VIII; a parse failure leaves the untailored
     * Spanish collator from the first assignment.
     */
    public static class PeliculaComparator implements Comparator<Video> {

        public Collator collator;

        public PeliculaComparator() {
            Locale language = new Locale("es", "ES");

            collator = Collator.getInstance(language);

            try {
                // Ordena los numerales romanos de I a X: IX va después de VIII
                String rules = ((RuleBasedCollator) Collator.getInstance(language)).getRules() + " & 'VIII' < 'IX'";
                collator = new RuleBasedCollator(rules);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int compare(Video v1, Video v2) {
            return collator.compare(v1.getName(), v2.getName());
        }
    }

    public RecyclerView getRecyclerViewGeneros() {
        return genresList;
    }

    public RecyclerView getRecyclerViewCanales() {
        return channelsList;
    }

    public LinearLayoutManager getLinearLayoutManagerGeneros() {
        return genresLayoutManager;
    }

    /**
     * Returns the grid manager; GridLayoutManager extends LinearLayoutManager, so it fits this
     * return type.
     */
    public LinearLayoutManager getLinearLayoutManagerCanales() {
        return channelsLayoutManager;
    }

    public static int posiulistaaa;

}
