/*
 * Handles a pick in the quality dialog. When a different quality is chosen, the current frame is
 * shown as a still background. The stream URL is then rebuilt with the new quality into a static
 * field, progress is saved, resumeTime is reset and the player is prepared again. The dialog is
 * dismissed whether or not anything changed.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.obneto.app.Constants;
import com.obneto.app.activity.PlayerVLCActivity;

public final class QualityItemClickListener implements AdapterView.OnItemClickListener {
    public final PlayerVLCActivity activity;
    /**
     * This is the index of the quality active when the dialog opened, and it is compared against
     * the clicked row.
     */
    public final int qualityIndex;

    public QualityItemClickListener(PlayerVLCActivity activity, int qualityIndex) {
        this.activity = activity;
        this.qualityIndex = qualityIndex;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View clickedView, int indexcalidad, long id) {
        // Clicking the quality already in use only dismisses the dialog.
        if (indexcalidad != qualityIndex) {
            //guardo el bitmap del video
            Bitmap bilder = activity.videoSurface.getBitmap();
            //le seteo el bitmap al imageview
            activity.imageViewfondo.setImageBitmap(bilder);
            //muestro el background para que tenga el bitmap precargado

            activity.cragrnadooo.setVisibility(View.VISIBLE);
            String url;
            if (activity.video.getType() == 1) {
                try {

                    // The episode at the current season and episode indices supplies the URL; if
                    // that lookup throws, the first episode of the first season is used.
                    url = activity.video.getSeasonList().get(activity.seasonIndex)
                            .getVideos().get(activity.episodeIndex).getUrl();
                } catch (Exception e) {

                    Log.e("errrcccc", activity.video.getSeasonList().size() + "");
                    url = activity.video.getSeasonList().get(0).getVideos().get(0).getUrl();

                }
            } else {

                url = activity.video.getStream().getUrl();

            }

            // The choice is kept in static fields of PlayerVLCActivity, shared with whatever reads
            // them when the player is prepared.
            PlayerVLCActivity.calidad = PlayerVLCActivity.videaarr[indexcalidad].getTipo();
            PlayerVLCActivity.indexcalidad = indexcalidad;

            // String.replace swaps the page endpoint prefix for the playlist endpoint prefix, so a
            // URL without that prefix passes through unchanged.
            String filmuuuuu = url.replace("https://cdn.videohost.example/video.php?v=",
                    "https://cdn.videohost.example/m3u8.php?src=");

            // The query appends length, the quality with "Default" removed (so the default quality
            // sends an empty value), and the encoders and index of entry 0 followed by the audio
            // encoder and audio index.
            PlayerVLCActivity.urrllerik = filmuuuuu + Constants.getIDtotal(PlayerVLCActivity.context, filmuuuuu) + "&length=" + PlayerVLCActivity.lengggg + "&quality=" + PlayerVLCActivity.calidad.replace("Default", "") + "&encoders=" + PlayerVLCActivity.videaarr[0].getEncoders() + "," + PlayerVLCActivity.encodeaudio + ",&index=" + PlayerVLCActivity.videaarr[0].getIndex() + "," + PlayerVLCActivity.indexaudio + "&type=video";
            Log.e("videooes", activity.video + " aa");
            activity.VideoSave(true);
            // A resumeTime of 0 makes the progress tick treat the position as not yet recorded
            // until playback advances again.
            activity.resumeTime = 0;

            activity.preparePlayer2(null);


        }
        activity.dialog.dismiss();

    }
}
