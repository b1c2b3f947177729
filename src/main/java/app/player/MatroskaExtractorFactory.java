package app.player;

import android.net.Uri;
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

import java.util.Map;

import extractors.ExtractorsFactoryDefaults;

import org.apache.commons.lang3.function.FailableLongToDoubleFunction;

/**
 * Several unrelated roles share one class. Only fromBundle reads kind; every other method ignores
 * it.
 */
public final class MatroskaExtractorFactory implements Bundleable.Creator, Consumer, ExtractorsFactory, CacheKeyFactory, FailableLongToDoubleFunction {
    public final int kind;

    public MatroskaExtractorFactory(int kind) {
        this.kind = kind;
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        // Without an explicit key the URI string is used. Requests for the same URI without keys
        // therefore share a cache entry.
        String key = dataSpec.key;
        return key != null ? key : dataSpec.uri.toString();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Returns a new MatroskaExtractor on every call; instances are never shared between calls.
        return new Extractor[]{new MatroskaExtractor()};
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The URI and header map are handed to the shared default for this overload.
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 0 restores a LiveConfiguration; every other kind restores AudioAttributes.
        switch (this.kind) {
            case 0:
                MediaItem.LiveConfiguration unset = MediaItem.LiveConfiguration.UNSET;
                // Each missing key falls back to the matching UNSET field, so an empty bundle
                // yields UNSET values.
                return new MediaItem.LiveConfiguration(bundle.getLong(MediaItem.LiveConfiguration.a, unset.targetOffsetMs), bundle.getLong(MediaItem.LiveConfiguration.c, unset.minOffsetMs), bundle.getLong(MediaItem.LiveConfiguration.d, unset.maxOffsetMs), bundle.getFloat(MediaItem.LiveConfiguration.e, unset.minPlaybackSpeed), bundle.getFloat(MediaItem.LiveConfiguration.f, unset.maxPlaybackSpeed));
            default:
                AudioAttributes defaults = AudioAttributes.DEFAULT;
                AudioAttributes.Builder builder = new AudioAttributes.Builder();
                String contentTypeKey = AudioAttributes.c;
                // Checked with containsKey because getInt returns 0 for an absent key. That would
                // overwrite the builder's default instead of keeping it.
                if (bundle.containsKey(contentTypeKey)) {
                    builder.setContentType(bundle.getInt(contentTypeKey));
                }
                String flagsKey = AudioAttributes.d;
                if (bundle.containsKey(flagsKey)) {
                    builder.setFlags(bundle.getInt(flagsKey));
                }
                String usageKey = AudioAttributes.e;
                if (bundle.containsKey(usageKey)) {
                    builder.setUsage(bundle.getInt(usageKey));
                }
                String capturePolicyKey = AudioAttributes.f;
                if (bundle.containsKey(capturePolicyKey)) {
                    builder.setAllowedCapturePolicy(bundle.getInt(capturePolicyKey));
                }
                String spatializationKey = AudioAttributes.g;
                if (bundle.containsKey(spatializationKey)) {
                    builder.setSpatializationBehavior(bundle.getInt(spatializationKey));
                }
                return builder.build();
        }
    }

    @Override // org.apache.commons.lang3.function.FailableLongToDoubleFunction
    public final double applyAsDouble(long value) {
        // Always 0, whatever the input.
        return 0.0d;
    }

    /**
     * Ignores kind; the argument must be a DrmSessionEventListener.EventDispatcher.
     */
    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
    }
}
