/*
 * Focus listener that only logs each focus change, together with the title it was created with.
 */
package com.obneto.app.adapters.holders;

import android.util.Log;
import android.view.View;

public final class FocusLogListener implements View.OnFocusChangeListener {
    public final String title;

    public FocusLogListener(String titulo) {
        this.title = titulo;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Log.e("generoshglder", "fff " + hasFocus+" "+title);

    }
}
