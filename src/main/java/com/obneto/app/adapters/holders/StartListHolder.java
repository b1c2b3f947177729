/*
 * Holds one titled horizontal row of person cards. setData builds a StartAdapter over the row's
 * entries with a StartFocusListener, the long-click handler, a resume flag and this holder's
 * layout position. It then sets key, focus and, off TV, scroll handling on the inner RecyclerView.
 * The static helpers sort Video lists in place, one by first letter and one with a Spanish
 * collator.
 */
package com.obneto.app.adapters.holders;

import app.listeners.StartFocusListener;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.adapters.StartAdapter;
import com.obneto.app.adapters.tools.StartMAdapter;
import com.obneto.app.database.DatabaseHelper;
import com.obneto.app.models.Video;
import com.obneto.app.models.panel.RawVideo;

import java.text.Collator;
import java.text.ParseException;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class StartListHolder extends RecyclerView.ViewHolder {

    public static int posiulistaaa;
    public final RecyclerView recyclerView;
    public final TextView nameView;
    public final ArrayList<Integer> placeholderIds;
    public final StartMAdapter.Interact interact;
    public StartAdapter adapter = null;
    public final LinearLayoutManager layoutManager;
    /**
     * One instance per holder lets setData remove it before adding it, so exactly one stays
     * registered however often the row is rebound.
     */
    private final StartListScrollListener scrollListener = new StartListScrollListener();

    public StartListHolder(@NonNull View itemView, Context context, StartMAdapter.Interact listener) {
        super(itemView);
        this.recyclerView = itemView.findViewById(R.id.home_list);
        this.placeholderIds = new ArrayList<>();

        // Filled with 5000 zero entries at construction.
        for (int i = 0; i < 5000; i++) {
            this.placeholderIds.add(0);
        }

        this.nameView = itemView.findViewById(R.id.home_name);
        this.interact = listener;
        // Created once and reused on every setData call.
        this.layoutManager = new LinearLayoutManager(this.recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * Bubble sort in place by the lowercased first character of each name, repeating passes until
     * a pass makes no swap. Names with the same first letter keep their order. Example: [b1, A2,
     * a3] becomes [A2, b1, a3], then [A2, a3, b1], and a final pass finds nothing to swap.
     */
    public static List<Video> ordenar(List<Video> lista) {
        boolean tercera = false;

        while (!tercera) {
            tercera = true;
            for (int j = 0; j < lista.size() - 1; j++) {
                Video w = lista.get(j);
                int posi = j + 1;

                Video k = lista.get(posi);

                if (w.getName().toLowerCase().charAt(0) > k.getName().toLowerCase().charAt(0)) {
                    lista.set(j, k);
                    lista.set(posi, w);
                    tercera = false;

                }

            }
        }
        return lista;

    }

    /**
     * Sorts in place only on API 24 or later; on older versions the list is returned in its
     * original order.
     */
    public static List<Video> ordenarPeliculas(List<Video> lista) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lista.sort(new PeliculaComparator());
        }
        return lista;

    }

    /**
     * Orders videos by name with a Spanish collator whose default rules are extended in the
     * constructor.
     */
    public static class PeliculaComparator implements Comparator<Video> {
        public Collator collator;

        public PeliculaComparator() {
            // Configurar el Collator para el español
            Locale locale = new Locale("es", "ES");
            collator = Collator.getInstance(locale);

            // Configurar reglas personalizadas para los números romanos
            try {
                RuleBasedCollator defaultCollator = (RuleBasedCollator) Collator.getInstance(locale);
                String collationRules = defaultCollator.getRules() + " & 'VIII' < 'IX'";
                collator = new RuleBasedCollator(collationRules);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int compare(Video pelicula1, Video pelicula2) {
            String nombre1 = pelicula1.getName();
            String nombre2 = pelicula2.getName();

            return collator.compare(nombre1, nombre2);
        }
    }

    /**
     * The title shows the segment after the literal "-*-", if there is one. For example, "X-*-Y"
     * with five entries shows "Y  (1/5)", and a name without the separator shows in full.
     * canResume is true only for the star id "-1".
     */
    public void setData(@NonNull RawVideo.Starts downloader) {
        String[] nameStar = downloader.getStar_name().split("-\\*-");
        String nameStarsANY = nameStar[0];

        if (nameStar.length > 1) {
            nameStarsANY = nameStar[1];
        }

        this.nameView.setText(nameStarsANY+"  (1/"+downloader.getStarts().size()+")");
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new StartAdapter(downloader.getStarts(), this.interact,  new StartFocusListener(this,nameStarsANY,downloader)).setLongClick(this.interact).setCanResume(downloader.getStar_id().equals("-1")).setParentPosition(getLayoutPosition());
        // On TV the scroll listener is not added, so focus is not cleared while the row scrolls.
        if (!Util.isTV(this.recyclerView.getContext())) {
            this.recyclerView.removeOnScrollListener(this.scrollListener);
            this.recyclerView.addOnScrollListener(this.scrollListener);
        }

        this.recyclerView.setAdapter(this.adapter);
        recyclerView.setFocusable(true);
        recyclerView.setFocusableInTouchMode(true);

        // Right presses that reach the RecyclerView itself are consumed there.
        recyclerView.setOnKeyListener(new StartListKeyListener());
        recyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("HomeHolder", "onFocusChange " + hasFocus);
                if (!hasFocus) {
                    Log.e("HomeHolder", "onFocusChange " + recyclerView.getLayoutManager().findViewByPosition(0));
                    if(recyclerView.getLayoutManager().findViewByPosition(0) != null) {
                        recyclerView.getLayoutManager().findViewByPosition(0).requestFocus();
                    }
                }
            }
        });
        DatabaseHelper db = CatalogActivity.db;

    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return this.layoutManager;
    }
}
