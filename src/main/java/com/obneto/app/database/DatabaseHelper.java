/*
 * Stores favourites and watched progress in a local SQLite database. The put methods look up the
 * string id and then update the existing row or insert a new one. The read methods turn cursor
 * rows into Favourite and Watched objects. The list readers take a row cap, and their no-argument
 * overloads pass Integer.MAX_VALUE. Read methods close the handle before returning.
 */
package com.obneto.app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.obneto.app.database.models.ConfigTable;
import com.obneto.app.database.models.FavouritesTable;
import com.obneto.app.database.models.WatchedStreamTable;
import com.obneto.app.database.models.WatchedTable;
import com.obneto.app.models.Favourite;
import com.obneto.app.models.Watched;

import java.util.ArrayList;

/**
 * Opens "obneto.db" at schema version 1. Four tables are created on first open, but the methods
 * here only read and write favourites and watched, both keyed by a string id. Each method takes
 * its own database handle.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        // Database file "obneto.db", no cursor factory, schema version 1; raising the version
        // routes the next open through onUpgrade.
        super(context, "obneto.db", null, 1);
    }

    @Override
    public void onCreate(@NonNull SQLiteDatabase sqLiteDatabase) {
        // Each table model supplies its own creation statement through SQL_CODE, and they run in
        // this order: config, watched, favourites, watched stream. A statement that fails throws
        // out of onCreate.
        ArrayList<String> tables = new ArrayList<>();
        tables.add(ConfigTable.SQL_CODE());
        tables.add(WatchedTable.SQL_CODE());
        tables.add(FavouritesTable.SQL_CODE());
        tables.add(WatchedStreamTable.SQL_CODE());
        for (String line : tables) sqLiteDatabase.execSQL(line);
    }

    @Override
    public void onUpgrade(@NonNull SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public boolean putFavourite(@NonNull Favourite model) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues content = new ContentValues();
        // The id "-1" is rejected here, before any query, so no favourites row is written with it
        // and the caller gets false.
        if (model.id().equals("-1")) return false;

        // Only the id is stored, so updating an existing row writes back the same value and just
        // reports whether a row matched.
        content.put("id", model.id());

        // Looks up at most one row, since "1" is the LIMIT argument, with the id bound as a
        // parameter.
        Cursor cursor = db.query("favourites",
                null,
                "id=?",
                new String[]{model.id()},
                null,
                null,
                null,
                "1");

        if (cursor.moveToFirst()) {
            if (model.id().equals(cursor.getString(cursor.getColumnIndexOrThrow("id")))) {
                cursor.close();
                // update returns the number of rows changed, so one matching row gives 1 and
                // therefore true.
                long result = db.update("favourites", content, "id=?", new String[]{model.id()});
                return result > 0;
            } else {
                cursor.close();
                db.close();
                return false;
            }
        }
        cursor.close();
        // insert returns the new row id or -1 on failure, so a failed insert yields false.
        long res = db.insert("favourites", null, content);
        return res > 0;
    }

    public boolean putWatched(@NonNull Watched model) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues content = new ContentValues();
        // Same "-1" guard as putFavourite: it returns false without touching the table.
        if (model.getId().equals("-1")) return false;

        // Stays false unless the update or insert below reports success.
        boolean result = false;

        // All eight columns go into both the update and the insert, so an update replaces every
        // stored field for this id.
        content.put("id", model.getId());
        content.put("name", model.getName());
        content.put("date", model.getDate());
        content.put("time", model.getTime());
        content.put("duration", model.getDuration());
        content.put("season", model.getSeason());
        content.put("episode", model.getEpisode());
        // getWatched and getAllWatched read is_seen back as true only when it equals 1.
        content.put("is_seen", model.isSeen());

        // Limit "1": only whether the id exists matters here.
        Cursor cursor = db.query("watched", null, "id=?", new String[]{model.getId()}, null, null, null, "1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                if (model.getId().equals(cursor.getString(cursor.getColumnIndexOrThrow("id")))) {
                    cursor.close();
                    long x = db.update("watched", content, "id=?", new String[]{model.getId()});
                    result = x > 0;
                } else {
                    cursor.close();
                    db.close();
                }
            } else {
                cursor.close();
                // No row has this id, so a new row is inserted; x is the new row id or -1.
                long x = db.insert("watched", null, content);
                result = x > 0;
            }
        }

        return result;
    }

    public Watched getWatched(String id) {
        Watched result = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // The id is a bound parameter. Only the first matching row becomes a Watched, and null is
        // returned when none match.
        Cursor cursor = db.rawQuery("SELECT * FROM watched WHERE id=?", new String[]{id});
        if (cursor.moveToFirst()) {
            // Argument order must match Watched's constructor: id, name, then date, time and
            // duration as longs, season and episode as ints, and is_seen as a boolean.
            result = new Watched(
                    cursor.getString(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("date")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("time")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("duration")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("season")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("episode")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("is_seen")) == 1
            );
        }
        cursor.close();
        db.close();
        return result;
    }

    public Watched[] getAllWatched(@IntRange(from = 1) int limit) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Watched> result = new ArrayList<>();
        // limit is an int, so only digits are added to the SQL; for example, 20 gives "SELECT *
        // FROM watched LIMIT 20". With no ORDER BY, SQLite decides which rows come back.
        Cursor cursor = db.rawQuery("SELECT * FROM watched LIMIT " + limit, null);
        // moveToFirst guards the do-while, so an empty table yields an empty array instead of
        // reading a missing row.
        if (cursor.moveToFirst()) do {
            result.add(new Watched(
                    cursor.getString(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("date")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("time")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("duration")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("season")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("episode")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("is_seen")) == 1
            ));
        } while (cursor.moveToNext());
        cursor.close();
        db.close();
        return result.toArray(new Watched[0]);
    }

    public Watched[] getAllWatched() {
        // Integer.MAX_VALUE acts as an effectively unbounded limit.
        return getAllWatched(Integer.MAX_VALUE);
    }

    public boolean delWatched(@NonNull String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // True only when at least one row with this id was removed.
        return db.delete("watched", "id=?", new String[]{id}) > 0;
    }

    public Favourite[] getAllFavourite(@IntRange(from = 1) int limit) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Favourite> result = new ArrayList<>();

        // Same limit handling as getAllWatched; each row maps to a Favourite that holds only its
        // id.
        Cursor cursor = db.rawQuery("SELECT * FROM favourites LIMIT " + limit, null);
        if (cursor.moveToFirst()) do {
            result.add(
                    new Favourite(cursor.getString(cursor.getColumnIndexOrThrow("id")))
            );
        } while (cursor.moveToNext());
        cursor.close();
        db.close();
        return result.toArray(new Favourite[0]);
    }

    public Favourite[] getAllFavourite() {
        return getAllFavourite(Integer.MAX_VALUE);
    }

    public Favourite getFavourite(String id) {
        Favourite result = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns the favourite for the id, or null when no row has it.
        Cursor cursor = db.rawQuery("SELECT * FROM favourites WHERE id=?", new String[]{id});
        if (cursor.moveToFirst()) {
            result = new Favourite(
                    cursor.getString(cursor.getColumnIndexOrThrow("id")));
        }
        cursor.close();
        db.close();
        return result;
    }

    public boolean delFavourite(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Same contract as delWatched, applied to the favourites table.
        return db.delete("favourites", "id=?", new String[]{id}) > 0;
    }
}
