/*
 * Interface for objects that expose a Timeline together with a uid.
 */
package app.player;

import com.google.android.exoplayer2.Timeline;

public interface TimelineHolder {
    public Timeline getTimeline();

    public Object getUid();
}
