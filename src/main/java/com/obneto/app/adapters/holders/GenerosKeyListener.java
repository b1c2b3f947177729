/*
 * Logs every key code and returns false for all keys, DPAD_RIGHT included, so no key is consumed
 * and the view's default key handling always runs.
 */
package com.obneto.app.adapters.holders;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public final class GenerosKeyListener implements View.OnKeyListener {
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        Log.e("HomeHolder", "keyCode " + keyCode);

        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        } else {
            // Permitir el deslizamiento normal
            return false;
        }
    }
}
