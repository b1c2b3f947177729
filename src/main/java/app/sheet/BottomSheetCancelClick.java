/*
 * Click listener that cancels a BottomSheetDialog only when k is set, the dialog is showing, and
 * the dialog's l flag is true.
 */
package app.sheet;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetCancelClick implements View.OnClickListener {
   public final BottomSheetDialog dialog;

   public BottomSheetCancelClick(BottomSheetDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      if (this.dialog.k && this.dialog.isShowing()) {
         // m records that l has been loaded, so the styled attribute is read once and later clicks
         // reuse it; if the attribute is absent, l defaults to true.
         if (!this.dialog.m) {
            TypedArray array = this.dialog.getContext().obtainStyledAttributes(new int[]{16843611});
            this.dialog.l = array.getBoolean(0, true);
            array.recycle();
            this.dialog.m = true;
         }

         if (this.dialog.l) {
            this.dialog.cancel();
         }
      }

   }
}
