/*
 * Dialog button action that makes the login screen's shared background layout visible again.
 */
package com.obneto.app.activity;

import android.view.View;

import com.obneto.app.tools.AlertTool;

public final class ShowLoginClick implements AlertTool.AlertClick {
    @Override
    public final void click() {
        LoginActivity.lienarfondo.setVisibility(View.VISIBLE);
    }
}
