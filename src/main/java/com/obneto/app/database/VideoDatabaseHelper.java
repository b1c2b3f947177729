/*
 * Keeps a per-video seen flag, optionally per temporada and capitulo, in its own SQLite database
 * with a single videos table. getVideo and addOrUpdateVideo build a WHERE clause that narrows by
 * temporada and capitulo only when those arguments are non-null. addOrUpdateVideo uses that lookup
 * to choose between updating the first matching row and inserting a new one. The readers map rows
 * to VistoModel and keep NULL temporada and capitulo as null, except in getEpisodesForSeason.
 * Every query method closes the database handle before returning.
 */
package com.obneto.app.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import c.SqlClauses;

import com.obneto.app.models.VistoModel;

import java.util.ArrayList;
import java.util.List;

public class VideoDatabaseHelper extends SQLiteOpenHelper {

    public VideoDatabaseHelper(Context context) {
        // A separate file, "video_database", at version 1; any version bump sends the next open
        // through onUpgrade, which drops and recreates the table.
        super(context, "video_database", null, 1);
    }

    @Override
    public void onCreate(@NonNull SQLiteDatabase db) {
        // id is an autoincrement key; video_id and is_series are required, while temporada and
        // capitulo may be NULL and seen defaults to 0. Nothing makes video_id unique, so several
        // rows can match and the lookups use the first one.
        String createTableQuery = "CREATE TABLE videos("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "video_id TEXT NOT NULL, "
                + "is_series INTEGER NOT NULL, "
                + "temporada INTEGER, "
                + "capitulo INTEGER, "
                + "seen INTEGER DEFAULT 0"
                + ")";
        db.execSQL(createTableQuery);
    }

    @Override
    public void onUpgrade(@NonNull SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards every stored row, then onCreate rebuilds the empty table.
        db.execSQL("DROP TABLE IF EXISTS videos");
        onCreate(db);
    }

    @SuppressLint("Range")
    public VistoModel getVideo(String videoId, Integer temporada, Integer capitulo) {
        SQLiteDatabase db = this.getReadableDatabase();
        VistoModel video = null;

        // With temporada and capitulo both null, the match is by video_id alone.
        String whereClause = "video_id=?";
        ArrayList<String> args = new ArrayList<>();
        args.add(videoId);

        if (temporada != null) {
            // This replaces the clause rather than extending it, but because it restarts from
            // video_id=? the result equals appending.
            whereClause = "video_id=? AND temporada=?";
            args.add(String.valueOf(temporada));
        }

        if (capitulo != null){
            // capitulo goes on top of whichever clause is current. For example, videoId "abc",
            // temporada 2 and capitulo 5 give args ["abc","2","5"] for three placeholders; with
            // temporada null and capitulo 5 the args are ["abc","5"].
            whereClause = SqlClauses.append(whereClause, " AND capitulo=?");
            args.add(String.valueOf(capitulo));
        }
        Cursor cursor = db.query("videos", null, whereClause,
                args.toArray(new String[0]), null, null, null);

        if (cursor != null) {
            // Only the first matching row is read, and null is returned when nothing matches.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String videoIdValue = cursor.getString(cursor.getColumnIndex("video_id"));
                boolean isSeries = cursor.getInt(cursor.getColumnIndex("is_series")) == 1;
                // isNull keeps a stored NULL as a null Integer instead of turning it into a
                // number.
                Integer temporadaValue = cursor.isNull(cursor.getColumnIndex("temporada")) ? null :
                        cursor.getInt(cursor.getColumnIndex("temporada"));
                Integer capituloValue = cursor.isNull(cursor.getColumnIndex("capitulo")) ? null :
                        cursor.getInt(cursor.getColumnIndex("capitulo"));
                boolean seen = cursor.getInt(cursor.getColumnIndex("seen")) == 1;

                video = new VistoModel(id, videoIdValue, isSeries, temporadaValue, capituloValue, seen);
            }
            cursor.close();
        }

