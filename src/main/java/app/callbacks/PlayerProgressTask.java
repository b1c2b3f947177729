/*
 * One timer tick of the VLC player screen, run repeatedly through activity.loopRestart(). Each
 * tick counts buffering and paused ticks, switches between the logo and the attached video
 * surface, and counts down how long the controls stay visible. While playback runs it also does a
 * one-time seek to the watched position, saves progress and refreshes the time labels and seek
 * bar. For series it then shows or hides the next-episode button near the end of the video. All
 * state lives in fields of the activity, and each early return, like the main path, calls
 * loopRestart() before leaving.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.obneto.app.Util;
import com.obneto.app.activity.PlayerVLCActivity;
import com.obneto.app.models.Watched;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;

public final class PlayerProgressTask implements Runnable {
    /**
     * Every counter and flag this task reads or changes is a field of the activity; the task keeps
     * none of its own.
     */
    public final PlayerVLCActivity activity;

    public PlayerProgressTask(PlayerVLCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Log.e("canttt", "" + activity.retryCount);
        // retryCount only grows here, by one per tick while buffering is set; nothing in this task
        // resets it.
        if (activity.buffering) {
            activity.retryCount += 1;
        }

        Log.e("enpause", activity.inactivityCounter + "  enpause");

        // After a long pause show the logo, otherwise keep the video surface attached
        if (activity.inactivityCounter >= 60) {
            // inactivityCounter rises by one for each tick the player is not playing and drops to
            // 0 on a playing tick, so the logo appears after 60 consecutive non-playing ticks.
            activity.logomovil.setVisibility(View.VISIBLE);
        }else{
            activity.logomovil.setVisibility(View.GONE);
            if (activity.player != null) {

                IVLCVout vlcVout = activity.player.getVLCVout();

                // Any failure while attaching is swallowed, and the attach is tried again on every
                // tick while the counter stays below 60.
                try {

                    vlcVout.setVideoView(activity.videoSurface);
                    vlcVout.attachViews();
                } catch (Exception ignored) {
                }
            }
        }

        // controlsTimeout counts ticks of remaining visibility: a value of 3 keeps the controls
        // shown for three ticks and hides them on the fourth.
        if (activity.controlsTimeout > 0) {
            if (!Util.isTV(activity)) {
                activity.lockButton.setVisibility(View.VISIBLE);
            }
            // While locked, the layout is left as it is, but the timeout below still counts down.
            if (!activity.locked) {
                // Focus moves to play only when the controls go from gone to visible, so a user
                // navigating the controls keeps their focus on later ticks.
                if (activity.controlLayout.getVisibility() == View.GONE) {
                    activity.playButton.requestFocus();
                }
                activity.controlLayout.setVisibility(View.VISIBLE);
                activity.controlsVisible = true;
            }
            activity.controlsTimeout--;
        } else {
            activity.lockButton.setVisibility(View.GONE);
            activity.controlsVisible = false;
            activity.controlLayout.setVisibility(View.GONE);
        }

        // Without a player, the tick ends after rescheduling and skips the resume, label and
        // next-button work.
        if (activity.player == null) {
            activity.loopRestart();
            return;
        }

       try {
           // A non-playing tick skips all later work, so the resume seek waits until playback
           // actually runs.
           if (!activity.player.isPlaying()) {
               activity.inactivityCounter++;
               activity.loopRestart();
               return;
           }else {
               // The overlay is hidden only on the second consecutive playing tick after a pause:
               // after two paused ticks the counter is 2, the next tick resets it to 0, and the
               // tick after that hides the overlay.
               if(activity.inactivityCounter==0){
                   activity.cragrnadooo.setVisibility(View.GONE);
               }
               activity.inactivityCounter = 0;
           }

       } catch (Exception e) {

           activity.loopRestart();
           return;

       }

        // resumeFromWatched is one-shot and is cleared with a showAudioMenu call. A series whose
        // watched season or episode differs from the current one keeps it set, but resumeTime
        // becomes nonzero below, so the next tick clears it through the final else.
        if (activity.resumeFromWatched) {
            // resumeTime of 0 means no position has been recorded yet; the quality listener sets
            // it back to 0 before preparing the player again.
            if (activity.resumeTime == 0) {
                if (activity.video.getWatched() != null && activity.video.getWatched().isSeen()) {

                    try {
                        final Watched watched = activity.video.getWatched();
                        Log.e("eeeeeeeeeeeeeeeeeeee", watched.getTime() + "");
                        // Type 0 seeks to the watched time unconditionally; other types seek only
                        // when the watched season and episode equal the current indices.
                        if (activity.video.getType() == 0) {
                            Log.e("peliiii", watched.getTime() + "");
                            activity.player.setTime(watched.getTime());
                            activity.showAudioMenu(activity.durationText, false);
                            activity.resumeFromWatched = false;
                            Log.e("peliiiisss", activity.player.getTime() + "");
                        } else {
                            try {
                                if (watched.getSeason() == activity.seasonIndex
                                        && watched.getEpisode() == activity.episodeIndex) {
                                    activity.player.setTime(watched.getTime());
                                    activity.showAudioMenu(activity.durationText, false);
                                    activity.resumeFromWatched = false;

                                }
                            } catch (Exception ignored) {
                                activity.showAudioMenu(activity.durationText, false);
                                activity.resumeFromWatched = false;
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.showAudioMenu(activity.durationText, false);
                        activity.resumeFromWatched = false;
                    }
                } else {
                    activity.showAudioMenu(activity.durationText, false);
                    activity.resumeFromWatched = false;
                }
            } else {
                activity.showAudioMenu(activity.durationText, false);
                activity.resumeFromWatched = false;
            }
        } else {
            if (activity.startWithoutResume) {
                activity.startWithoutResume = false;
                activity.showAudioMenu(activity.durationText, false);
            }
        }

        try {
            // Storing the current position makes resumeTime nonzero once playback has advanced,
            // which steers later ticks away from the watched-seek branch.
            activity.resumeTime = activity.player.getTime();

        } catch (Exception ignored) {

        }

        IMedia media = activity.player.getMedia();
        // The duration is read once per tick and reused for the label and the next-button window,
        // and the media handle is released straight after.
        long mediaDuration = media.getDuration();
        media.release();
        Timestamp ts = new Timestamp(mediaDuration);

        Log.e("timer", "player " + activity.player.getTime());
        Timestamp ts2 = new Timestamp(activity.player.getTime());
        // Progress is saved on every tick that reaches this point, meaning every tick with a
        // playing player.
        activity.VideoSave(true);
        Log.e("timer", "player " + ts2);

        DateFormat df = new SimpleDateFormat("HH:mm:ss");

        activity.durationText.setText(df.format(ts));
        activity.positionText.setText(df.format(ts2));
        activity.durationText.setText(PlayerVLCActivity.formathora(mediaDuration));
        activity.positionText.setText(PlayerVLCActivity.formathora(activity.player.getTime()));

        // The progress is not overwritten while the seek bar has focus, so the user's own seeking
        // isn't reset each tick. The millisecond time is cast to int.
        if (!activity.seekBar.isFocused()) {
            activity.seekBar.setProgress((int) activity.player.getTime());
        }
        activity.loopRestart();

        // Only type 1 videos, which use the season list, get next-button handling.
        if (activity.video.getType() == 1) {

            // This holds whenever seasonIndex is within the season list.
            if (activity.video.getSeasonList().size() >= (activity.seasonIndex + 1)) {
                /* A next episode exists in the current season */
                if (activity.video.getSeasonList().get(activity.seasonIndex).getVideos().size() > activity.episodeIndex + 1) {

                    long duration = mediaDuration;
                    long position = activity.player.getTime();

                    if (activity.video.getType() != 2) {
                        // Near the end of the video, show the next button
                        int skip = (activity.video.getType() == 0 ? 420 : 120);
                        // Inside this type-1 block skip is always 120, so next turns true once
                        // position passes duration minus Util.toMs(120).
                        boolean next = position > duration - Util.toMs(skip);
                        // nextShown records whether the button is currently shown and enabled, so
                        // the fade-in runs only on the transition into the window.
                        boolean enabled = activity.nextShown;

                        // Leaving the window hides the button and clears nextShown, so a later
                        // re-entry, for example after seeking back, fades it in again.
                        if (!next) {
                            if (enabled) {
                                activity.nextShown = false;
                                activity.nextTextView.setEnabled(false);

                                Log.e("seguiente","gggr");
                                activity.nextTextView.setVisibility(View.GONE);
                            }else{
                                activity.nextTextView.setVisibility(View.GONE);

                                Log.e("seguiente","gggr2222");
                            }
                        } else {
                            // On entering the window the button is shown, enabled and faded in,
                            // with alpha going from 0 to 0.4 over 500.
                            if (!enabled) {
                                activity.nextTextView.setVisibility(View.VISIBLE);
                                Log.e("seguiente","sdasda");
                                activity.nextTextView.setEnabled(true);
                                activity.nextShown = true;
                                Util.animate(activity.nextTextView, View.ALPHA, Util.DOWN_INTERPOLATOR, 0f, 0.4f, 500, false);
                            }
                        }
                    }

                }  /* Last episode of the season, but a next season exists */
                else if (activity.video.getSeasonList().size() > activity.seasonIndex + 1) {

                    // This handles the last episode of a season when another season follows. It
                    // uses the same window test, but it also re-applies VISIBLE on each tick while
                    // the button is already shown.
                    long duration = mediaDuration;
                    long position = activity.player.getTime();

                    if (activity.video.getType() != 2) {
                        // Near the end of the video, show the next button
                        int skip = (activity.video.getType() == 0 ? 420 : 120);
                        boolean next = position > duration - Util.toMs(skip);
                        boolean enabled = activity.nextShown;

                        if (next) {
                            if (!enabled) {

                                activity.nextTextView.setVisibility(View.VISIBLE);
                                activity.nextShown = true;
                                activity.nextTextView.setEnabled(true);
                                Log.e("seguiente","ghfghfgh");
                                Util.animate(activity.nextTextView, View.ALPHA, Util.DOWN_INTERPOLATOR, 0f, 0.4f, 500, false);

                            } else {
                                activity.nextTextView.setVisibility(View.VISIBLE);
                                Log.e("seguiente","gggr244444");
                            }
                        } else {
                            if (enabled) {
                                activity.nextShown = false;
                                activity.nextTextView.setEnabled(false);
                                Log.e("seguiente","gggr245555");
                                activity.nextTextView.setVisibility(View.GONE);
                            }else {
                                Log.e("seguiente","ggsdgfgfgr");
                            }
                        }
                    }

                } else {
                    // There is no next episode and no next season, so the button is hidden;
                    // nextShown is left unchanged.
                    Log.e("seguiente","gggr2777");
                    activity.nextTextView.setVisibility(View.GONE);
                }
            }
            else{
                Log.e("seguiente","gggr28888");
                // A seasonIndex outside the season list also hides the button.
                activity.nextTextView.setVisibility(View.GONE);
            }

        }
    }


}
