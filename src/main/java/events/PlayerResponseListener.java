package events;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.obneto.app.activity.exoplayer.PlayerNewActivity2;
import com.obneto.app.models.ResposeClass;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the track list of a converted stream ("video", "audio" and "subtitles" arrays), builds the
 * stream URL from the first video and the first audio entry, as a pick in showAudioTrackDialog
 * does, and starts the player. An answer that can't be read leaves the player, as a network
 * error does.
 */
public final class PlayerResponseListener implements Response.Listener<JSONObject> {
    public final PlayerNewActivity2 activity;
    public final String urlApi;

    public PlayerResponseListener(PlayerNewActivity2 activity, String urlApi) {
        this.activity = activity;
        this.urlApi = urlApi;
    }

    @Override
    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            PlayerNewActivity2.videaarr = gson.fromJson(response.getJSONArray("video").toString(), ResposeClass[].class);
            PlayerNewActivity2.audiooooarray = gson.fromJson(response.getJSONArray("audio").toString(), ResposeClass[].class);
            PlayerNewActivity2.sussarrrr = gson.fromJson(response.getJSONArray("subtitles").toString(), ResposeClass[].class);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.onBackPressed();
            return;
        }
        ResposeClass video = PlayerNewActivity2.videaarr[0];
        ResposeClass audio = PlayerNewActivity2.audiooooarray[0];
        activity.audioIndex = audio.getIndex();
        activity.urrllerik = urlApi + "&encoders=" + video.getEncoders() + "," + audio.getEncoders() + ",&index=" + video.getIndex() + "," + audio.getIndex() + "&type=video";
        activity.initializePlayer2();
    }
}
