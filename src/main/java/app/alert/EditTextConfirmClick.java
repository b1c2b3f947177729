/*
 * Confirm-button listener for a text-entry alert: on click it reads the EditText's current text,
 * passes it to the GetStrigEditext callback as a String, then dismisses the alert's dialog.
 */
package app.alert;

import android.view.View;
import android.widget.EditText;

import com.obneto.app.tools.AlertTool;

public final class EditTextConfirmClick implements View.OnClickListener {
   public final AlertTool.EdiTextAlert editTextAlert;
   public final AlertTool.GetStrigEditext listener;
   public final EditText editText;

   public EditTextConfirmClick(AlertTool.EdiTextAlert editTextAlert, AlertTool.GetStrigEditext listener, EditText editText) {
      this.editTextAlert = editTextAlert;
      this.listener = listener;
      this.editText = editText;
   }

   @Override
   public final void onClick(View view) {
      AlertTool tool = this.editTextAlert;
      AlertTool.GetStrigEditext callback = this.listener;
      EditText text = this.editText;
      tool.getClass();
      // The text is read at click time, so every edit made before the tap is included.
      callback.listen(text.getText().toString());
      tool.dialog.dismiss();
   }
}
