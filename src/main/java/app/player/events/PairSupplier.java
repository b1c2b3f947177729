/*
 * Gives one pair of objects three meanings: as a listener-set event it reports a downstream format
 * change, as a failable supplier it applies the function in first to second, and as a long
 * predicate it ORs two long predicates. Only the interface a caller uses decides how first and
 * second are cast, so a mismatched pair fails with ClassCastException when called, not when built.
 */
package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableLongPredicate;

// Pair of values shared by several callbacks; each use casts them to what it needs.
public final class PairSupplier implements ListenerSet.Event, Functions.FailableSupplier, FailableLongPredicate {
    public final Object first;
    public final Object second;

    public PairSupplier(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
        MediaLoadData mediaLoadData = (MediaLoadData) this.second;
        ((AnalyticsListener) listener).onDownstreamFormatChanged(eventTime, mediaLoadData);
    }

    @Override // org.apache.commons.lang3.Functions.FailableSupplier
    public final Object get() throws Throwable {
        // Returns whatever the function yields for second; a Throwable raised inside passes up
        // through the throws clause.
        return ((Functions.FailableFunction) this.first).apply(this.second);
    }

    @Override // org.apache.commons.lang3.function.FailableLongPredicate
    public final boolean test(long value) throws Throwable {
        FailableLongPredicate first = (FailableLongPredicate) this.first;
        FailableLongPredicate second = (FailableLongPredicate) this.second;
        return first.test(value) || second.test(value);
    }

    /**
     * and, negate and or only defer to the interface defaults, which combine through this object's
     * own OR test.
     */
    @Override // org.apache.commons.lang3.function.FailableLongPredicate
    public final FailableLongPredicate and(FailableLongPredicate other) {
        return FailableLongPredicate.super.and(other);
    }

    @Override // org.apache.commons.lang3.function.FailableLongPredicate
    public final FailableLongPredicate negate() {
        return FailableLongPredicate.super.negate();
    }

    @Override // org.apache.commons.lang3.function.FailableLongPredicate
    public final FailableLongPredicate or(FailableLongPredicate other) {
        return FailableLongPredicate.super.or(other);
    }
}
