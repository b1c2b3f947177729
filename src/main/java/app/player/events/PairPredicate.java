/*
 * Gives one pair of objects three meanings: as a listener-set event it reports an audio sink
 * error, as a boolean supplier it tests second with the predicate in first, and as a long
 * predicate it ANDs two long predicates. Only the interface a caller uses decides how first and
 * second are cast, so a mismatched pair fails with ClassCastException when called, not when built.
 */
package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailablePredicate;

// Pair of values shared by several callbacks; each use casts them to what it needs.
public final class PairPredicate implements ListenerSet.Event, FailableBooleanSupplier, FailableLongPredicate {
    public final Object first;
    public final Object second;

    public PairPredicate(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
        Exception fault = (Exception) this.second;
        ((AnalyticsListener) listener).onAudioSinkError(eventTime, fault);
    }

    @Override // org.apache.commons.lang3.function.FailableBooleanSupplier
    public final boolean getAsBoolean() throws Throwable {
        // first must be a FailablePredicate; any Throwable from its test passes straight to the
        // caller.
        return ((FailablePredicate) this.first).test(this.second);
    }

    @Override // org.apache.commons.lang3.function.FailableLongPredicate
    public final boolean test(long value) throws Throwable {
        FailableLongPredicate first = (FailableLongPredicate) this.first;
        FailableLongPredicate second = (FailableLongPredicate) this.second;
        return first.test(value) && second.test(value);
    }

    /**
     * and, negate and or only defer to the interface defaults, which combine through this object's
     * own AND test.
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
