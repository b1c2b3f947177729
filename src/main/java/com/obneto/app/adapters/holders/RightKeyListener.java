/*
 * Filters D-pad right presses on a card, using the static currentTime and lastKeyPressTime of
 * StarcirculeHolder, so every card's listener shares one throttle. A key-down is consumed when it
 * falls in the same millisecond as the previous press, or less than 100 ms after the last accepted
 * one. Other keys and key-up events pass through.
 */
package com.obneto.app.adapters.holders;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public final class RightKeyListener implements View.OnKeyListener {
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Log.e("VideoHolder", "onKey " + keyCode);
        if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) return false;
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        // Swallow right presses that repeat too quickly
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis == StarcirculeHolder.currentTime) {
            Log.e("VideoHolder", "Tecla derecha ignorada por mismo time");
            return true;
        }
        StarcirculeHolder.currentTime = currentTimeMillis;
        Log.e("VideoHolder", "currentTime " + (StarcirculeHolder.currentTime - StarcirculeHolder.lastKeyPressTime) + "  ");
        // Example: the last accepted press was at 1000 and this one is at 1060, a 60 ms gap, so it
        // is consumed; at 1120 it is accepted.
        if (StarcirculeHolder.currentTime - StarcirculeHolder.lastKeyPressTime < 100) {
            Log.e("VideoHolder", "Tecla derecha ignorada por velocidad");
            return true;
        }
        Log.e("VideoHolder", "Tecla derecha presionada");
        StarcirculeHolder.lastKeyPressTime = StarcirculeHolder.currentTime;
        // Returning false leaves the event unconsumed, so the view's default focus movement still
        // runs.
        return false;
    }
}