        db.close();
        return video;
    }

    public boolean addOrUpdateVideo(String videoId, boolean isSeries, Integer temporada, Integer capitulo, boolean seen) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("video_id", videoId);
        values.put("is_series", isSeries ? 1 : 0);
        values.put("temporada", temporada);
        values.put("capitulo", capitulo);
        values.put("seen", seen ? 1 : 0);

        // The lookup also matches is_series, so the same video_id with the other flag value is a
        // separate row.
        String whereClause = "video_id=? AND is_series=?";
        ArrayList<String> args = new ArrayList<>();
        args.add(videoId);
        args.add(String.valueOf(isSeries ? 1 : 0));

        // When temporada is null the query does not filter on it, so a row for this video and flag
        // with any temporada can match and be updated.
        if (temporada != null) {
            whereClause = "video_id=? AND is_series=? AND temporada=?";
            args.add(String.valueOf(temporada));
        }

        if (capitulo != null) {
            whereClause = SqlClauses.append(whereClause, " AND capitulo=?");
            args.add(String.valueOf(capitulo));
        }

        Cursor cursor = db.query("videos", null, whereClause,
                args.toArray(new String[0]), null, null, null);

        long result;
        // The first matching row is updated by its primary key, so only that row changes even when
        // several match.
        if (cursor != null && cursor.moveToFirst()) {
            @SuppressLint("Range") int id = cursor.getInt(cursor.getColumnIndex("id"));
            result = db.update("videos", values, "id=?", new String[]{String.valueOf(id)});
        } else {
            result = db.insert("videos", null, values);
        }

        if (cursor != null) {
            cursor.close();
        }

        db.close();
        // insert returns -1 on failure, while update returns a row count that is never -1, so the
        // update path always reports true.
        return result != -1;
    }

    public List<VistoModel> getAll() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<VistoModel> videoList = new ArrayList<>();
        // An empty selection with no arguments reads the whole table.
        Cursor cursor = db.query("videos", null, "", new String[]{}, null, null, null);

        if (cursor != null) {
            // Starting before the first row, moveToNext visits each row once and exits at once on
            // an empty result.
            while (cursor.moveToNext()) {
                @SuppressLint("Range") VistoModel video = new VistoModel(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("video_id")),
                        cursor.getInt(cursor.getColumnIndex("is_series")) == 1,
                        cursor.isNull(cursor.getColumnIndex("temporada")) ? null :
                                cursor.getInt(cursor.getColumnIndex("temporada")),
                        cursor.isNull(cursor.getColumnIndex("capitulo")) ? null :
                                cursor.getInt(cursor.getColumnIndex("capitulo")),
                        cursor.getInt(cursor.getColumnIndex("seen")) == 1
                );
                videoList.add(video);
            }
            cursor.close();
        }

        db.close();
        return videoList;
    }

    public List<VistoModel> getEpisodesForSeason(String videoId, int season) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<VistoModel> episodesList = new ArrayList<>();
        String selection = "video_id=? AND temporada=?";
        String[] selectionArgs = {videoId, String.valueOf(season)};
        // Returns every row for the given video and temporada, whatever the capitulo.
        Cursor cursor = db.query("videos", null, selection, selectionArgs, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Unlike getAll, temporada and capitulo are read with getInt and no isNull check,
                // so they always come back as numbers.
                @SuppressLint("Range") VistoModel video = new VistoModel(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("video_id")),
                        cursor.getInt(cursor.getColumnIndex("is_series")) == 1,
                        cursor.getInt(cursor.getColumnIndex("temporada")),
                        cursor.getInt(cursor.getColumnIndex("capitulo")),
                        cursor.getInt(cursor.getColumnIndex("seen")) == 1
                );
                episodesList.add(video);
            }
            cursor.close();
        }

        db.close();
        return episodesList;
    }
}
