/*
 * Alert button action with an empty click, used as the exit dialog's cancel choice.
 */
package com.obneto.app.activity;

import com.obneto.app.tools.AlertTool;

public final class CancelAlertClick implements AlertTool.AlertClick {

    @Override public void click() {

    }
}
