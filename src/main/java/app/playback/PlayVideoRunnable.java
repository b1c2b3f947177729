/*
 * Starts a player activity for one video, choosing the activity from the video's type, its stream
 * URL and a stored preference. Type 2 goes to PlayerNewActivity2 with one HLS MediaItem attached
 * through IntentUtil.addToIntent, plus one-element name, URL and type arrays. Any other type goes
 * to PlayerNewActivity2 when the URL contains "m3u8" or the "shareproductor" preference equals
 * "EXOPLAYER", and to PlayerVLCActivity otherwise; either way it carries season and episode
 * extras. Every path calls Constants.CleanVideo first and dismisses the loading dialog after the
 * launch.
 */
package app.playback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MenuItem;

import com.google.android.exoplayer2.MediaItem;
import com.google.common.base.Preconditions;
import com.obneto.app.Constants;
import com.obneto.app.LoadingDialog;
import com.obneto.app.Util;
import com.obneto.app.activity.PlayerVLCActivity;
import com.obneto.app.activity.exoplayer.IntentUtil;
import com.obneto.app.activity.exoplayer.PlayerNewActivity2;
import com.obneto.app.models.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens a player for one video and then dismisses the loading dialog.
 */
public final class PlayVideoRunnable implements Runnable {
    public final Context context;
    public final Video video;
    public final int season;
    public final int episode;
    public final LoadingDialog loadingDialog;

    @Override
    public final void run() {
        Constants.CleanVideo(context);
        int type = video.getType();
        // Type 2 always gets PlayerNewActivity2 and the HLS MIME type, whatever the stream's type
        // string or the stored preference say.
        if (type == 2) {
            Log.e("estaesurl", video.getStream().getUrl());
            ArrayList list = new ArrayList<>();
            list.add(new MediaItem.Builder().setUri(video.getStream().getUrl()).setMimeType("application/x-mpegURL").build());
            Preconditions.checkArgument(!list.isEmpty());
            // IntentUtil.addToIntent receives an unmodifiable copy of the single-item list.
            List mediaItems = Collections.unmodifiableList(new ArrayList<>(list));
            // This intent sets no FLAG_ACTIVITY_NEW_TASK, unlike the other branch, so context must
            // be able to start an activity without that flag, as an Activity can.
            Intent intent = new Intent(context, PlayerNewActivity2.class);
            MenuItem preferExtensionDecodersMenuItem = Util.preferExtensionDecodersMenuItem;
            intent.putExtra("prefer_extension_decoders",
                    preferExtensionDecodersMenuItem != null && preferExtensionDecodersMenuItem.isChecked());
            intent.putExtra("title", video.getName());
            intent.putExtra("video", video);
            // PlayerNewActivity2 plays live channels from these arrays; here they hold this one.
            intent.putExtra("nombre", new String[]{video.getName()});
            intent.putExtra("urll", new String[]{video.getStream().getUrl()});
            intent.putExtra("type", new String[]{video.getStream().getType()});
            IntentUtil.addToIntent(mediaItems, intent);
            context.startActivity(intent);
            try {
                loadingDialog.dismiss();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            // Without a stored value VLC is chosen.
            SharedPreferences sharedPreferences = context.getSharedPreferences("shareproductor", Context.MODE_PRIVATE);
            // This is a substring test on the URL, so "m3u8" anywhere in it, a query string
            // included, sends the video to PlayerNewActivity2 regardless of the preference.
            if (!video.getStream().getUrl().contains("m3u8")) {
                // The stored player preference decides between ExoPlayer and VLC.
                if (sharedPreferences.getString("shareproductor", "VLC").equals("EXOPLAYER")) {
                    // The match is case-sensitive, so a stored "exoplayer" in lower case falls
                    // through to VLC.
                    context.startActivity(new Intent(context, PlayerNewActivity2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION).putExtra("season", season)
                            .putExtra("episode", episode).putExtra("video", video));
                } else {
                    context.startActivity(new Intent(context, PlayerVLCActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION).putExtra("season", season)
                            .putExtra("episode", episode).putExtra("video", video));
                }
            } else {
                context.startActivity(new Intent(context, PlayerNewActivity2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION).putExtra("season", season)
                        .putExtra("episode", episode).putExtra("video", video));
            }
            try {
                loadingDialog.dismiss();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * season and episode reach the player only outside the type-2 branch; the type-2 intent leaves
     * them out.
     */
    public PlayVideoRunnable(Context context, Video video, int season, int episode, LoadingDialog loadingDialog) {
        this.context = context;
        this.video = video;
        this.season = season;
        this.episode = episode;
        this.loadingDialog = loadingDialog;
    }
}
