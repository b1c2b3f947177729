/*
 * Defines a table that holds only favourite ids, whose text primary key lets each id be stored at
 * most once.
 */
package com.obneto.app.database.models;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

public final class FavouritesTable {
  public final static String TABLE = "favourites";
  public final static String ID = "id";

  @NonNull
  @Contract(pure = true)
  public static String SQL_CODE() {
    return "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
        + ID + " TEXT PRIMARY KEY NOT NULL)";
  }
}
