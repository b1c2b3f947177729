/*
 * Animator listener that acts only when an animation finishes without being cancelled. It calls
 * replaceMenu on the bar with the bar's k0 value. It then calls the bar's C method with the stored
 * menu view, resource id and flag, plus whether k0 was non-zero.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuReplaceListener extends AnimatorListenerAdapter {
  public final ActionMenuView menuView;
  public final int menuResId;
  public final boolean animate;
  public final BottomAppBar bar;
  /**
   * Set by onAnimationCancel. Android calls onAnimationEnd after a cancel as well, so this flag is
   * the only thing that stops the menu swap.
   */
  public boolean cancelled;

  public MenuReplaceListener(
      BottomAppBar bar, ActionMenuView menuView, int menuResId, boolean z) {
    super();
    this.bar = bar;
    this.menuView = menuView;
    this.menuResId = menuResId;
    this.animate = z;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    if (!cancelled) {
      BottomAppBar appBar = bar;
      int i = appBar.k0;
      // Taken from the same k0 value that replaceMenu receives on the next line.
      boolean z = i != 0;
      appBar.replaceMenu(i);
      this.bar.C(menuView, menuResId, animate, z);
    }
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    cancelled = true;
  }
}
