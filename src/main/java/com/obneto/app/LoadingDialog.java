/*
 * Wraps a full-screen, non-cancelable Dialog that shows the dialog_loading layout with no dimming
 * behind it, and offers show and dismiss calls that can be repeated without error.
 */
package com.obneto.app;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class LoadingDialog {

    public Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches cannot close it; only dismiss removes it.
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        if (window != null) {
            // MATCH_PARENT both ways plus zero dim lets the overlay cover the screen while the
            // translucent theme keeps the content behind it visible.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0.0f);
        }
    }

    public void show() {
        // The isShowing check makes a repeated call a no-op, and the catch logs a failure from
        // show instead of letting it crash the caller.
        if (dialog != null && !dialog.isShowing()) {
            try{
                dialog.show();
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try{
                dialog.dismiss();
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
