/*
 * Names a settings table and its five columns, and SQL_CODE builds the table's CREATE statement
 * from those same constants, so code using the constants and the schema agree on every name.
 */
package com.obneto.app.database.models;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

public final class ConfigTable {
    public final static String TABLE = "config";

    public final static String PLAYER_AUDIO = "player_audio";
    public final static String PLAYER_TEXT = "player_text";
    public final static String PLAYER_VIDEO = "player_video";
    public final static String APP_LANG = "app_lang";
    public final static String APP_THEME = "app_theme";

    @NonNull
    @Contract(pure = true)
    public static String SQL_CODE() {
        // IF NOT EXISTS makes the statement do nothing when the table is already present; every
        // column is declared NOT NULL, so an insert must supply all five values.
        return "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                + PLAYER_AUDIO + " INT NOT NULL, "
                + PLAYER_TEXT + " INT NOT NULL, "
                + PLAYER_VIDEO + " INT NOT NULL, "
                + APP_LANG + " TEXT NOT NULL, "
                + APP_THEME +" INT NOT NULL)";
    }

    public final static String TABLE_LEGACY_V1 = "config_app";
}
