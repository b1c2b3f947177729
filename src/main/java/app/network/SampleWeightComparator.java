/*
 * Orders SlidingPercentile samples ascending by value. Float.compare also gives NaN and signed
 * zeros a consistent position.
 */
package app.network;

import com.google.android.exoplayer2.upstream.SlidingPercentile;

import java.util.Comparator;

public final class SampleWeightComparator implements Comparator {
  @Override
  public int compare(Object obj, Object obj2) {
    SlidingPercentile.Sample sample = (SlidingPercentile.Sample) obj;
    SlidingPercentile.Sample sample2 = (SlidingPercentile.Sample) obj2;
    return Float.compare(sample.value, sample2.value);
  }
}
