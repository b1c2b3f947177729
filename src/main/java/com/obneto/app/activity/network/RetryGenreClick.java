/*
 * Alert click action for the genre connection-lost dialog; tapping it calls
 * CatalogActivity.reintentear again.
 */
package com.obneto.app.activity.network;

import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.tools.AlertTool;

public final class RetryGenreClick implements AlertTool.AlertClick {

    @Override
    public void click() {
        CatalogActivity.reintentear();
    }
}
