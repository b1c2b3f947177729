/*
 * Names the columns of a watch-history table and builds its CREATE statement from them, with the
 * id as primary key; two further constants hold table names that the statement does not use.
 */
package com.obneto.app.database.models;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

public final class WatchedTable {
    public final static String TABLE = "watched";
    public final static String ID = "id";
    public final static String NAME = "name";
    public final static String DATE = "date";
    public final static String TIME = "time";
    public final  static String DURATION = "duration";
    public final  static String SEASON = "season";
    public final  static String EPISODE = "episode";
    public final  static String ISSEEN = "is_seen";

    @NonNull
    @Contract(pure = true)
    public static String SQL_CODE() {
        // Only ID must be given on insert; the other columns accept null, and an omitted SEASON or
        // EPISODE stores -1 while an omitted ISSEEN stores 0.
        return "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                + ID + " TEXT PRIMARY KEY NOT NULL, "
                + NAME + " TEXT, "
                + DATE + " DATE, "
                + TIME + " LONG, "
                + DURATION + " LONG, "
                + SEASON + " INTEGER DEFAULT -1, "
                + EPISODE + " INTEGER DEFAULT -1, "
                + ISSEEN + " INTEGER DEFAULT 0)";
    }


    public final static String TABLE_LEGACY_V1 = "video_last";
    public final static String TABLE_LEGACY_V2 = "video_last";
}
