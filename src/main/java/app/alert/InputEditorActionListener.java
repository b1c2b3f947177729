/*
 * Editor-action listener that lets the Enter key submit an input alert by calling performClick on
 * its success button, so that button's own listener does the work.
 */
package app.alert;

import android.view.KeyEvent;
import android.widget.TextView;

import com.obneto.app.tools.AlertTool;

public final class InputEditorActionListener implements TextView.OnEditorActionListener {
   public final AlertTool.Input input;

   public InputEditorActionListener(AlertTool.Input input) {
      this.input = input;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      AlertTool tool = this.input;
      tool.getClass();
      boolean handled;
      // Enter key confirms the input dialog
      if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
         tool.successBtn.performClick();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
