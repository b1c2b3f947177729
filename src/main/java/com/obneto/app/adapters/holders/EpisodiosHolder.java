/*
 * Binds one season row: a title showing the episode count, plus a horizontal RecyclerView of
 * episodes backed by a StreamAdapter2. That adapter shares this row's groupKey, the Interact
 * callbacks and this row's layout position as its parent position. The row handles keys and focus
 * itself: it consumes the right key, and when the row loses focus, focus goes to its first
 * episode. Off TV, a scroll listener clears focus while scrolling. The static helpers sort video
 * lists in place, either by first letter or with a Spanish collator.
 */
package com.obneto.app.adapters.holders;

import app.listeners.SeasonFocusListener;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.adapters.StreamAdapter2;
import com.obneto.app.adapters.tools.Temporadas2Adapter;
import com.obneto.app.models.Video;

import java.text.Collator;
import java.text.ParseException;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class EpisodiosHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;
    public final ArrayList<Integer> zeroList;
    public final TextView titleView;
     /**
      * Created once per holder and set on the RecyclerView again on every bind.
      */
     public final LinearLayoutManager linearLayoutManager;
    public StreamAdapter2 episodeAdapter=null;
    public final Temporadas2Adapter.Interact interact;

    public final String groupKey;


    public static int posiulistaaa;
    private final ScrollClearFocusListener scrollClearFocusListener = new ScrollClearFocusListener();
    public EpisodiosHolder(@NonNull View itemView, Context context,  Temporadas2Adapter.Interact interact,  String groupKey) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.home_list);
        this.groupKey = groupKey;
        zeroList = new ArrayList<>();
        for (int i = 0; i < 5000; i++) zeroList.add(0);
        titleView = itemView.findViewById(R.id.home_name);
        this.interact = interact;
        linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false);
    }

    /**
     * Bubble sort on the lower-cased first character only, done in place on the given list, which
     * is also returned. Swaps happen only on a strict greater-than, so names with the same first
     * letter keep their order. For example, "beta, Alpha, apple" becomes "Alpha, apple, beta"
     * after one pass, and a second pass with no swaps ends the loop.
     */
    public static List<Video> ordenar(List<Video> lista) {
        boolean ordenado = false;
        while (!ordenado) {
            ordenado = true;
            for (int i = 0; i < lista.size() - 1; i++) {
                Video actual = lista.get(i);
                Video siguiente = lista.get(i + 1);
                if ((actual.getName().toLowerCase().charAt(0)) >
                        (siguiente.getName().toLowerCase().charAt(0))) {
                    lista.set(i, siguiente);
                    lista.set(i + 1, actual);
                    ordenado = false;
                }
            }
        }
        return lista;
    }
    ;

    /**
     * On API levels below 24 (N) the list is returned unchanged. Otherwise it is sorted in place
     * with PeliculaComparator.
     */
    public static List<Video> ordenarPeliculas(List<Video> lista) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            lista.sort(new PeliculaComparator()

                    );
        }

        return lista;
    }
    public void setData(@NonNull Video.Season season) {

        // The part after the "-*-" separator is used as the title when present. For example,
        // "12-*-Temporada 1" gives "Temporada 1", and a name without the separator is used whole.
        String[] string = season.getName().split("-\\*-");

        String titulo =  string.length>1 ?string[1] : string[0];

        titleView.setText(  titulo+"  (1/"+season.getVideos().size()+")");
        recyclerView.setLayoutManager(linearLayoutManager);

        // Resume mode is turned on only for the season whose id is "-1". The adapter's parent
        // position is this row's current layout position.
        episodeAdapter = new StreamAdapter2(groupKey, season.getVideos(), interact,new SeasonFocusListener(this, titulo,season)).setLongClick(interact).setCanResume(season.getId().equals("-1")).setParentPosition(getLayoutPosition());


            if (!Util.isTV(recyclerView.getContext())) {
                // Removing before adding keeps a rebind from registering the same listener twice.
                recyclerView.removeOnScrollListener(scrollClearFocusListener);
                recyclerView.addOnScrollListener(scrollClearFocusListener);
            }


        recyclerView.setAdapter(episodeAdapter);

        recyclerView.setFocusable(true);
        recyclerView.setFocusableInTouchMode(true);
        // Consume la tecla derecha
        recyclerView.setOnKeyListener(new HomeKeyListener());

        // When the row loses focus, focus is handed to the episode at position 0 if that view is
        // currently laid out. If it is not, nothing is requested.
        recyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("HomeHolder", "onFocusChange " + hasFocus);
                if (!hasFocus){
                    Log.e("HomeHolder", "onFocusChange " + recyclerView.getLayoutManager().findViewByPosition(0));
                    if (recyclerView.getLayoutManager().findViewByPosition(0) !=null)  recyclerView.getLayoutManager().findViewByPosition(0).requestFocus();

                }
            }
        });

    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Compares video names with a Spanish (Spain) collator. The extra rule places "IX" right after
     * "VIII" instead of before it, as the plain collation of the letters would. If the rules fail
     * to parse, the plain Spanish collator from the first assignment stays in use.
     */
    public static class PeliculaComparator implements Comparator<Video> {

        public Collator collator;

        public PeliculaComparator() {
            Locale locale = new Locale("es", "ES"); // Español de España
            collator = Collator.getInstance(locale);
            try {
                RuleBasedCollator defaultCollator = (RuleBasedCollator) Collator.getInstance(locale);
                String rules = defaultCollator.getRules() + " & 'VIII' < 'IX'";
                collator = new RuleBasedCollator(rules);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        @Override
        public int compare(Video p1, Video p2) {
            return collator.compare(p1.getName(), p2.getName());
        }

    }
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }
}
