package com.obneto.app;

import android.os.Build;

import com.obneto.app.models.Video;

import java.text.Collator;
import java.text.ParseException;
import java.text.RuleBasedCollator;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class VideoSorter {
    /**
     * Sorts in place and returns the same list. Below Android N, where List.sort is unavailable,
     * the list is returned unsorted.
     */
    public static List<Video> ordenar(List<Video> list) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list.sort(new PeliculaComparator());
        }
        return list;
    }

    public static class PeliculaComparator implements Comparator<Video> {
        public Collator mCollator;

        public PeliculaComparator() {
            Locale spanish = new Locale("es", "ES");
            mCollator = Collator.getInstance(spanish);
            try {
                String defaultRuleSet = ((RuleBasedCollator) Collator.getInstance(spanish)).getRules();
                // Extends the Spanish rules so roman numerals sort in order I < II < ... < X: only IX
                // is moved, to after VIII, so the letters I, V and X keep their places.
                String customRuleSet = defaultRuleSet + " & 'VIII' < 'IX'";
                mCollator = new RuleBasedCollator(customRuleSet);
            } catch (ParseException e) {
                // If the extended rules fail to parse, the plain Spanish collator set above stays
                // in use.
                e.printStackTrace();
            }
        }

        public String rempaceletraas(String c) {
            // Each number 10 to 19 becomes a letter from k to t, then each remaining digit 0 to 9
            // becomes a letter from a to j before the names are compared.
            return c.replace("10", "k")
                    .replace("11", "l")
                    .replace("12", "m")
                    .replace("13", "n")
                    .replace("14", "o")
                    .replace("15", "p")
                    .replace("16", "q")
                    .replace("17", "r")
                    .replace("18", "s")
                    .replace("19", "t")
                    .replace("0", "a")
                    .replace("1", "b")
                    .replace("2", "c")
                    .replace("3", "d")
                    .replace("4", "e")
                    .replace("5", "f")
                    .replace("6", "g")
                    .replace("7", "h")
                    .replace("8", "i")
                    .replace("9", "j");
        }

        @Override
        public int compare(Video lhs, Video rhs) {
            return mCollator.compare(rempaceletraas(lhs.getName()), rempaceletraas(rhs.getName()));
        }
    }
}
