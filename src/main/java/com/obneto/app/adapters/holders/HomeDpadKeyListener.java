package com.obneto.app.adapters.holders;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public final class HomeDpadKeyListener implements View.OnKeyListener {
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        Log.e("HomeHolder", "keyCode " + keyCode);

        // Consumes every right D-pad event, both down and up, so focus never leaves rightward.
        // Other keys fall through to default handling.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Consumir el evento de deslizamiento hacia la derecha
            return true;
        } else {
            // Permitir el deslizamiento normal
            return false;
        }
    }
}
