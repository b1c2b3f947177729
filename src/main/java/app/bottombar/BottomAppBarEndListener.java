/*
 * Animator listener tied to one BottomAppBar. It does nothing when the animation starts and sets
 * the bar's U field to null when the animation ends.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarEndListener extends AnimatorListenerAdapter {
  public final BottomAppBar bar;

  public BottomAppBarEndListener(BottomAppBar bottomAppBar) {
    super();
    bar = bottomAppBar;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    // Nothing to do when the animation starts.
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // Android also calls onAnimationEnd after a cancel, so U is cleared whether the animation
    // finishes or is cancelled.
    bar.U = null;
  }
}
