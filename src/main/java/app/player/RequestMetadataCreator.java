package app.player;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.util.Consumer;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableDoubleToIntFunction;
import org.apache.commons.lang3.function.FailableLongToIntFunction;

/**
 * Only accept reads kind. Both applyAsInt overloads and fromBundle behave the same for every kind.
 */
public final class RequestMetadataCreator implements Bundleable.Creator, Consumer, Functions.FailableConsumer, FailableDoubleToIntFunction, FailableLongToIntFunction {
    public final int kind;

    public RequestMetadataCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Always 0, whatever the input.
     */
    @Override
    public final int applyAsInt(double value) {
        return 0;
    }

    @Override
    public final int applyAsInt(long value) {
        return 0;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        MediaItem.RequestMetadata empty = MediaItem.RequestMetadata.EMPTY;
        // getParcelable, getString and getBundle return null for absent keys, so an empty bundle
        // yields metadata with all three fields null.
        return new MediaItem.RequestMetadata.Builder().setMediaUri((Uri) bundle.getParcelable(MediaItem.RequestMetadata.a)).setSearchQuery(bundle.getString(MediaItem.RequestMetadata.c)).setExtras(bundle.getBundle(MediaItem.RequestMetadata.d)).build();
    }

    @Override
    public void accept(Object obj) {
        // Kind 2 calls release on the argument's b field. Every other kind treats the argument as
        // a Throwable, and Functions.rethrow always throws it, so accept never returns normally.
        switch (this.kind) {
            case 2:
                ((SampleQueue.b_2) obj).b.release();
                return;
            default:
                Functions.rethrow((Throwable) obj);
                return;
        }
    }
}
