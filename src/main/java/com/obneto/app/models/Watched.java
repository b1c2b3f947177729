/*
 * Records a playback position for a video: the position time, the total duration, whether it was
 * seen, and optionally a season and episode, with a creation timestamp. The two Video-based
 * constructors stamp the current clock, store -1 as the id for TV entries, and store -1 for season
 * and episode when none is given. The fully explicit constructor takes every value, including the
 * date, as supplied.
 */
package com.obneto.app.models;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Date;

public class Watched implements Serializable {

    private final String id, name;
    /**
     * Milliseconds since the epoch when the record was built, taken from Date.getTime in the
     * Video-based constructors.
     */
    private final long date;
    private final long duration;
    private final long time;
    private final int season, episode;
    private final boolean isSeen;

    public Watched (@NonNull Video v, long time, long duration, boolean isSeen) {
        // Every TV entry gets the same id -1, so TV records share one key instead of one per
        // video.
        this.id = v.getType() == Video.TYPE_TV ? "-1" : v.getId();
        this.name = v.getName();
        this.date = new Date().getTime();
        this.time = time;
        this.duration = duration;
        // -1 marks that no season or episode applies to this record.
        this.season = -1;
        this.episode = -1;
        this.isSeen = isSeen;
    }

    public Watched (@NonNull Video v, long time, long duration, int season, int episode, boolean isSeen) {
        this.id = v.getType() == Video.TYPE_TV ? "-1" : v.getId();
        this.name = v.getName();
        this.date = new Date().getTime();
        this.time = time;
        this.duration = duration;
        this.season = season;
        this.episode = episode;
        this.isSeen = isSeen;
    }

    public Watched (String id, String name, long date, long time, long duration, int season, int episode, boolean isSeen) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.time = time;
        this.duration = duration;
        this.season = season;
        this.episode = episode;
        this.isSeen = isSeen;
    }

    public long getDate() {
        return date;
    }

    public long getDuration() {
        return duration;
    }

    public int getEpisode() {
        return episode;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSeason() {
        return season;
    }

    public long getTime() {
        return time;
    }
    public boolean isSeen() {
        return isSeen;
    }

}
