/*
 * Binds one home row: a title header and a horizontal RecyclerView of videos. setData takes the
 * display part of the row title, builds a new VideoAdapter over the row's content and wires
 * scroll, key and focus listeners onto the list. The layout manager and scroll listener are
 * created once per holder and reused on every rebind. The two static sorters reorder a video list
 * in place and return that same list.
 */
package com.obneto.app.adapters.holders;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.HomeFocusListener;

import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.adapters.VideoAdapter;
import com.obneto.app.adapters.tools.MainAdapter;
import com.obneto.app.database.DatabaseHelper;
import com.obneto.app.models.HomeVideos;
import com.obneto.app.models.Video;

import java.text.Collator;
import java.text.ParseException;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class HomeHolder extends RecyclerView.ViewHolder {
    /**
     * Stays null until setData runs; each call replaces it with a new adapter.
     */
    public VideoAdapter adapter = null;
    public final RecyclerView homeList;
    public final LinearLayoutManager layoutManager;
    public final TextView nameView;
    public final MainAdapter.Interact interaction;
    /**
     * Filled by the constructor with 5000 entries, each 0.
     */
    public final ArrayList<Integer> placeholderIds;
    /**
     * One instance per holder, so the remove-then-add in setData always targets the same object.
     */
    private final HomeScrollListener scrollListener = new HomeScrollListener();

    public HomeHolder(@NonNull View itemView, Context activity, MainAdapter.Interact interaction) {
        super(itemView);
        homeList = itemView.findViewById(R.id.home_list);
        placeholderIds = new ArrayList<>();

        for (int i = 0; i < 5000; i++) {
            placeholderIds.add(0);
        }

        nameView = itemView.findViewById(R.id.home_name);
        this.interaction = interaction;
        layoutManager = new LinearLayoutManager(homeList.getContext(), RecyclerView.HORIZONTAL, false);
    }

    /**
     * Bubble sort on the lowercased first character only, repeating passes until one makes no
     * swap; each name must be non-empty or charAt(0) throws. Swaps happen only on strict
     * greater-than, so equal first letters keep their order: b1, a2, b3 becomes a2, b1, b3 in the
     * first pass and the second pass confirms it. The given list is changed and returned.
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
     * Sorts in place with PeliculaComparator on API 24 and up, where List.sort exists; on older
     * versions the list comes back unchanged.
     */
    public static List<Video> ordenarPeliculas(List<Video> listaPeliculas) {

        // Ordenar la lista de películas
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            listaPeliculas.sort(new PeliculaComparator());

        }


        return listaPeliculas;
    }


    public void setData(@NonNull HomeVideos data) {

        // The regex matches the literal '-*-': 'Home-*-Acción' yields 'Acción', while a title
        // without it is used whole.
        String[] parts = data.getTitle().split("-\\*-");
        final String title = parts.length > 1 ? parts[1] : parts[0];

        // The counter always starts at 1 over the item count, e.g. 'Acción  (1/12)' for 12 videos.
        nameView.setText(title + "  (1/" + data.getContent().size() + ")");
        homeList.setLayoutManager(layoutManager);

        // Resume is enabled only for the row whose id is '-1'; the parent position is this
        // holder's current layout position.
        adapter = new VideoAdapter(data.getContent(), interaction, new HomeFocusListener(this, title, data))
                .setLongClick(interaction)
                .setCanResume(data.getId().equals("-1"))
                .setParentPosition(getLayoutPosition());

        // The same scroll listener is attached at most once to the RecyclerView.
        if (!Util.isTV(homeList.getContext())) {
            homeList.removeOnScrollListener(scrollListener);
            homeList.addOnScrollListener(scrollListener);
        }

        homeList.setAdapter(adapter);
        homeList.setFocusable(true);
        homeList.setFocusableInTouchMode(true);

        homeList.setOnKeyListener(new HomeDpadKeyListener());

        // When the list itself loses focus, focus moves to the item at position 0, but only if
        // that item is currently laid out, since findViewByPosition returns null otherwise.
        homeList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("HomeHolder", "onFocusChange " + hasFocus);
                if (!hasFocus) {
                    Log.e("HomeHolder", "onFocusChange " + homeList.getLayoutManager().findViewByPosition(0));
                    if (homeList.getLayoutManager().findViewByPosition(0) != null) {
                        homeList.getLayoutManager().findViewByPosition(0).requestFocus();
                    }
                }
            }
        });


        DatabaseHelper db = CatalogActivity.db;


    }

    /**
     * Compares names with a Spanish (es_ES) collator tailored so IX sorts after VIII; if the
     * tailored rules fail to parse, the plain Spanish collator assigned first stays in use.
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

    public RecyclerView getRecyclerView() {
        return homeList;
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    public static int posiulistaaa;

}
