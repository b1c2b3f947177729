/*
 * Adapts two untyped objects to two callback roles, and the role depends on what the caller
 * passed. As a stream click, param1 must be a VideoDetailsActivity and param2 a LoadingDialog, and
 * a click opens the player on that activity's video. As a double predicate, both objects must be
 * FailableDoublePredicate instances.
 */
package app.callbacks;

import com.obneto.app.LoadingDialog;
import com.obneto.app.Util;
import com.obneto.app.activity.VideoDetailsActivity;
import com.obneto.app.adapters.StreamAdapter;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class ClickPredicate implements StreamAdapter.Click, FailableDoublePredicate {
    @Override
    public void listen(int pos, int epnum) {
        Util.playerOpen((VideoDetailsActivity) param1,
                ((VideoDetailsActivity) param1).video,
                pos,epnum,
                ((LoadingDialog) param2));
    }

    @Override
    public boolean test(double value) throws Throwable {
        // This is a short-circuit AND, so param2 is tested only when param1 returns true. A wrong
        // argument type fails here with a ClassCastException.
        return ((FailableDoublePredicate) param1).test(value) && ((FailableDoublePredicate) param2).test(value);
    }
    public final Object param1;
    public final Object param2;
    public ClickPredicate(
            Object param1,
            Object param2
    ) {
        this.param1=param1;
        this.param2=param2;
    }
}
