/*
 * Wraps a catalogue entry parsed from the panel's raw video records into a serializable model
 * whose identifying fields are final and whose detail lists are filled in later. A RawVideo builds
 * the base fields, the single stream and the genres, and derives the type and the adult and kids
 * flags. A RawVideoDetails also fills suggestions, streams and seasons and marks the object
 * synced. localSync attaches local favourite and watched state from the database, while onlineSync
 * fetches details over the network on a background thread, clears the detail lists and refills
 * them through the static accessors.
 */
package com.obneto.app.models;

import android.content.Context;
import android.util.Log;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obneto.app.Network;
import com.obneto.app.database.DatabaseHelper;
import com.obneto.app.models.panel.RawVideo;
import com.obneto.app.models.panel.RawVideoDetails;
import com.obneto.app.tools.ParseTool;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.builder.ToStringBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Video implements Serializable {
    /**
     * Values returned by ParseTool.toVideoType and compared against type; they are the members
     * allowed by the VideoType annotation below.
     */
    public static final int TYPE_MOVIE = 0, TYPE_SERIES = 1, TYPE_TV = 2;
    private final String id, rawType, name, desc, logoUrl, posterUrl, bannerUrl, trailerUrl;
    private final String slug, runtime, release, capitulosrecientes;
    /**
     * Not final because onlineSync replaces it with the rating from the detail response through
     * setImdbRating.
     */
    private String imdb_rating;

    /**
     * Single stream built from the list record's label, source and URL; the detailed streams are
     * kept separately in streamList.
     */
    private final Stream stream;

    /**
     * The lists are final and filled in place, so getters and static accessors hand out the same
     * live instances that clean empties and onlineSync refills.
     */
    private final List<Genre> genreList = new ArrayList<>();
    private final List<Season> seasonList = new ArrayList<>();
    private final List<Stream> streamList = new ArrayList<>();
    private final List<Video> suggestedList = new ArrayList<>();
    private final List<Video> suggestedListkids = new ArrayList<>();
    private final List<RawVideo.Starts> actorsList = new ArrayList<>();
    private final List<RawVideo.Starts> directorsList = new ArrayList<>();
    private final List<RawVideo.Starts> writersList = new ArrayList<>();
    private final List<String> countryList = new ArrayList<>();
    /**
     * True once the detail lists come from a detail record or a successful online fetch; set back
     * to false when a fetch fails.
     */
    private boolean sync;
    private final boolean paid, forAdult, forKids;

    private final int type;

    /**
     * Local user state, null until localSync, setFav or setWatched assigns it.
     */
    private Favourite fav;
    private Watched watched;

    public Video (@NonNull RawVideo v) {
        id = v.id;
        name = v.title;
        capitulosrecientes = v.capitulosrecientes;
        imdb_rating = v.imdb_rating;
        logoUrl = v.logoUrl;
        desc = v.desc;
        slug = v.slug;
        rawType = v.type;
        // type holds the parsed constant, while rawType keeps the original string for toString and
        // getSType.
        type = ParseTool.toVideoType(rawType);
        release = v.release;
        runtime = v.runtime;
        paid = v.isPaid;
        posterUrl = v.posterUrl;
        bannerUrl = v.bannerUrl;
        trailerUrl = v.trailerUrl;
        // Uses the three-argument Stream constructor, so streamFrom is stored as the stream's
        // type, and id, key and imageUrl stay null.
        stream = new Stream(v.streamLabel, v.streamFrom, v.streamUrl);
        genreList.addAll(ParseTool.toGenre(v.genre));
        sync = false;

        // Adult and kids flags are checked against different fixed genre id sets for TV and for
        // every other type; outside TV, forAdult is always false.
        if (type == TYPE_TV) {
            forAdult = ParseTool.existsById(genreList, "42");
            forKids = ParseTool.existsById(genreList, "36", "50", "52");
        } else {
            forAdult = false;
            forKids = ParseTool.existsById(genreList, "107","108", "112", "126");
        }
    }

    /**
     * Runs the list-record constructor first for all shared fields and flags, then marks the
     * object synced and fills the detail lists; actors, directors, writers and countries stay
     * empty on this path.
     */
    public Video (@NonNull RawVideoDetails v) {
        this((RawVideo) v);
        sync = true;
        suggestedList.addAll(ParseTool.toVideos(v.related));
        suggestedListkids.addAll(ParseTool.toVideos(v.relatedkids));
        streamList.addAll(ParseTool.toStreamVideos(v.streams));
        seasonList.addAll(ParseTool.toSeasonVideos(v.seasons));
    }

    /**
     * Empties every list except genreList, which only the constructor fills, so a refetch replaces
     * entries instead of adding a second copy.
     */
    private void clean() {
        seasonList.clear();
        streamList.clear();
        suggestedList.clear();
        suggestedListkids.clear();
        actorsList.clear();
        directorsList.clear();
        writersList.clear();
        countryList.clear();
    }

    @Override
    @NonNull
    public String toString() {
        // Prints only a subset of fields; detail lists other than seasons are left out.
        return new ToStringBuilder(this)
                .append("stype", rawType)
                .append("id", id)
                .append("name", name)
                .append("desc", desc)
                .append("isPaid", paid)
                .append("trailerUrl", trailerUrl)
                .append("stream", stream)
                .append("seasons", seasonList)
                .append("isSync", sync)
                .toString();
    }

    /**
     * Identity is the id alone, so a synced and an unsynced copy of the same entry compare equal;
     * hashCode hashes the same field to stay consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Video)) return false;
        return id.equals(((Video) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Reads this entry's favourite and watched rows by id, overwriting any values set before, and
     * returns this so the call can be chained.
     */
    public Video localSync(Context c) {
        DatabaseHelper db = new DatabaseHelper(c);

        fav = db.getFavourite(id);
        watched = db.getWatched(id);

        return this;
    }
    /**
     * Returns at once after handing the request to a new single-thread executor. The callback may
     * be null; when present it gets the same Call and Response on success, or the failure.
     */
    public void onlineSync (Context c, @Nullable Callback<RawVideoDetails> callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Series and movies request the video kind; every other type, such as TV, requests tv.
        executor.execute(() -> Network.Client.getVideoDetails (id, type == TYPE_SERIES || type == TYPE_MOVIE ? "video" : "tv", c, new Callback<RawVideoDetails>() {
            @Override
            public void onFailure(@NonNull Call<RawVideoDetails> call, @NonNull Throwable t) {
                // Failure arrives before clean runs, so the lists keep their earlier contents but
                // the object is marked unsynced.
                sync = false;

                if (callback != null) callback.onFailure(call, t);
            }

            @Override
            public void onResponse(@NonNull Call<RawVideoDetails> call, @NonNull Response<RawVideoDetails> response) {
                Log.e("eeeee", String.valueOf(response.body()));
                RawVideoDetails v = response.body();

                // A null body, or a body reporting failure, is routed to onFailure with v.message,
                // or with a fixed text when there is no body.
                if (v != null && !v.isFailed()) {
                    // Clearing first makes the refill replace data from an earlier load rather
                    // than append to it.
                    clean();

                    suggestedOf(Video.this).addAll(ParseTool.toVideos(v.related));
                    suggestedKidsOf(Video.this).addAll(ParseTool.toVideos(v.relatedkids));
                    actorsOf(Video.this).addAll(ParseTool.toStart(v.actors));
                    directorsOf(Video.this).addAll(ParseTool.toStart(v.directors));
                    writersOf(Video.this).addAll(ParseTool.toStart(v.writers));
                    countriesOf(Video.this).addAll(ParseTool.toStrings(v.country));
                    seasonsOf(Video.this).addAll(ParseTool.toSeasonVideos(v.seasons));
                    setImdbRating(Video.this, v.imdb_rating);
                    streamsOf(Video.this).addAll(ParseTool.toStreamVideos(v.streams));

                    // The flag is set only after every list is refilled, and before the caller is
                    // notified.
                    setSync(Video.this, true);

                    if (callback != null) callback.onResponse(call, response);
                } else {
                    onFailure(call, new Throwable(v == null ? "Connection Failed" : v.message));
                }
            }
        }));
        // shutdown does not cancel the task already submitted; it only stops the executor
        // accepting more, so its thread can end after the fetch.
        executor.shutdown();
    }


    /**
     * The static accessors return the live private lists as raw List, which lets the callback in
     * onlineSync add parsed items; anything added goes straight into the given Video.
     */
    public static List actorsOf(Video v) {
        return v.actorsList;
    }

    public static List countriesOf(Video v) {
        return v.countryList;
    }

    public static List directorsOf(Video v) {
        return v.directorsList;
    }

    public static List seasonsOf(Video v) {
        return v.seasonList;
    }

    public static List streamsOf(Video v) {
        return v.streamList;
    }

    public static List suggestedOf(Video v) {
        return v.suggestedList;
    }
    public static List suggestedKidsOf(Video v) {
        return v.suggestedListkids;
    }

    public static List writersOf(Video v) {
        return v.writersList;
    }



    /**
     * Static setters that write the fields of the given Video; onlineSync calls them on
     * Video.this.
     */
    public static void setImdbRating(Video v, String imdb) {
        v.imdb_rating = imdb;
    }
    public static void setSync(Video v, boolean state) {
        v.sync = state;
    }
    /**
     * Same as calling clean on v, but reachable from outside the class.
     */
    public static void clearLists(Video v) {
        v.clean();
    }


    /**
     * List getters return the live instances, so a caller's changes affect this Video, and a later
     * successful onlineSync clears and refills them.
     */
    public List<RawVideo.Starts> getActorsList() {
        return actorsList;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getCapitulosrecientes() {
        return capitulosrecientes;
    }

    public List<String> getCountryList() {
        return countryList;
    }

    public String getDesc() {
        return desc;
    }

    public List<RawVideo.Starts> getDirectorsList() {
        return directorsList;
    }

    public Favourite getFav() {
        return fav;
    }

    public List<Genre> getGenreList() {
        return genreList;
    }

    public String getId() {
        return id;
    }

    public String getImdb_rating() {
        return imdb_rating;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getRelease() {
        return release;
    }

    public String getRuntime() {
        return runtime;
    }

    /**
     * Returns the raw type string as received, not the parsed type constant.
     */
    public String getSType() {
        return rawType;
    }

    public List<Season> getSeasonList() {
        return seasonList;
    }

    public String getSlug() {
        return slug;
    }

    public Stream getStream() {
        return stream;
    }

    public List<Stream> getStreamList() {
        return streamList;
    }

    public List<Video> getSuggestedList() {
        return suggestedList;
    }
    public List<Video> getSuggestedListKids() {
        return suggestedListkids;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public int getType() {
        return type;
    }

    public Watched getWatched() {
        return watched;
    }

    public List<RawVideo.Starts> getWritersList() {
        return writersList;
    }

    public boolean isForAdult() {
        return forAdult;
    }

    public boolean isForKids() {
        return forKids;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isSync() {
        return sync;
    }

    public Video setFav(Favourite fav) {
        this.fav = fav;
        return this;
    }
    public Video setWatched(Watched watched) {
        this.watched = watched;
        return this;
    }

    ////////////////// INTERNAL CLASS ////////////////

    public final static class Stream implements Serializable {
        /**
         * Episode or source entry with all fields final; streams built from a list record have a
         * null id, key and imageUrl and empty detail fields.
         */
        private final String id, name, type, key, imageUrl, url, detalles, order, air_date;

        /**
         * Copies a detailed stream record; the record's fileUrl becomes url.
         */
        public Stream (@NonNull RawVideo.Stream v) {
            id = v.id;
            name = v.name;
            type = v.type;
            key = v.key;
            imageUrl = v.imageUrl;
            url = v.fileUrl;
            detalles = v.detalles;
            order = v.order;
            air_date = v.air_date;
        }

        @Override
        @NonNull
        public String toString() {
            return new ToStringBuilder(this)
                    .append("detalles", detalles)
                    .append("order", order)
                    .append("air_date", air_date)
                    .append("id", id)
                    .append("name", name)
                    .append("type", type)
                    .append("key", key)
                    .append("imageUrl", imageUrl)
                    .append("url", url)
                    .toString();
        }


        /**
         * Stores res as the type field; detalles, order and air_date become empty strings, so
         * their getters do not return null for streams built this way.
         */
        public Stream (String name, String res, String url) {
            this.id = null;
            this.name = name;
            this.type = res;
            this.key = null;
            this.imageUrl = null;
            this.url = url;
            this.detalles = "";
            this.order = "";
            this.air_date = "";
        }

        public String getAir_date() {
            return air_date;
        }

        public String getDetalles() {
            return detalles;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getOrder() {
            return order;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Season whose episodes are converted to streams once, at construction.
     */
    public final static class Season implements Serializable {
        private final String id, name;
        private final List<Stream> videos;

        public Season (@NonNull RawVideo.Season v) {
            id = v.id;
            name = v.name;
            // Holds whatever list ParseTool returns, and getVideos hands it out directly.
            videos = ParseTool.toStreamVideos(v.episodes);
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Stream> getVideos() {
            return videos;
        }
    }

    /**
     * Genre ids are what the forAdult and forKids checks in Video match against.
     */
    public final static class Genre implements Serializable {
        private final String id, name, url;

        public Genre (@NonNull RawVideo.Genre v) {
            id = v.id;
            name = v.name;
            url = v.url;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Limits annotated ints to the three type constants; with source retention it is only checked
     * by lint at build time and has no runtime effect.
     */
    @IntDef({TYPE_MOVIE, TYPE_SERIES, TYPE_TV})
    @Retention (RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE,
            ElementType.TYPE_USE})
    public @interface VideoType {}
}
