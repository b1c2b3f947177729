/*
 * Plain holder for one seen-state record of a video, with optional temporada and capitulo values
 * for series entries; the constructor sets every field and nothing changes them afterwards.
 */
package com.obneto.app.models;

import androidx.annotation.Nullable;

public class VistoModel {

    private int id;

    private String videoId;

    private boolean isSeries;

    /**
     * Boxed and nullable, so a record not tied to a temporada or capitulo can leave both unset
     * instead of using a sentinel number.
     */
    @Nullable
    private Integer temporada;

    @Nullable
    private Integer capitulo;

    private boolean seen;

    public VistoModel(int id, String videoId, boolean isSeries, @Nullable Integer temporada, @Nullable Integer capitulo, boolean seen){
        this.id = id;
        this.videoId = videoId;
        this.isSeries = isSeries;
        this.temporada = temporada;
        this.capitulo = capitulo;
        this.seen = seen;
    }

    public int getId() {
        return id;
    }

    public String getVideoId(){
        return videoId;
    }

    public boolean isSeries(){
        return isSeries;
    }

    public Integer getTemporada(){
        return temporada;
    }

    public Integer getCapitulo(){
        return capitulo;
    }

    public boolean isSeen(){
        return seen;
    }
    @Override
    public String toString() {
        return "VideoModel{" +
                "id=" + id +
                ", videoId='" + videoId + '\'' +
                ", isSeries=" + isSeries +
                ", temporada=" + temporada +
                ", capitulo=" + capitulo +
                ", seen=" + seen +
                '}';
    }
}
