package com.obneto.app.adapters.holders;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

/**
 * Consumes every D-pad right event, both down and up, on the view it is set on; all other keys
 * pass through unhandled.
 */
public final class StartListKeyListener implements View.OnKeyListener {
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Log.e("HomeHolder", "keyCode " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return true;
        }
        return false;
    }
}
