/*
 * Throttles D-pad right (keycode 22) and down (keycode 20) key-down presses using timestamps
 * stored statically on VideoHolder, so one limit covers every card using this handler. Returning
 * true swallows the press; false lets normal focus movement run.
 */
package com.obneto.app.adapters.holders;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public final class KeyHandler implements View.OnKeyListener {

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        Log.e("VideoHolder", "onKey " + i);
        if ((i == 22 || i == 20) && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            long time = System.currentTimeMillis();

            if (time == VideoHolder.currentTime) {
                Log.e("VideoHolder", "Tecla derecha ignorada por mismo time");
                return true;
            }

            VideoHolder.currentTime = time;

            Log.e("VideoHolder", "currentTime " + (VideoHolder.currentTime - VideoHolder.lastKeyPressTime) + "  ");


            // Down needs 300 ms since the last accepted press, right only 100 ms: a press 200 ms
            // after the last accepted one is dropped for down but accepted for right.
            long minInterval = (i == KeyEvent.KEYCODE_DPAD_DOWN) ? 300 : 100;

            if (VideoHolder.currentTime - VideoHolder.lastKeyPressTime < minInterval) {
                Log.e("VideoHolder", "Tecla  ignorada por velocidad");
                return true;
            } else {
                VideoHolder.lastKeyPressTime = VideoHolder.currentTime;
                Log.e("VideoHolder", "Tecla  presionada");
                return false;
            }
        }
        return false;
    }
}
