/*
 * Accessibility delegate for a BottomSheetDialog. While the dialog's k flag is set, it adds action
 * id 1048576 and marks the node dismissable; otherwise the node is marked not dismissable.
 * Performing that same action cancels the dialog.
 */
package app.sheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetAccessibilityDelegate extends AccessibilityDelegateCompat {
   public final BottomSheetDialog dialog;

   public BottomSheetAccessibilityDelegate(BottomSheetDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View view, @NonNull AccessibilityNodeInfoCompat info) {
      super.onInitializeAccessibilityNodeInfo(view, info);
      if (this.dialog.k) {
         info.addAction(1048576);
         info.setDismissable(true);
      } else {
         info.setDismissable(false);
      }

   }

   @Override
   public final boolean performAccessibilityAction(View view, int action, Bundle args) {
      // The action is handled here only while k is true; otherwise, or for any other action, the
      // base delegate decides.
      if (action == 1048576 && this.dialog.k) {
         this.dialog.cancel();
         return true;
      } else {
         return super.performAccessibilityAction(view, action, args);
      }
   }
}
