/*
 * Starts PlayerNewActivity2 for a video picked from a list, passing the whole list to it as
 * parallel name, URL and type arrays, plus the index of the picked entry. run() calls
 * Constants.CleanVideo first. It then fills the arrays in list order and finds the start index by
 * matching the picked video's name. When the list is empty, it falls back to one-entry arrays that
 * hold just the picked video. After the launch it dismisses the loading dialog given to the
 * constructor.
 */
package app.playback;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.i_2;
import android.util.Log;
import android.view.MenuItem;

import com.google.android.exoplayer2.MediaItem;
import com.obneto.app.Constants;
import com.obneto.app.LoadingDialog;
import com.obneto.app.Util;
import com.obneto.app.activity.exoplayer.PlayerNewActivity2;
import com.obneto.app.models.Video;

import java.util.ArrayList;
import java.util.List;

public final class PlayPlaylistRunnable implements Runnable {
    public final Context context;
    public final Video video;
    public final List<Video> videos;
    public final LoadingDialog loadingDialog;

    @Override
    public final void run() {
        Context context = this.context;
        Video video = this.video;
        List<Video> videos = this.videos;
        LoadingDialog loadingDialog = this.loadingDialog;
        Constants.CleanVideo(context);
        Log.e("estaesurl", video.getStream().getUrl());
        ArrayList list = new ArrayList<>();
        // The three arrays stay index-aligned with videos, so slot i of each describes
        // videos.get(i).
        String[] names = new String[videos.size()];
        String[] urls = new String[videos.size()];
        String[] types = new String[videos.size()];
        int position = 0;
        for (int i = 0; i < videos.size(); i++) {
            names[i] = videos.get(i).getName();
            // Concatenating with "" turns a null URL into the text "null" rather than leaving a
            // null array entry.
            String url = "" + videos.get(i).getStream().getUrl();
            urls[i] = url;
            types[i] = videos.get(i).getStream().getType();
            Log.e("urlvideotv", i + " -  " + url);
            // The picked video is matched by name, not by reference. If several entries share its
            // name, position ends at the last one: matches at 2 and 5 give 5. With no match,
            // position stays 0.
            if (video.getName().equals(videos.get(i).getName())) {
                Log.e("UtilTVEE", video.getName() + "   --  " + videos.get(i).getName() + "   --  " + i);
                // Only a stream type of exactly "m3u8" gets the HLS MIME type; any other type
                // leaves the format to be inferred from the URL.
                if (videos.get(i).getStream().getType().equals("m3u8")) {
                    list.add(new MediaItem.Builder().setUri(url).setMimeType("application/x-mpegURL").build());
                } else {
                    list.add(new MediaItem.Builder().setUri(url).build());
                }
                position = i;
            }
        }
        // Without a playlist, the single video is played on its own.
        if (videos.size() == 0) {
            names = new String[1];
            urls = new String[1];
            types = new String[1];
            names[0] = video.getName();
            String url = "" + video.getStream().getUrl();
            urls[0] = url;
            types[0] = video.getStream().getType();
            Log.e("urlvideotv", "0 -  " + url);
            Log.e("UtilTVEE", video.getName() + "   --  " + video.getName() + "   --  0");
            if (video.getStream().getType().equals("m3u8")) {
                list.add(new MediaItem.Builder().setUri(url).setMimeType("application/x-mpegURL").build());
            } else {
                list.add(new MediaItem.Builder().setUri(url).build());
            }
            position = 0;
        }
        Log.e("toleeee", i_2.b(" tttt ").append(videos.size()).append("  asdad").toString());
        Intent intent = new Intent(context, PlayerNewActivity2.class);
        MenuItem preferExtensionDecodersMenuItem = Util.preferExtensionDecodersMenuItem;
        // The extra is false both when the menu item was never set and when it is unchecked.
        intent.putExtra("prefer_extension_decoders",
                preferExtensionDecodersMenuItem != null && preferExtensionDecodersMenuItem.isChecked());
        intent.putExtra("title", video.getName());
        intent.putExtra("video", video);
        // Start index into the nombre, type and urll arrays.
        intent.putExtra("poss", position);
        intent.putExtra("nombre", names);
        intent.putExtra("type", types);
        intent.putExtra("urll", urls);
        intent.putExtra("episode", 0);
        intent.putExtra("season", 0);
        context.startActivity(intent);
        // The dialog is dismissed only after the launch. An exception from dismiss is printed and
        // not rethrown, so run still returns normally.
        try {
            loadingDialog.dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * videos must not be null, and video and its stream must be non-null too, because run
     * dereferences them before any check.
     */
    public PlayPlaylistRunnable(Context context, Video video, List<Video> videos, LoadingDialog loadingDialog) {
        this.context = context;
        this.video = video;
        this.videos = videos;
        this.loadingDialog = loadingDialog;
    }
}
