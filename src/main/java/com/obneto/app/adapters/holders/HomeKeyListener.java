/*
 * Key listener that consumes the D-pad right key, both on press and on release. Every other key is
 * passed on untouched.
 */
package com.obneto.app.adapters.holders;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public final  class HomeKeyListener implements View.OnKeyListener {

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Log.e("HomeHolder", "keyCode " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Consume la tecla derecha
            return true;
        }
        return false;//NO INTERCEPTO
    }
}
