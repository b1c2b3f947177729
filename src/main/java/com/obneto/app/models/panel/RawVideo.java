package com.obneto.app.models.panel;

import java.io.Serializable;
import java.util.List;

/**
 * One catalogue entry as the panel sends it (movie, series or TV channel). The JSON keys are the
 * field names.
 */
public class RawVideo {
    public String id, title, desc, slug, type, release, runtime, imdb_rating, capitulosrecientes;
    public String logoUrl, posterUrl, bannerUrl, trailerUrl;
    public boolean isPaid;
    /** The single stream of the entry: label, format (e.g. "m3u8") and address. */
    public String streamLabel, streamFrom, streamUrl;
    public List<Genre> genre;

    public static class Genre {
        public String id, name, url;
    }

    /** A home row: its header fields and the videos it shows. */
    public static class Home {
        public String id, type, title, description, slug, url;
        public List<RawVideo> content;
    }

    public static class Season {
        public String id, name;
        public List<Stream> episodes;
    }

    /** An episode or a stream file. */
    public static class Stream {
        public String id, name, type, key, imageUrl, fileUrl, detalles, order, air_date;
    }

    /**
     * A cast member, or a group of them: a group's star_name reads "x-*-Title" and its members are
     * in starts. Serializable because Video keeps these in its lists.
     */
    public static class Starts implements Serializable {
        private String star_id, star_name, profile_path;
        private List<Starts> starts;

        public String getStar_id() {
            return star_id;
        }

        public String getStar_name() {
            return star_name;
        }

        public String getProfile_path() {
            return profile_path;
        }

        public List<Starts> getStarts() {
            return starts;
        }
    }
}
