/*
 * Carries either a Metadata or a cue List with an event time and replays it to an
 * AnalyticsListener; the kind number decides which callback and which cast apply.
 */
package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

public final class MetadataOrCuesEvent implements ListenerSet.Event<Object> {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Object payload;

    /**
     * kind must match payload: 0 with a Metadata, any other value with a List, or invoke throws
     * ClassCastException.
     */
    public MetadataOrCuesEvent(AnalyticsListener.EventTime eventTime, Object payload, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.payload = payload;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                AnalyticsListener.EventTime eventTime = this.eventTime;
                Metadata metadata = (Metadata) this.payload;
                ((AnalyticsListener) listener).onMetadata(eventTime, metadata);
                return;
            // Any kind besides 0, e.g. 1 or -1, lands here and uses the deprecated List form of
            // onCues.
            default:
                AnalyticsListener.EventTime eventTime2 = this.eventTime;
                List cues = (List) this.payload;
                ((AnalyticsListener) listener).onCues(eventTime2, cues);
                return;
        }
    }
}
