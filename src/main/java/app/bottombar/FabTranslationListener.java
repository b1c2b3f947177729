/*
 * When an animation starts, this listener forwards the start event to the bar's r0 listener. It
 * then sets the floating action button's X translation to the value BottomAppBar.p returns for
 * this bar.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslationListener extends AnimatorListenerAdapter {
  public final BottomAppBar bar;

  public FabTranslationListener(BottomAppBar bottomAppBar) {
    super();
    bar = bottomAppBar;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    bar.r0.onAnimationStart(animator);
    FloatingActionButton fab = bar.u();
    // If u() returns null, only the start event is forwarded.
    if (fab != null) {
      fab.setTranslationX(BottomAppBar.p(bar));
    }
  }
}
