package com.obneto.app.adapters.holders;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

/**
 * Consumes every D-pad right key event, both down and up, on its view, while every other key stays
 * unhandled.
 */
public final class StartsKeyListener implements View.OnKeyListener {
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Log.e("HomeHolder", "keyCode " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return true;
        }
        return false;
    }
}
