package app.tasks;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ext.ima.ImaServerSideAdInsertionMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.R;
import com.obneto.app.Util;
import com.obneto.app.activity.exoplayer.PlayerNewActivity;
import com.obneto.app.models.Video;
import com.obneto.app.models.Watched;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * kind picks the update; the default case is a repeating tick that reschedules itself through
 * loopRestart.
 */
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
            case 0:
                // Remove the listener from the player.
                ImaServerSideAdInsertionMediaSource source = (ImaServerSideAdInsertionMediaSource) target;
                source.m.removeListener(source.y);
                source.d(null);
                break;
            case 1:
                com.google.android.exoplayer2.ui.b_2 controlView = (com.google.android.exoplayer2.ui.b_2) target;

                if (controlView.e != null) {
                    controlView.e.setVisibility(controlView.A ? View.VISIBLE : View.INVISIBLE);
                }

                if (controlView.j != null) {
                    Resources res = controlView.a.getResources();
                    int progressBottomMargin =
                            res.getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams progressParams =
                            (ViewGroup.MarginLayoutParams) controlView.j.getLayoutParams();
                    // Layout params can be null before the view has a parent; the margin is then
                    // left untouched.
                    if (progressParams != null) {
                        // Margin is 0 while A is true, otherwise the styled progress bottom
                        // margin.
                        progressParams.bottomMargin = controlView.A ? 0 : progressBottomMargin;
                        controlView.j.setLayoutParams(progressParams);
                    }
                    if (controlView.j instanceof DefaultTimeBar) {
                        DefaultTimeBar timeBar = (DefaultTimeBar) controlView.j;
                        if (controlView.A) {
                            timeBar.hideScrubber(true);
                        } else {
                            int visibility = controlView.z;
                            // z of 1 hides the scrubber, 3 leaves it as it is, and any other value
                            // shows it.
                            if (visibility == 1) {
                                timeBar.hideScrubber(false);
                            } else if (visibility != 3) {
                                timeBar.showScrubber();
                            }
                        }
                    }
                }

                // While A is true, views for which j(view) holds are made INVISIBLE, keeping their
                // layout space; all others are shown.
                for (View view : (ArrayList<View>) controlView.y) {
                    view.setVisibility(
                            controlView.A && com.google.android.exoplayer2.ui.b_2.j(view)
                                    ? View.INVISIBLE
                                    : View.VISIBLE);
                }
                break;
            default:
                PlayerNewActivity nuevo = (PlayerNewActivity) target;
                Log.e("enpausee","enpause "+nuevo.I0);
                // Type 2 is left out of the stall check, so its logomovil and playerView
                // visibility is not changed here.
                if(nuevo.u0.getType() != 2) {
                    // I0 rises by one each tick the player is not playing and returns to 0 when it
                    // plays; from 150 on, logomovil replaces playerView.
                    if(nuevo.I0 >= 150){
                        nuevo.logomovil.setVisibility(View.VISIBLE);
                        nuevo.playerView.setVisibility(View.GONE);
                    }else{
                        nuevo.logomovil.setVisibility(View.GONE);
                        nuevo.playerView.setVisibility(View.VISIBLE);
                    }
                }
                Log.e("canttt",""+nuevo.G0);
                // While sinsen shows, G0 drops by one per tick and is shown in the retry text; at
                // 0 or below, with a player, the overlay hides and prepare() retries.
                if(nuevo.sinsen.getVisibility() == View.VISIBLE){
                    nuevo.y0.setText(PlayerNewActivity.errorString + "\n" + "Se reintentara en : "+nuevo.G0);
                    nuevo.logomovil.setVisibility(View.VISIBLE);
                    if(nuevo.G0 <=0) {
                        if (nuevo.player != null) {
                            nuevo.sinsen.setVisibility(View.GONE);
                            nuevo.logomovil.setVisibility(View.GONE);
                            nuevo.player.prepare();
                        }
                    }else{
                        nuevo.G0--;
                    }
                }else{
                    // Resetting here gives every new retry a fresh 20-tick wait.
                    nuevo.G0 = 20;
                }
                Log.e("runer"," runable "+nuevo.w0);
                // w0 counts down one per tick; while it is positive, c0 shows except on TV, and v0
                // shows unless z0 is set.
                if (nuevo.w0 > 0) {
                    if (!Util.isTV(nuevo)) {
                        nuevo.c0.setVisibility(View.VISIBLE);
                    }
                    if (!nuevo.z0) {
                        if (nuevo.v0.getVisibility() == View.GONE) {
                            // Focus moves to Q only when v0 goes from GONE to visible, not on
                            // every tick.
                            nuevo.Q.requestFocus();
                        }
                        nuevo.v0.setVisibility(View.VISIBLE);
                        nuevo.r0 = true;
                    }
                    nuevo.w0 -= 1;
                } else {
                    nuevo.c0.setVisibility(View.GONE);
                    nuevo.r0 = false;
                    nuevo.v0.setVisibility(View.GONE);
                }
                if(nuevo.u0.getType() != 2) {
                    // Each early return calls loopRestart first, so the tick keeps repeating.
                    if (nuevo.player == null) {
                        nuevo.loopRestart();
                        return;
                    }
                    try {
                        if (!nuevo.player.isPlaying()) {
                            nuevo.I0++;
                            nuevo.loopRestart();
                            return;
                        }else{
                            nuevo.I0 = 0;
                        }
                    } catch (Exception e) {
                        // An exception from isPlaying also just reschedules the tick.
                        nuevo.loopRestart();
                        return;
                    }

                    Log.e("pasoaqu", "sdsdsdsdsdsadadasda-dadada");
                    // The restore runs while H0 is set: with x0 at 0 and a seen watched entry,
                    // type 0 always seeks, other types only when season and episode match s0 and
                    // t0.
                    if (nuevo.H0) {
                        Log.e("pasoaqu", "ssssss1" + PlayerNewActivity.restarsuuu);
                        // With x0 at 0 but no seen entry, H0 stays set and the check repeats on
                        // later ticks.
                        if (nuevo.x0 == 0) {
                            if (nuevo.u0.getWatched() != null
                                    && nuevo.u0.getWatched().isSeen()) {
                                Log.e("pasoaqu", "ssssss2" + PlayerNewActivity.restarsuuu);
                                try {
                                    Watched watched = nuevo.u0.getWatched();
                                    Log.e("eeeeeeeeeeeeeeeeeeee", watched.getTime() + "");
                                    if (nuevo.u0.getType() == 0) {
                                        Log.e("pasoaqu", watched.getTime() + "");

                                        nuevo.player.seekTo(watched.getTime());
                                        nuevo.i(nuevo.o0, false);
                                        nuevo.h(nuevo.o0, false);
                                        nuevo.H0 = false;
                                        Log.e("peliiiisss", nuevo.player.getCurrentPosition() + "");
                                    } else {
                                        try {
                                            if (watched.getSeason() == nuevo.s0 &&
                                                    watched.getEpisode() == nuevo.t0
                                            ) {
                                                Log.e("pasoaqu", "ssssss5" + PlayerNewActivity.restarsuuu);
                                                nuevo.player.seekTo(watched.getTime());
                                                nuevo.i(nuevo.o0, false);
                                                nuevo.h(nuevo.o0, false);
                                                nuevo.H0 = false;
                                            }
                                        } catch (Exception ye) {
                                            Log.e("pasoaqu", "ssssss6" + PlayerNewActivity.restarsuuu);
                                            nuevo.i(nuevo.o0, false);
                                            nuevo.h(nuevo.o0, false);
                                            nuevo.H0 = false;
                                        }
                                    }
                                } catch (Exception epi) {
                                    epi.printStackTrace();
                                    Log.e("pasoaqu", "ssssss7" + PlayerNewActivity.restarsuuu);
                                    nuevo.i(nuevo.o0, false);
                                    nuevo.h(nuevo.o0, false);
                                    nuevo.H0 = false;
                                }
                            }
                        } else {
                            // Position already nonzero: no seek, but H0 is still cleared.
                            Log.e("pasoaqu", "ssssss8" + PlayerNewActivity.restarsuuu);
                            nuevo.i(nuevo.o0, false);
                            nuevo.h(nuevo.o0, false);
                            nuevo.H0 = false;
                        }
                    } else {
                        Log.e("pasoaqu", "sdsdsdsdsdsadadasda-4" + PlayerNewActivity.restarsuuu);
                        // restarsuuu is static and consumed once here.
                        if (PlayerNewActivity.restarsuuu) {
                            PlayerNewActivity.restarsuuu = false;
                            nuevo.h(nuevo.o0, false);
                            nuevo.i(nuevo.o0, false);
                        }
                    }
                    try {
                        // If the read throws, x0 keeps its previous value.
                        nuevo.x0 = nuevo.player.getCurrentPosition();
                    } catch (Exception ignore) {

                    }

                    Timestamp tt = new Timestamp(nuevo.player.getDuration());
                    Log.e("timer", "player " + nuevo.player.getDuration());
                    Timestamp left = new Timestamp(nuevo.player.getCurrentPosition());
                    nuevo.VideoSave(true);
                    Log.e("timer", "player " + left);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                    nuevo.o0.setText(dateFormat.format(tt));
                    nuevo.n0.setText(dateFormat.format(left));
                    nuevo.o0.setText(PlayerNewActivity.formathora(nuevo.player.getDuration()));
                    nuevo.n0.setText(PlayerNewActivity.formathora(nuevo.player.getCurrentPosition()));
                    if (!nuevo.m0.isFocused()) {
                        // The (int) cast wraps positions above Integer.MAX_VALUE ms, about 24.8
                        // days.
                        nuevo.m0.setProgress((int) nuevo.player.getCurrentPosition());
                    }
                    // Rescheduling happens before the next-button block, so an exception swallowed
                    // below cannot stop the loop.
                    nuevo.loopRestart();
                    try {
                        // Only type 1 reaches this block, so the threshold below is always
                        // toMs(120).
                        if (nuevo.u0.getType() == 1) {
                            // A next item exists when the current season holds an episode after
                            // index t0, or else a season after index s0; otherwise d0 is hidden.
                            if (nuevo.u0.getSeasonList().size() >= nuevo.s0 + 1) {
                                if (((Video.Season) nuevo.u0.getSeasonList().get(nuevo.s0)).getVideos().size() > nuevo.t0 + 1) {
                                    long totalDuration = nuevo.player.getDuration();
                                    long currentTime = nuevo.player.getCurrentPosition();

                                    // Show next button when necessary
                                    if (nuevo.u0.getType() != 2) {
                                        // d0 appears once playback passes duration minus the
                                        // threshold; q0 keeps the fade-in from restarting on every
                                        // tick.
                                        if (currentTime > totalDuration - Util.toMs(nuevo.u0.getType() == 0 ? 420 : 120)) {
                                            if (!nuevo.q0) {
                                                nuevo.d0.setVisibility(View.VISIBLE);
                                                Log.e("seguiente", "sdasda");
                                                nuevo.q0 = true;
                                                nuevo.d0.setEnabled(true);
                                                Util.animate(nuevo.d0, View.ALPHA, Util.DOWN_INTERPOLATOR, 0.0f, 0.4f, 500, false);
                                            }
                                        } else {
                                            if (nuevo.q0) {
                                                nuevo.q0 = false;
                                                nuevo.d0.setEnabled(false);
                                                Log.e("seguiente", "gggr");
                                                nuevo.d0.setVisibility(View.GONE);
                                            } else {
                                                nuevo.d0.setVisibility(View.GONE);
                                                Log.e("seguiente", "gggr2222");
                                            }
                                        }
                                    }
                                } else if (nuevo.u0.getSeasonList().size() > nuevo.s0 + 1) {
                                    long totalDuration = nuevo.player.getDuration();
                                    long currentTime = nuevo.player.getCurrentPosition();

                                    // Show next button when necessary
                                    if (nuevo.u0.getType() != 2) {
                                        if (currentTime > totalDuration - Util.toMs(nuevo.u0.getType() == 0 ? 420 : 120)) {
                                            if (!nuevo.q0) {
                                                nuevo.d0.setVisibility(View.VISIBLE);
                                                nuevo.q0 = true;
                                                nuevo.d0.setEnabled(true);
                                                Log.e("seguiente", "ghfghfgh");
                                                Util.animate(nuevo.d0, View.ALPHA, Util.DOWN_INTERPOLATOR, 0.0f, 0.4f, 500, false);
                                            } else {
                                                nuevo.d0.setVisibility(View.GONE);
                                                Log.e("seguiente", "gggr244444");
                                            }
                                        } else {
                                            if (nuevo.q0) {
                                                nuevo.q0 = false;
                                                nuevo.d0.setEnabled(false);
                                                Log.e("seguiente", "gggr245555");
                                                nuevo.d0.setVisibility(View.GONE);
                                            } else {
                                                Log.e("seguiente", "ggsdgfgfgr");
                                            }
                                        }
                                    }

                                } else {
                                    Log.e("seguiente", "gggr2777");
                                    nuevo.d0.setVisibility(View.GONE);
                                }
                            } else {
                                Log.e("seguiente", "gggr28888");
                                nuevo.d0.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                    }
                }else{
                    nuevo.loopRestart();
                }
                break;
        }
    }
}
