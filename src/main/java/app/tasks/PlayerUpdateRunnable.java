/*
 * Performs one tick of the player screen's update loop, reading and writing a PlayerNewActivity's
 * fields directly. Each run first sets views from counters that earlier ticks left: logomovil
 * versus playerView from keyPressCounter, the sinsen retry countdown in controlsTimeout, and the
 * controls from controlsHideCounter. For video types other than 2 it then counts stalls, restores
 * a watched position once, updates the time texts and the seek bar, calls VideoSave(true), and for
 * type 1 shows nextEpisodeText near the end. Each path that completes without a thrown exception
 * calls loopRestart() exactly once.
 */
package app.tasks;

import android.util.Log;
import android.view.View;

import com.obneto.app.Util;
import com.obneto.app.activity.exoplayer.PlayerNewActivity;
import com.obneto.app.models.Video;
import com.obneto.app.models.Watched;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class PlayerUpdateRunnable implements Runnable{

    public final int kind;
    public final Object target;

    public PlayerUpdateRunnable(final Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch(kind){
            default:
                // Every kind arrives here, and target must be a PlayerNewActivity or the cast
                // throws ClassCastException.
                PlayerNewActivity nuevo = (PlayerNewActivity) target;
                Log.e("enpausee","enpause "+nuevo.keyPressCounter);
                // For type 2 this swap is skipped, and keyPressCounter is changed only in the type
                // != 2 block further down.
                if(nuevo.video.getType() != 2) {
                    // keyPressCounter rises by one each tick the player is not playing and returns to 0 when it
                    // plays; from 150 on, logomovil replaces playerView.
                    if(nuevo.keyPressCounter >= 150){
                        nuevo.logomovil.setVisibility(View.VISIBLE);
                        nuevo.playerView.setVisibility(View.GONE);
                    }else{
                        nuevo.logomovil.setVisibility(View.GONE);
                        nuevo.playerView.setVisibility(View.VISIBLE);
                    }
                }
                Log.e("canttt",""+nuevo.controlsTimeout);
                // While sinsen shows, controlsTimeout drops by one per tick and is shown in the retry text; at
                // 0 or below, with a player, the overlay hides and prepare() retries.
                if(nuevo.sinsen.getVisibility() == View.VISIBLE){
                    // The count is shown before it is decremented: from the reset value of 20 the
                    // text reads 20, 19 … 1, 0, so prepare() runs on the 21st tick with the
                    // overlay visible.
                    nuevo.titleText.setText(PlayerNewActivity.errorString + "\n" + "Se reintentara en : "+nuevo.controlsTimeout);
                    nuevo.logomovil.setVisibility(View.VISIBLE);
                    if(nuevo.controlsTimeout <=0) {
                        // With no player at 0, the overlay stays and controlsTimeout stays at 0,
                        // so the retry happens on the first tick after a player exists.
                        if (nuevo.player != null) {
                            nuevo.sinsen.setVisibility(View.GONE);
                            nuevo.logomovil.setVisibility(View.GONE);
                            nuevo.player.prepare();
                        }
                    }else{
                        nuevo.controlsTimeout--;
                    }
                }else{
                    // Any tick with sinsen hidden resets the countdown, so each new showing of the
                    // overlay starts again from 20.
                    nuevo.controlsTimeout = 20;
                }
                Log.e("runer"," runable "+nuevo.controlsHideCounter);
                // controlsHideCounter counts down one per tick; while it is positive, lockButton shows except on TV, and controlLayout
                // shows unless locked is set.
                if (nuevo.controlsHideCounter > 0) {
                    if (!Util.isTV(nuevo)) {
                        nuevo.lockButton.setVisibility(View.VISIBLE);
                    }
                    // While locked, the lock button still shows, but this branch neither shows nor
                    // hides controlLayout and leaves controlsShown untouched.
                    if (!nuevo.locked) {
                        if (nuevo.controlLayout.getVisibility() == View.GONE) {
                            // Focus moves to playPauseButton only when controlLayout goes from GONE to visible, not on
                            // every tick.
                            nuevo.playPauseButton.requestFocus();
                        }
                        nuevo.controlLayout.setVisibility(View.VISIBLE);
                        nuevo.controlsShown = true;
                    }
                    // Example: a counter of 3 keeps the controls up for three ticks, and the
                    // fourth tick takes the else branch and hides them.
                    nuevo.controlsHideCounter -= 1;
                } else {
                    // This hide path also applies on TV, and whether or not locked is set.
                    nuevo.lockButton.setVisibility(View.GONE);
                    nuevo.controlsShown = false;
                    nuevo.controlLayout.setVisibility(View.GONE);
                }
                if(nuevo.video.getType() != 2) {
                    // A missing player restarts the loop without counting a stall.
                    if (nuevo.player == null) {
                        nuevo.loopRestart();
                        return;
                    }
                    try {
                        // A tick that is not playing returns here, before the resume, text, save
                        // and next-episode work, so all of that runs only while playing.
                        if (!nuevo.player.isPlaying()) {
                            nuevo.keyPressCounter++;
                            nuevo.loopRestart();
                            return;
                        }else{
                            nuevo.keyPressCounter = 0;
                        }
                    } catch (Exception e) {
                        nuevo.loopRestart();
                        return;
                    }

                    Log.e("pasoaqu", "sdsdsdsdsdsadadasda-dadada");
                    // The restore runs while resumeWatched is set: with trackedPosition at 0 and a seen watched entry,
                    // type 0 always seeks, other types only when season and episode match seasonIndex and
                    // episodeIndex.
                    if (nuevo.resumeWatched) {
                        Log.e("pasoaqu", "ssssss1" + PlayerNewActivity.startWithoutResume);
                        // With trackedPosition at 0 but no seen entry, resumeWatched stays set and the check repeats on
                        // later ticks.
                        if (nuevo.trackedPosition == 0) {
                            if (nuevo.video.getWatched() != null
                                    && nuevo.video.getWatched().isSeen()) {
                                Log.e("pasoaqu", "ssssss2" + PlayerNewActivity.startWithoutResume);
                                try {
                                    Watched watched = nuevo.video.getWatched();
                                    Log.e("eeeeeeeeeeeeeeeeeeee", watched.getTime() + "");
                                    if (nuevo.video.getType() == 0) {
                                        Log.e("pasoaqu", watched.getTime() + "");

                                        nuevo.player.seekTo(watched.getTime());
                                        nuevo.showVideoQualityDialog(nuevo.durationText, false);
                                        nuevo.showAudioTrackDialog(nuevo.durationText, false);
                                        nuevo.resumeWatched = false;
                                        Log.e("peliiiisss", nuevo.player.getCurrentPosition() + "");
                                    } else {
                                        try {
                                            // On a season or episode mismatch nothing happens and
                                            // resumeWatched stays true. Once trackedPosition holds
                                            // a nonzero position, the else branch below clears
                                            // resumeWatched without seeking.
                                            if (watched.getSeason() == nuevo.seasonIndex &&
                                                    watched.getEpisode() == nuevo.episodeIndex
                                            ) {
                                                Log.e("pasoaqu", "ssssss5" + PlayerNewActivity.startWithoutResume);
                                                nuevo.player.seekTo(watched.getTime());
                                                nuevo.showVideoQualityDialog(nuevo.durationText, false);
                                                nuevo.showAudioTrackDialog(nuevo.durationText, false);
                                                nuevo.resumeWatched = false;
                                            }
                                        } catch (Exception ye) {
                                            Log.e("pasoaqu", "ssssss6" + PlayerNewActivity.startWithoutResume);
                                            nuevo.showVideoQualityDialog(nuevo.durationText, false);
                                            nuevo.showAudioTrackDialog(nuevo.durationText, false);
                                            nuevo.resumeWatched = false;
                                        }
                                    }
                                } catch (Exception epi) {
                                    epi.printStackTrace();
                                    Log.e("pasoaqu", "ssssss7" + PlayerNewActivity.startWithoutResume);
                                    nuevo.showVideoQualityDialog(nuevo.durationText, false);
                                    nuevo.showAudioTrackDialog(nuevo.durationText, false);
                                    nuevo.resumeWatched = false;
                                }
                            }
                        } else {
                            // Position already nonzero: no seek, but resumeWatched is still cleared.
                            Log.e("pasoaqu", "ssssss8" + PlayerNewActivity.startWithoutResume);
                            nuevo.showVideoQualityDialog(nuevo.durationText, false);
                            nuevo.showAudioTrackDialog(nuevo.durationText, false);
                            nuevo.resumeWatched = false;
                        }
                    } else {
                        Log.e("pasoaqu", "sdsdsdsdsdsadadasda-4" + PlayerNewActivity.startWithoutResume);
                        // startWithoutResume is static and consumed once here.
                        if (PlayerNewActivity.startWithoutResume) {
                            PlayerNewActivity.startWithoutResume = false;
                            nuevo.showAudioTrackDialog(nuevo.durationText, false);
                            nuevo.showVideoQualityDialog(nuevo.durationText, false);
                        }
                    }
                    // trackedPosition is written after the resume check, so that check always sees
                    // the position left by the previous playing tick.
                    try {
                        // If the read throws, trackedPosition keeps its previous value.
                        nuevo.trackedPosition = nuevo.player.getCurrentPosition();
                    } catch (Exception ignore) {

                    }

                    Timestamp tt = new Timestamp(nuevo.player.getDuration());
                    Log.e("timer", "player " + nuevo.player.getDuration());
                    Timestamp left = new Timestamp(nuevo.player.getCurrentPosition());
                    // VideoSave(true) runs on every playing tick of a video whose type is not 2,
                    // after trackedPosition has been refreshed.
                    nuevo.VideoSave(true);
                    Log.e("timer", "player " + left);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                    nuevo.durationText.setText(dateFormat.format(tt));
                    nuevo.positionText.setText(dateFormat.format(left));
                    nuevo.durationText.setText(PlayerNewActivity.formathora(nuevo.player.getDuration()));
                    nuevo.positionText.setText(PlayerNewActivity.formathora(nuevo.player.getCurrentPosition()));
                    // The seek bar is left alone while it has focus, so a position being chosen
                    // there is not reset by the tick.
                    if (!nuevo.seekBar.isFocused()) {
                        nuevo.seekBar.setProgress((int) nuevo.player.getCurrentPosition());
                    }
                    // loopRestart runs before the next-episode logic, so an exception there, which
                    // the catch below swallows, does not stop the loop.
                    nuevo.loopRestart();
                    try {
                        if (nuevo.video.getType() == 1) {
                            // A next item exists when the current season holds an episode after
                            // index episodeIndex, or else a season after index seasonIndex; otherwise nextEpisodeText is hidden.
                            if (nuevo.video.getSeasonList().size() >= nuevo.seasonIndex + 1) {
                                if (((Video.Season) nuevo.video.getSeasonList().get(nuevo.seasonIndex)).getVideos().size() > nuevo.episodeIndex + 1) {
                                    long totalDuration = nuevo.player.getDuration();
                                    long currentTime = nuevo.player.getCurrentPosition();

                                    // Show next button when necessary
                                    if (nuevo.video.getType() != 2) {
                                        // nextEpisodeText appears once playback passes duration minus the
                                        // threshold; nextShown keeps the fade-in from restarting on every
                                        // tick.
                                        if (currentTime > totalDuration - Util.toMs(nuevo.video.getType() == 0 ? 420 : 120)) {
                                            if (!nuevo.nextShown) {
                                                nuevo.nextEpisodeText.setVisibility(View.VISIBLE);
                                                Log.e("seguiente", "sdasda");
                                                nuevo.nextShown = true;
                                                nuevo.nextEpisodeText.setEnabled(true);
                                                Util.animate(nuevo.nextEpisodeText, View.ALPHA, Util.DOWN_INTERPOLATOR, 0.0f, 0.4f, 500, false);
                                            }
                                        } else {
                                            // Leaving the end window hides and disables the text
                                            // and resets nextShown, so the fade-in can run again
                                            // if the window is entered later.
                                            if (nuevo.nextShown) {
                                                nuevo.nextShown = false;
                                                nuevo.nextEpisodeText.setEnabled(false);
                                                Log.e("seguiente", "gggr");
                                                nuevo.nextEpisodeText.setVisibility(View.GONE);
                                            } else {
                                                nuevo.nextEpisodeText.setVisibility(View.GONE);
                                                Log.e("seguiente", "gggr2222");
                                            }
                                        }
                                    }
                                } else if (nuevo.video.getSeasonList().size() > nuevo.seasonIndex + 1) {
                                    long totalDuration = nuevo.player.getDuration();
                                    long currentTime = nuevo.player.getCurrentPosition();

                                    // Show next button when necessary
                                    if (nuevo.video.getType() != 2) {
                                        if (currentTime > totalDuration - Util.toMs(nuevo.video.getType() == 0 ? 420 : 120)) {
                                            if (!nuevo.nextShown) {
                                                nuevo.nextEpisodeText.setVisibility(View.VISIBLE);
                                                nuevo.nextShown = true;
                                                nuevo.nextEpisodeText.setEnabled(true);
                                                Log.e("seguiente", "ghfghfgh");
                                                Util.animate(nuevo.nextEpisodeText, View.ALPHA, Util.DOWN_INTERPOLATOR, 0.0f, 0.4f, 500, false);
                                            } else {
                                                nuevo.nextEpisodeText.setVisibility(View.VISIBLE);
                                                Log.e("seguiente", "gggr244444");
                                            }
                                        } else {
                                            if (nuevo.nextShown) {
                                                nuevo.nextShown = false;
                                                nuevo.nextEpisodeText.setEnabled(false);
                                                Log.e("seguiente", "gggr245555");
                                                nuevo.nextEpisodeText.setVisibility(View.GONE);
                                            } else {
                                                Log.e("seguiente", "ggsdgfgfgr");
                                            }
                                        }
                                    }

                                } else {
                                    Log.e("seguiente", "gggr2777");
                                    nuevo.nextEpisodeText.setVisibility(View.GONE);
                                }
                            } else {
                                Log.e("seguiente", "gggr28888");
                                nuevo.nextEpisodeText.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                    }
                }else{
                    // Type 2 skips stall counting, resume, texts, saving and the next-episode
                    // check, and only restarts the loop.
                    nuevo.loopRestart();
                }
                break;
        }
    }
}
