package com.obneto.app.adapters.holders;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

/**
 * Throttles DPAD_RIGHT key-downs using timestamps shared by all Episodios2Holder instances.
 */
public final class KeyThrottleListener implements View.OnKeyListener {


    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Handle the key event here

        Log.e("VideoHolder", "onKey " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Handle the right key press event

            long currentTimeMillis = System.currentTimeMillis();
            // A second press in the same millisecond is consumed.
            if (currentTimeMillis == Episodios2Holder.currentTime) {
                Log.e("VideoHolder", "Tecla derecha ignorada por mismo time");
                return true;
            }
            Episodios2Holder.currentTime = currentTimeMillis;

            Log.e("VideoHolder", "currentTime " + (Episodios2Holder.currentTime - Episodios2Holder.lastKeyPressTime) + "  ");
            // A press less than 100 ms after the last accepted one is consumed. If the last was
            // accepted at 1000, a press at 1080 is dropped and one at 1100 passes.
            if (Episodios2Holder.currentTime - Episodios2Holder.lastKeyPressTime < 100) {
                // Throttle: Ignore the keyevent if it's too soon after the last one
                Log.e("VideoHolder", "Tecla derecha ignorada por velocidad");
                return true;
            }

            Episodios2Holder.lastKeyPressTime = Episodios2Holder.currentTime;
            Log.e("VideoHolder", "Tecla derecha presionada");
        }
        // Key-ups and all other keys pass through.
        return false; // Allow other keys to be processed
    }
}
