/*
 * Captures an event time and a new seek-back increment and hands both to an AnalyticsListener's
 * onSeekBackIncrementChanged each time invoke runs.
 */
package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SeekBackIncrementEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final long increment;

    public SeekBackIncrementEvent(AnalyticsListener.EventTime eventTime, long increment) {
        this.eventTime = eventTime;
        this.increment = increment;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // The long increment is passed on unchanged; no range is checked here.
        long increment = this.increment;
        ((AnalyticsListener) listener).onSeekBackIncrementChanged(eventTime, increment);
    }
}
