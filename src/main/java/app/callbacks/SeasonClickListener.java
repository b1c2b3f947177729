/*
 * Handles a tap on a season button in the video details screen. It fills the stream picker with
 * that season's streams and fades the list in. It then marks the tapped button as selected by
 * disabling it, while re-enabling the other buttons.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obneto.app.LoadingDialog;

import com.obneto.app.Util;
import com.obneto.app.activity.VideoDetailsActivity;
import com.obneto.app.adapters.StreamAdapter;
import com.obneto.app.models.Video;

public final class SeasonClickListener implements View.OnClickListener{
    @Override
    public void onClick(View v) {
        int position=pos;
        Video.Season season=seada;
        activity.streamPickerRecycler.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext(),LinearLayoutManager.VERTICAL,false));
        // Each click builds a new StreamAdapter for this position and season name, plus a
        // ClickPredicate with a new LoadingDialog, so tapping a stream opens the player from this
        // activity.
        activity.streamPickerRecycler.setAdapter(new StreamAdapter(activity,activity.video,position,season.getName()).setClick(new ClickPredicate(activity, new LoadingDialog(activity))));
        Util.animate(activity.streamPickerRecycler, View.ALPHA, Util.DOWN_INTERPOLATOR, 0.0f, 1.0f,200,false);
        // Every child is enabled first and the tapped view is disabled afterwards, so after the
        // click the tapped button is the only disabled one.
        for(int i=0; i<activity.seasonsLayout.getChildCount(); i++){
            View v2=activity.seasonsLayout.getChildAt(i);
                v2.setEnabled(true);
        }
        // Focus is cleared before disabling the view, so focus can move to the stream list
        // requested just below.
        v.clearFocus();
        v.setEnabled(false);
        activity.streamPickerRecycler.requestFocus(View.FOCUS_UP);
    }
    public final VideoDetailsActivity activity;
    public final int pos;
    public final Video.Season seada;
    public SeasonClickListener(
            VideoDetailsActivity activity,
            int pos,
            Video.Season seada) {
        this.activity=activity;
        this.pos=pos;
        this.seada=seada;
    }
}
