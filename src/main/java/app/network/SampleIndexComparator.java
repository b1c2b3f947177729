package app.network;

import com.google.android.exoplayer2.upstream.SlidingPercentile;
import com.obneto.app.tools.StageTool;

import java.util.Comparator;

/**
 * Mode 0 orders SlidingPercentile samples by index. Any other mode orders stage entries by stage
 * index.
 */
public final class SampleIndexComparator implements Comparator {
  public final int mode;

  public SampleIndexComparator(int i) {
    this.mode = i;
  }

  @Override
  public int compare(Object o, Object o2) {
    // Both arguments must match the mode's type, or the cast throws.
    switch (mode) {
      case 0: {
        SlidingPercentile.Sample sample = (SlidingPercentile.Sample) o;
        SlidingPercentile.Sample sample2 = (SlidingPercentile.Sample) o2;
        return sample.index - sample2.index;
      }
      default: {
        StageTool.StageEntry stageEntry = (StageTool.StageEntry) o;
        StageTool.StageEntry stageEntry2 = (StageTool.StageEntry) o2;
        return stageEntry.stage.index() - stageEntry2.stage.index();
      }
    }
  }
}
