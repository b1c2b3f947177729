/*
 * Static methods matching AnalyticsListener callbacks, each taking the listener first and then
 * that callback's own arguments, with every body empty. None reads its arguments or touches shared
 * state, so calls may come in any order, any number of times and with any values, and have no
 * effect. Several callbacks appear twice, a deprecated form and a current form with extra
 * parameters; both forms do nothing, so a caller sees the same outcome from either one.
 */
package app.player.events;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.List;

// Empty handlers for analytics listener callbacks.
public final class AnalyticsDispatcher {
    /**
     * Ignores the release notice; nothing here holds session bookkeeping that would need undoing.
     */
    public static void onDrmSessionReleased(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * Drops the Metadata entries unread, so the listener's state does not change.
     */
    public static void onMetadata(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Metadata metadata) {
    }

    /**
     * Receives the new audio attributes and discards them.
     */
    public static void onAudioAttributesChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
    }

    /**
     * Swallows the codec Exception: it is neither rethrown nor logged, so the failure stops here.
     */
    public static void onAudioCodecError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception audioCodecError) {
    }

    /**
     * Deprecated form without initializedTimestampMs; like the current form below it, it does
     * nothing.
     */
    @Deprecated
    public static void onAudioDecoderInitialized(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName, long initializationDurationMs) {
    }

    /**
     * Current form carrying both initializedTimestampMs and initializationDurationMs; neither
     * value is read.
     */
    public static void onAudioDecoderInitialized(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    /**
     * No-op for the release of the audio decoder named by decoderName.
     */
    public static void onAudioDecoderReleased(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName) {
    }

    /**
     * The counters handed over at disable are not read, so their totals are lost here.
     */
    public static void onAudioDisabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    /**
     * Matches the disable handler: DecoderCounters arrive at enable and are ignored.
     */
    public static void onAudioEnabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    /**
     * Deprecated form lacking a DecoderReuseEvaluation; empty, as is the current form below it.
     */
    @Deprecated
    public static void onAudioInputFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format) {
    }

    /**
     * The evaluation may be null; it is never read, so null needs no check.
     */
    public static void onAudioInputFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    /**
     * Underrun figures for bufferSize, bufferSizeMs and elapsedSinceLastFeedMs are accepted and
     * dropped.
     */
    public static void onAudioUnderrun(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    /**
     * Ignores the new set of available player commands.
     */
    public static void onAvailableCommandsChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Player.Commands commands) {
    }

    /**
     * CueGroup form of the cues callback; the deprecated List form further down is also empty.
     */
    public static void onCues(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, CueGroup cueGroup) {
    }

    public static void onDeviceInfoChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DeviceInfo deviceInfo) {
    }

    /**
     * Volume and muted flag are discarded together, so any pairing of the two is accepted.
     */
    public static void onDeviceVolumeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int volume, boolean muted) {
    }

    /**
     * Empty; the MediaLoadData is not inspected.
     */
    public static void onDownstreamFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    /**
     * The bandwidth sample of load time, bytes and bitrate estimate is ignored, so zero or
     * negative values change nothing.
     */
    public static void onBandwidthEstimate(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
    }

    /**
     * Dropped-frame counts are not summed anywhere here.
     */
    public static void onDroppedVideoFrames(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
    }

    /**
     * Like the codec error handlers, the DRM Exception ends here unreported.
     */
    public static void onDrmSessionManagerError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    /**
     * Unlike the other methods, takes the Player and an Events set instead of an EventTime; still
     * empty.
     */
    public static void onEvents(AnalyticsListener analyticsListener, Player player, AnalyticsListener.Events events) {
    }

    public static void onIsPlayingChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean isPlaying) {
    }

    /**
     * First of four load callbacks (canceled, completed, error, started), all sharing
     * LoadEventInfo and MediaLoadData and all doing nothing.
     */
    public static void onLoadCanceled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    public static void onLoadCompleted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    /**
     * The IOException and wasCanceled flag are ignored, so a failed load leaves the same trace
     * here as a successful one.
     */
    public static void onLoadError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    }

    public static void onLoadStarted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    /**
     * Deprecated loading flag; onIsLoadingChanged further down carries the same boolean and is
     * empty too.
     */
    @Deprecated
    public static void onLoadingChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean isLoading) {
    }

    public static void onMaxSeekToPreviousPositionChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long maxSeekToPreviousPositionMs) {
    }

    /**
     * mediaItem may be null; it is never dereferenced, so null causes no exception.
     */
    public static void onMediaItemTransition(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, @Nullable MediaItem mediaItem, int reason) {
    }

    /**
     * MediaMetadataEvent in this package calls the listener's own onMediaMetadataChanged, not this
     * static method.
     */
    public static void onMediaMetadataChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
    }

    /**
     * Playlist-level metadata, distinct from the item metadata above; ignored.
     */
    public static void onPlaylistMetadataChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaMetadata playlistMetadata) {
    }

    /**
     * Playback speed and pitch changes are not tracked.
     */
    public static void onPlaybackParametersChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    /**
     * The int state is accepted without any range check; every value does nothing.
     */
    public static void onPlaybackStateChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int state) {
    }

    public static void onPlaybackSuppressionReasonChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int playbackSuppressionReason) {
    }

    /**
     * Accepts null as well as an exception; neither is read.
     */
    public static void onPlayerErrorChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, @Nullable PlaybackException playbackException) {
    }

    /**
     * The PlaybackException is not rethrown, so the error goes no further here.
     */
    public static void onPlayerError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, PlaybackException playbackException) {
    }

    public static void onPlayerReleased(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * Deprecated form carrying playWhenReady and playbackState together; the separate current
     * handlers for each value are empty as well.
     */
    @Deprecated
    public static void onPlayerStateChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
    }

    public static void onIsLoadingChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean isLoading) {
    }

    /**
     * The reason code is ignored along with the flag.
     */
    public static void onPlayWhenReadyChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
    }

    /**
     * Current form with old and new PositionInfo; the deprecated reason-only overload that follows
     * is also empty.
     */
    public static void onPositionDiscontinuity(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Deprecated
    public static void onPositionDiscontinuity(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int reason) {
    }

    /**
     * output is typed Object and never cast, so any kind of output is accepted.
     */
    public static void onRenderedFirstFrame(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
    }

    public static void onRepeatModeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int repeatMode) {
    }

    /**
     * SeekBackIncrementEvent hands this change to a listener's own method; this static body does
     * nothing with it.
     */
    public static void onSeekBackIncrementChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long seekBackIncrementMs) {
    }

    public static void onAudioPositionAdvancing(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long playoutStartSystemTimeMs) {
    }

    /**
     * Forward counterpart of the seek-back increment handler; ignored.
     */
    public static void onSeekForwardIncrementChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long seekForwardIncrementMs) {
    }

    /**
     * Deprecated; paired with onSeekProcessed below, and both are empty.
     */
    @Deprecated
    public static void onSeekStarted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onShuffleModeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
    }

    /**
     * Deprecated end-of-seek notice; empty.
     */
    @Deprecated
    public static void onSeekProcessed(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onSkipSilenceEnabledChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean skipSilenceEnabled) {
    }

    /**
     * A width or height of 0 passes through like any other size.
     */
    public static void onSurfaceSizeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int width, int height) {
    }

    public static void onTrackSelectionParametersChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, TrackSelectionParameters trackSelectionParameters) {
    }

    /**
     * The Tracks object is not examined.
     */
    public static void onTracksChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Tracks tracks) {
    }

    /**
     * Empty; takes the same MediaLoadData type as the downstream format handler.
     */
    public static void onUpstreamDiscarded(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    /**
     * The reason is ignored and no timeline is stored.
     */
    public static void onTimelineChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int reason) {
    }

    /**
     * Counters passed at video disable are ignored.
     */
    public static void onVideoDisabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void onVideoEnabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    /**
     * The video codec Exception ends here, like the audio one.
     */
    public static void onVideoCodecError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception videoCodecError) {
    }

    /**
     * Offset total and frame count are not averaged, so a frameCount of 0 triggers no division.
     */
    public static void onVideoFrameProcessingOffset(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
    }

    /**
     * Deprecated form without the DecoderReuseEvaluation of the current overload further down.
     */
    @Deprecated
    public static void onVideoInputFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format) {
    }

    /**
     * PairPredicate.invoke sends audio sink errors to a listener's own onAudioSinkError; this
     * static method drops them.
     */
    public static void onAudioSinkError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception audioSinkError) {
    }

    /**
     * Current VideoSize form; the four-value deprecated overload at the end of the class is empty
     * too.
     */
    public static void onVideoSizeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
    }

    /**
     * The float volume is not range-checked.
     */
    public static void onVolumeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, float volume) {
    }

    /**
     * Deprecated stateless form; the overload with an int state follows.
     */
    @Deprecated
    public static void onDrmSessionAcquired(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onDrmSessionAcquired(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int state) {
    }

    /**
     * The DRM key loaded, restored and removed notices that follow are all ignored.
     */
    public static void onDrmKeysLoaded(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onDrmKeysRestored(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onDrmKeysRemoved(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onAudioSessionIdChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int audioSessionId) {
    }

    /**
     * Deprecated raw List form of cues; MetadataOrCuesEvent calls the listener's List form for any
     * kind other than 0.
     */
    @Deprecated
    public static void onCues(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, List cues) {
    }

    /**
     * Current form; both time values are ignored.
     */
    public static void onVideoDecoderInitialized(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    /**
     * Deprecated form without initializedTimestampMs.
     */
    @Deprecated
    public static void onVideoDecoderInitialized(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName, long initializationDurationMs) {
    }

    public static void onVideoDecoderReleased(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName) {
    }

    /**
     * Deprecated track-type forms start here; the trackType int selects nothing, since each body
     * is empty.
     */
    @Deprecated
    public static void onDecoderDisabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
    }

    @Deprecated
    public static void onDecoderEnabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
    }

    @Deprecated
    public static void onDecoderInitialized(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
    }

    @Deprecated
    public static void onDecoderInputFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int trackType, Format format) {
    }

    /**
     * Current video format form; the evaluation may be null and is never read.
     */
    public static void onVideoInputFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    /**
     * Deprecated form; rotation and pixel aspect ratio are dropped.
     */
    @Deprecated
    public static void onVideoSizeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }
}
