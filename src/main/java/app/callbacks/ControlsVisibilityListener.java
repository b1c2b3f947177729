/*
 * Records on the player activity whether its playback controls are showing: isClosing becomes true
 * only while the controller is VISIBLE, and false for any other visibility.
 */
package app.callbacks;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.obneto.app.activity.PlayerActivity;

public final class ControlsVisibilityListener implements StyledPlayerView.ControllerVisibilityListener {
    public final PlayerActivity activity;
    public ControlsVisibilityListener(PlayerActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onVisibilityChanged(int visibility) {
        activity.isClosing = visibility == View.VISIBLE;
    }
}
