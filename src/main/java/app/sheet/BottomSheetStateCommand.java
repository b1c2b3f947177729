/*
 * Accessibility command that moves a BottomSheetBehavior to the fixed state given at construction.
 * Perform ignores the view and the arguments and always returns true.
 */
package app.sheet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCommand implements AccessibilityViewCommand {
   public final BottomSheetBehavior behavior;
   public final int targetState;

   public BottomSheetStateCommand(BottomSheetBehavior behavior, int targetState) {
      this.behavior = behavior;
      this.targetState = targetState;
   }

   @Override
   public final boolean perform(@NonNull View view, @Nullable AccessibilityViewCommand.CommandArguments arguments) {
      this.behavior.setState(this.targetState);
      return true;
   }
}
