/*
 * Sorts TrackSelectionView.TrackInfo items by passing their format fields to the wrapped
 * comparator, so any ordering of formats can order track items.
 */
package app.playback;

import com.obneto.app.TrackSelectionView;

import java.util.Comparator;

public final class TrackItemComparator implements Comparator {
    public final Comparator delegate;

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparator delegate = this.delegate;
        // Elements of any other type make these casts throw ClassCastException.
        TrackSelectionView.TrackInfo trackItem1 = (TrackSelectionView.TrackInfo) obj;
        TrackSelectionView.TrackInfo trackItem2 = (TrackSelectionView.TrackInfo) obj2;
        return delegate.compare(trackItem1.format, trackItem2.format);
    }

    public TrackItemComparator(Comparator delegate) {
        this.delegate = delegate;
    }
}
