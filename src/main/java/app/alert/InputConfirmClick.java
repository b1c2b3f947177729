/*
 * Confirm-button listener for a multi-field input alert: it gathers the text of each EditText
 * whose id is in the alert's inputIds, in list order, and passes them as a String array to the
 * InputClick callback before dismissing the dialog.
 */
package app.alert;

import android.view.View;
import android.widget.EditText;

import com.obneto.app.tools.AlertTool;

import java.util.ArrayList;

public final class InputConfirmClick implements View.OnClickListener {
   public final AlertTool.Input input;
   public final AlertTool.Input.InputClick click;

   public InputConfirmClick(AlertTool.Input input, AlertTool.Input.InputClick click) {
      this.input = input;
      this.click = click;
   }

   @Override
   public final void onClick(View view) {
      AlertTool.Input inputAlert = this.input;
      AlertTool.Input.InputClick callback = this.click;
      inputAlert.getClass();
      ArrayList<String> values = new ArrayList<>();

      for (Integer inputId : inputAlert.inputIds) {
         int id = inputId;
         // Each id is looked up in the alert's view and cast to EditText, so an id that does not
         // match an EditText throws here.
         String value = ((EditText)inputAlert.view.findViewById(id)).getText().toString();
         values.add(value);
      }

      callback.click((String[])values.toArray(new String[0]));
      inputAlert.dialog.dismiss();
   }
}
