/*
 * Click listener for an alert's confirm button; it runs the caller's AlertClick callback first and
 * only then dismisses the AlertTool's dialog.
 */
package app.alert;

import android.view.View;

import com.obneto.app.tools.AlertTool;

public final class AlertOkClick implements View.OnClickListener {
   public final AlertTool alertTool;
   public final AlertTool.AlertClick clickCallback;

   public AlertOkClick(AlertTool alertTool, AlertTool.AlertClick clickCallback) {
      this.alertTool = alertTool;
      this.clickCallback = clickCallback;
   }

   @Override
   public final void onClick(View view) {
      AlertTool tool = this.alertTool;
      AlertTool.AlertClick callback = this.clickCallback;
      // Throws NullPointerException here if the tool is null, before the callback fires.
      tool.getClass();
      callback.click();
      tool.dialog.dismiss();
   }
}
