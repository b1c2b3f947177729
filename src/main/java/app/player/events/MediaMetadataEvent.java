/*
 * Delivers one media-metadata change: the event time and metadata are fixed at construction, and
 * each invoke hands the same pair to the listener's onMediaMetadataChanged.
 */
package app.player.events;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaMetadataEvent implements ListenerSet.Event<Object> {
    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata metadata;

    public MediaMetadataEvent(AnalyticsListener.EventTime eventTime, MediaMetadata metadata) {
        this.eventTime = eventTime;
        this.metadata = metadata;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // The listener must be an AnalyticsListener; any other type throws ClassCastException.
        AnalyticsListener.EventTime eventTime = this.eventTime;
        MediaMetadata mediaMetadata = this.metadata;
        ((AnalyticsListener) listener).onMediaMetadataChanged(eventTime, mediaMetadata);
    }
}
