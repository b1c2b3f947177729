/*
 * Converts lists of raw panel models into app models, building one new object per element and
 * keeping the input order. Every list method returns a fresh ArrayList, so callers may change the
 * result without touching the input.
 */
package com.obneto.app.tools;

import androidx.annotation.Nullable;

import com.obneto.app.models.HomeVideos;
import com.obneto.app.models.Video;
import com.obneto.app.models.panel.RawVideo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Turns the panel's raw models into the app's models. A null list gives an empty list.
 */
public final class ParseTool {
    private ParseTool() {
    }

    /**
     * "0" movie, "1" series, "2" TV; anything else is a movie.
     */
    @Video.VideoType
    public static int toVideoType(@Nullable String raw) {
        if ("1".equals(raw)) return Video.TYPE_SERIES;
        if ("2".equals(raw)) return Video.TYPE_TV;
        // Null, "0" and any unknown code all end here.
        return Video.TYPE_MOVIE;
    }

    public static List<Video.Genre> toGenre(@Nullable List<RawVideo.Genre> raw) {
        List<Video.Genre> list = new ArrayList<>();
        if (raw != null) for (RawVideo.Genre g : raw) list.add(new Video.Genre(g));
        return list;
    }

    /**
     * True when one of the genres has one of the ids.
     */
    public static boolean existsById(List<Video.Genre> genres, String... ids) {
        // With no ids the list is empty and the method returns false. Unlike the inputs of the
        // list methods, genres must not be null.
        List<String> wanted = Arrays.asList(ids);
        // The loop stops at the first match. For example, genres with ids "3" and "9" checked
        // against ("9") return true on the second genre.
        for (Video.Genre g : genres) if (wanted.contains(g.getId())) return true;
        return false;
    }

    public static List<Video> toVideos(@Nullable List<RawVideo> raw) {
        List<Video> list = new ArrayList<>();
        if (raw != null) for (RawVideo v : raw) list.add(new Video(v));
        return list;
    }

    public static List<HomeVideos> toHomeVideos(@Nullable List<RawVideo.Home> raw) {
        List<HomeVideos> list = new ArrayList<>();
        if (raw != null) for (RawVideo.Home h : raw) list.add(new HomeVideos(h));
        return list;
    }

    public static List<Video.Stream> toStreamVideos(@Nullable List<RawVideo.Stream> raw) {
        List<Video.Stream> list = new ArrayList<>();
        if (raw != null) for (RawVideo.Stream s : raw) list.add(new Video.Stream(s));
        return list;
    }

    public static List<Video.Season> toSeasonVideos(@Nullable List<RawVideo.Season> raw) {
        List<Video.Season> list = new ArrayList<>();
        if (raw != null) for (RawVideo.Season s : raw) list.add(new Video.Season(s));
        return list;
    }

    public static List<RawVideo.Starts> toStart(@Nullable List<RawVideo.Starts> raw) {
        // This is a shallow copy, so the same Starts objects are shared with the input list.
        return raw == null ? new ArrayList<>() : new ArrayList<>(raw);
    }

    public static List<String> toStrings(@Nullable List<String> raw) {
        return raw == null ? new ArrayList<>() : new ArrayList<>(raw);
    }
}
