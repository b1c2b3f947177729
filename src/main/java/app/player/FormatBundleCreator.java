/*
 * Implements several player callback interfaces in one class. Only fromBundle reads kind, and kind
 * picks which Bundleable type to restore. Every other method behaves the same for any kind.
 */
package app.player;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.ListenerSet;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class FormatBundleCreator implements Bundleable.Creator, ListenerSet.Event, ExtractorsFactory, FailableLongPredicate {
    public final int kind;

    public FormatBundleCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Extractor[] createExtractors() {
        // Each call returns a new one-element array holding a new FlacExtractor.
        return new Extractor[]{new FlacExtractor()};
    }

    @Override
    public final boolean test(long value) {
        // Accepts every value.
        return true;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Kind 0 restores an ExoPlaybackException and kind 2 a Format. Any other value, including
        // 1, falls to the default branch and restores TrackSelectionParameters.
        switch (this.kind) {
            case 0:
                return ExoPlaybackException.CREATOR.fromBundle(bundle);
            case 2:
                // Absent keys fall back to the default Format's fields.
                return Format.CREATOR.fromBundle(bundle);
            default:
                return TrackSelectionParameters.fromBundle(bundle);
        }
    }

    @Override
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        // Each listener gets its own new exception, an unexpected-error ExoPlaybackException with
        // error code 1003 that wraps an ExoTimeoutException built with argument 1.
        listener.onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
    }
}
