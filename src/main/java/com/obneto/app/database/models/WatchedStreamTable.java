/*
 * Names the columns of a per-stream watch-record table and builds its CREATE statement from those
 * constants, with each row keyed by a string id.
 */
package com.obneto.app.database.models;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

public final class WatchedStreamTable {
  public final static String TABLE = "watched_ep";
  public final static String ID = "id";
  public final static String STREAM_ID = "stream_id";
  public final static String DATE = "date";
  public final static String TIME = "time";
  public final  static String DURATION = "duration";
  public final  static String ISSEEN = "is_seen";

  @NonNull
  @Contract(pure = true)
  public static String SQL_CODE() {
    // An insert may omit DATE, TIME and ISSEEN, which then store 0, but it must supply DURATION,
    // which is NOT NULL with no default.
    return "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
        + ID  + " STRING PRIMARY KEY NOT NULL, "
        + STREAM_ID + " STRING NOT NULL, "
        + DATE + " LONG NOT NULL DEFAULT 0, "
        + TIME + " LONG NOT NULL DEFAULT 0, "
        + DURATION + " INTEGER NOT NULL, "
        + ISSEEN + " INTEGER NOT NULL DEFAULT 0 )";
  }
}
