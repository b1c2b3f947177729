/*
 * Implements several player callback interfaces in one class. Only fromBundle reads kind. The
 * cache key, extractor, long-to-double and DRM callbacks behave the same for every kind.
 */
package app.player;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.Consumer;

import org.apache.commons.lang3.function.FailableLongToDoubleFunction;

public final class MatroskaExtractorFactory implements Bundleable.Creator, Consumer, ExtractorsFactory, CacheKeyFactory, FailableLongToDoubleFunction {
    public final int kind;

    public MatroskaExtractorFactory(int kind) {
        this.kind = kind;
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        // An explicit key in the DataSpec wins. Without one the URI string is the key, so two
        // specs with the same URI and no key map to the same cache entry.
        String key = dataSpec.key;
        return key != null ? key : dataSpec.uri.toString();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Each call returns a new one-element array holding a new MatroskaExtractor.
        return new Extractor[]{new MatroskaExtractor()};
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 0 restores a MediaItem.LiveConfiguration, and any other value restores
        // AudioAttributes.
        switch (this.kind) {
            case 0:
                return MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);
            default:
                // An absent key keeps the builder's default.
                return AudioAttributes.CREATOR.fromBundle(bundle);
        }
    }

    @Override // org.apache.commons.lang3.function.FailableLongToDoubleFunction
    public final double applyAsDouble(long value) {
        // Returns 0.0 for every input.
        return 0.0d;
    }

    /**
     * The argument must be a DrmSessionEventListener.EventDispatcher, otherwise the cast throws
     * ClassCastException. On success drmKeysRemoved is reported through it.
     */
    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
    }
}
