package app.player;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.ColorInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import extractors.ExtractorsFactoryDefaults;
import predicates.FailableLongPredicateDefaults;

import org.apache.commons.lang3.function.FailableLongPredicate;

/**
 * Only fromBundle reads kind. The extractor, predicate and listener roles behave the same for
 * every kind.
 */
public final class FormatBundleCreator implements Bundleable.Creator, ListenerSet.Event, ExtractorsFactory, FailableLongPredicate {
    public final int kind;

    public FormatBundleCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final FailableLongPredicate and(FailableLongPredicate other) {
        return FailableLongPredicateDefaults.and(this, other);
    }

    @Override
    public final Extractor[] createExtractors() {
        // Returns a new FlacExtractor on every call.
        return new Extractor[]{new FlacExtractor()};
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    @Override
    public final FailableLongPredicate negate() {
        return FailableLongPredicateDefaults.negate(this);
    }

    @Override
    public final FailableLongPredicate or(FailableLongPredicate other) {
        return FailableLongPredicateDefaults.or(this, other);
    }

    @Override
    public final boolean test(long value) {
        // Always true for any value, so and, or and negate combine around a constant true.
        return true;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Kind 0 gives an ExoPlaybackException and kind 2 a Format. Every other kind, including 1,
        // gives TrackSelectionParameters.
        switch (this.kind) {
            case 0:
                return new ExoPlaybackException(bundle);
            case 2: {
                int noValue = Format.NO_VALUE;
                Format.Builder builder = new Format.Builder();
                // Must run before the getParcelable reads below, so that Metadata and DrmInitData
                // unparcel with the right class loader.
                BundleableUtil.ensureClassLoader(bundle);
                String id = bundle.getString(Format.d);
                Format defaults = Format.c;
                // Absent string keys return null and fall back to the field from Format.c. Int,
                // long and float keys pass that field as getX's default.
                builder.setId(id == null ? defaults.id : id);
                String label = bundle.getString(Format.e_3);
                builder.setLabel(label == null ? defaults.label : label);
                String language = bundle.getString(Format.f);
                builder.setLanguage(language == null ? defaults.language : language)
                        .setSelectionFlags(bundle.getInt(Format.g, defaults.selectionFlags))
                        .setRoleFlags(bundle.getInt(Format.h, defaults.roleFlags))
                        .setAverageBitrate(bundle.getInt(Format.i, defaults.averageBitrate))
                        .setPeakBitrate(bundle.getInt(Format.j, defaults.peakBitrate));
                String codecs = bundle.getString(Format.k);
                builder.setCodecs(codecs == null ? defaults.codecs : codecs);
                // A missing Metadata entry falls back to the default Format's metadata.
                Metadata metadata = (Metadata) bundle.getParcelable(Format.l);
                builder.setMetadata(metadata == null ? defaults.metadata : metadata);
                String containerMimeType = bundle.getString(Format.m);
                builder.setContainerMimeType(containerMimeType == null ? defaults.containerMimeType : containerMimeType);
                String sampleMimeType = bundle.getString(Format.n);
                builder.setSampleMimeType(sampleMimeType == null ? defaults.sampleMimeType : sampleMimeType)
                        .setMaxInputSize(bundle.getInt(Format.o, defaults.maxInputSize));
                // Initialization data is stored under consecutive indexed keys until the first missing one.
                List<byte[]> initializationData = new ArrayList<>();
                int index = 0;
                // Stops at the first gap, so keys 0, 1 and 3 yield only two entries and index 3 is
                // never read.
                while (true) {
                    byte[] data = bundle.getByteArray(Format.a(index));
                    if (data == null) {
                        break;
                    }
                    initializationData.add(data);
                    index++;
                }
                // DrmInitData and projection data have no fallback; they stay null when their key
                // is absent.
                builder.setInitializationData(initializationData)
                        .setDrmInitData((DrmInitData) bundle.getParcelable(Format.q))
                        .setSubsampleOffsetUs(bundle.getLong(Format.r, defaults.subsampleOffsetUs))
                        .setWidth(bundle.getInt(Format.s, defaults.width))
                        .setHeight(bundle.getInt(Format.t, defaults.height))
                        .setFrameRate(bundle.getFloat(Format.u, defaults.frameRate))
                        .setRotationDegrees(bundle.getInt(Format.v, defaults.rotationDegrees))
                        .setPixelWidthHeightRatio(bundle.getFloat(Format.w, defaults.pixelWidthHeightRatio))
                        .setProjectionData(bundle.getByteArray(Format.x))
                        .setStereoMode(bundle.getInt(Format.y, defaults.stereoMode));
                // ColorInfo is set only when its nested bundle exists; otherwise the builder keeps
                // its own value.
                Bundle colorInfoBundle = bundle.getBundle(Format.z);
                if (colorInfoBundle != null) {
                    builder.setColorInfo(ColorInfo.CREATOR.fromBundle(colorInfoBundle));
                }
                builder.setChannelCount(bundle.getInt(Format.A, defaults.channelCount))
                        .setSampleRate(bundle.getInt(Format.B, defaults.sampleRate))
                        .setPcmEncoding(bundle.getInt(Format.C_2, defaults.pcmEncoding))
                        .setEncoderDelay(bundle.getInt(Format.D, defaults.encoderDelay))
                        .setEncoderPadding(bundle.getInt(Format.E, defaults.encoderPadding))
                        .setAccessibilityChannel(bundle.getInt(Format.F, defaults.accessibilityChannel))
                        .setTileCountHorizontal(bundle.getInt(Format.H, defaults.tileCountHorizontal))
                        .setTileCountVertical(bundle.getInt(Format.I, defaults.tileCountVertical))
                        .setCryptoType(bundle.getInt(Format.G, defaults.cryptoType));
                return builder.build();
            }
            default:
                return TrackSelectionParameters.fromBundle(bundle);
        }
    }

    /**
     * Always reports the same error: an unexpected-error ExoPlaybackException wrapping an
     * ExoTimeoutException, with code 1003, PlaybackException's timeout code.
     */
    @Override
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        // Value unused; the read triggers class initialization.
        int ignored = com.google.android.exoplayer2.a_2.x0;
        listener.onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
    }
}
