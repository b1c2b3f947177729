/*
 * Alert click action for the tv connection-lost dialog; tapping it calls the static
 * CatalogActivity.reintentearTv.
 */
package com.obneto.app.activity.network;

import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.tools.AlertTool;

public final class RetryTvClick implements AlertTool.AlertClick {

    @Override
    public void click() {
        CatalogActivity.reintentearTv();
    }
}
