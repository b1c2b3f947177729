/*
 * Saves the player choice whenever a switch toggles: checked stores "EXOPLAYER" and unchecked
 * stores "VLC", under the "shareproductor" key of the preferences it was built with.
 */
package com.obneto.app.activity;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class PlayerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences preferences;
    public PlayerSwitchListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        preferences.edit().putString("shareproductor",
                            isChecked ? "EXOPLAYER" : "VLC").apply();
    }
}
