package app.player;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.Consumer;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableDoubleToIntFunction;
import org.apache.commons.lang3.function.FailableLongToIntFunction;

/**
 * kind is not read. Both applyAsInt overloads and fromBundle behave the same for every kind.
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
        // Absent keys give null fields, so an empty bundle yields metadata with all three fields null.
        return MediaItem.RequestMetadata.CREATOR.fromBundle(bundle);
    }

    @Override
    public void accept(Object obj) {
        // The argument is treated as a Throwable, and Functions.rethrow always throws it, so accept
        // never returns normally.
        switch (this.kind) {
            default:
                Functions.rethrow((Throwable) obj);
                return;
        }
    }
}
