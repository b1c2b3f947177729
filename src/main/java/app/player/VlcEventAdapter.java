/*
 * Handles libVLC media events for a PlayerVLCActivity by reading and changing its fields directly.
 * Event type 2 updates the seek bar. Event type 5 sets the seek bar range or, when the media state
 * is 6, advances to the next episode or season, or else removes the watched entry and leaves.
 */
package app.player;

import android.util.Log;

import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.PlayerVLCActivity;
import com.obneto.app.activity.exoplayer.PlayerActivity;
import com.obneto.app.models.Video;
import com.obneto.app.tools.AlertTool;

import org.videolan.libvlc.interfaces.IMedia;

/**
 * onEvent needs a PlayerVLCActivity target, click a PlayerActivity.
 */
public final class VlcEventAdapter implements IMedia.EventListener, AlertTool.AlertClick {
    public final int kind;
    public final Object target;

    @Override
    public final void click() {
        ((PlayerActivity) target).handleAlertClick();
    }

    @Override
    public final void onEvent(IMedia.Event event) {
        PlayerVLCActivity self = (PlayerVLCActivity) target;
        Log.e("eventt", event.type + "");
        switch (event.type) {
            case 5:
                try {
                    Log.i("VLC-PLAYING", "State " + self.media.getState());
                    // Player state 3 is checked first, so in that case only the seek bar max is
                    // set to the media duration, even when the media state is 6.
                    if (self.player.getPlayerState() == 3) {
                        self.seekBar.setMax((int) self.player.getMedia().getDuration());
                        Log.i("VLC-PLAYING", "Progress: " + self.player.getPosition() + ":" + self.player.getMedia().getDuration());

                    } else if (self.media.getState() != 6) {
                        // Any media state other than 6 ends handling here without changes.
                        return;
                    } else if (self.video.getType() == 1) {
                        // Media ended: continue with the next episode or season, otherwise leave
                        Log.e("PlayerActivity", "Cargaotro");
                        self.resumeTime = 0;
                        // Example: seasonIndex 0, episodeIndex 2 and four videos in season 0 give
                        // 4 > 3, so episode 3 is prepared; at episode 3 the next branch is tried.
                        if (self.video.getSeasonList().size() >= self.seasonIndex + 1 && ((Video.Season) self.video.getSeasonList().get(self.seasonIndex)).getVideos().size() > self.episodeIndex + 1) {
                            self.episodeIndex = self.episodeIndex + 1;
                            self.preparePlayer(null);
                            self.onPlayerUpdate(false);
                        } else if (self.video.getSeasonList().size() > self.seasonIndex + 1) {
                            // With no later episode but another season left, playback restarts at
                            // episode 0 of the next season.
                            self.seasonIndex = self.seasonIndex + 1;
                            self.episodeIndex = 0;
                            self.preparePlayer(null);
                            self.onPlayerUpdate(false);
                        } else {
                            try {
                                // Last episode of the last season: a failed deletion is only
                                // printed, so the exit steps still run.
                                self.saveProgress = false;
                                self.databaseHelper.delWatched(self.video.getId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            CatalogActivity.actualizolista = true;
                            self.restauracatalogl = true;
                            self.onBackPressed();
                        }

                    } else {
                        // Media whose type is not 1 ends the same way as the final episode.
                        try {
                            self.saveProgress = false;
                            self.databaseHelper.delWatched(self.video.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.e("PlayerActivity", "Player endingeeeee");
                        CatalogActivity.actualizolista = true;
                        self.restauracatalogl = true;
                        self.onBackPressed();
                    }
                } catch (Exception e) {
                    // Exceptions anywhere in this branch are printed and swallowed.
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    // Progress is set from the player's position and max from its current time,
                    // both cast to int.
                    self.seekBar.setProgress((int) self.player.getPosition());
                    self.seekBar.setMax((int) self.player.getTime());
                    Log.i("VLC-PLAYING", "Progress: " + self.player.getPosition() + ":" + self.player.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public VlcEventAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
