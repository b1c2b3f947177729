/*
 * Window-insets listener for a bottom-sheet view. It records the top system-bar inset on the
 * behavior. Depending on the behavior's boolean flags, it then pads the bottom, left and right
 * edges and sets the left, right and top margins from the insets. Layout params are reapplied only
 * if a margin actually changed. The behavior's m(false) is called whenever bottom or gesture
 * insets were applied.
 */
package app.sheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

public final class BottomSheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
   public final BottomSheetBehavior behavior;
   public final boolean gestureInsetsEnabled;

   public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean gestureInsetsEnabled) {
      this.behavior = behavior;
      this.gestureInsetsEnabled = gestureInsetsEnabled;
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
      Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
      Insets gestureInsets = insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
      this.behavior.w = systemBars.top;
      boolean rtl = ViewUtils.isLayoutRtl(view);
      int paddingBottom = view.getPaddingBottom();
      int paddingLeft = view.getPaddingLeft();
      int paddingRight = view.getPaddingRight();
      if (this.behavior.o) {
         this.behavior.v = insets.getSystemWindowInsetBottom();
         // Building on the initial padding instead of the current one keeps repeated inset passes
         // from stacking. A 48 px inset on a 16 px initial bottom gives 64 on every pass.
         paddingBottom = initialPadding.bottom + this.behavior.v;
      }

      if (this.behavior.p) {
         int leftStart;
         // In right-to-left layout the left edge is the end side, so its initial padding comes
         // from end. For example, left-to-right start 16 with a 24 px left bar gives 40.
         if (rtl) {
            leftStart = initialPadding.end;
         } else {
            leftStart = initialPadding.start;
         }

         paddingLeft = systemBars.left + leftStart;
      }

      if (this.behavior.q) {
         int rightStart;
         if (rtl) {
            rightStart = initialPadding.start;
         } else {
            rightStart = initialPadding.end;
         }

         paddingRight = systemBars.right + rightStart;
      }

      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
      boolean changed = false;
      // One flag is carried through all three margin checks, so a change on any side triggers
      // setLayoutParams below.
      boolean marginChanged = changed;
      int currentMargin;
      int inset;
      if (this.behavior.s) {
         currentMargin = layoutParams.leftMargin;
         inset = systemBars.left;
         marginChanged = changed;
         if (currentMargin != inset) {
            layoutParams.leftMargin = inset;
            marginChanged = true;
         }
      }

      if (this.behavior.t) {
         currentMargin = layoutParams.rightMargin;
         inset = systemBars.right;
         changed = marginChanged;
         if (currentMargin != inset) {
            layoutParams.rightMargin = inset;
            changed = true;
         }

         marginChanged = changed;
      }

      changed = marginChanged;
      if (this.behavior.u) {
         currentMargin = layoutParams.topMargin;
         inset = systemBars.top;
         changed = marginChanged;
         if (currentMargin != inset) {
            layoutParams.topMargin = inset;
            changed = true;
         }
      }

      if (changed) {
         view.setLayoutParams(layoutParams);
      }

      // Top padding keeps its current value; only bottom, left and right were recomputed.
      view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
      // The gesture bottom inset is stored only when gesture handling was enabled at construction.
      if (this.gestureInsetsEnabled) {
         this.behavior.m = gestureInsets.bottom;
      }

      if (this.behavior.o || this.gestureInsetsEnabled) {
         this.behavior.m(false);
      }

      return insets;
   }
}
