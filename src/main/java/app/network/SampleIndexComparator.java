/*
 * Sorts StageTool stage entries in ascending order. Arguments that are not StageEntry objects fail
 * the cast with ClassCastException.
 */
package app.network;

import com.obneto.app.tools.StageTool;

import java.util.Comparator;

/**
 * Orders stage entries by stage index; mode is not read.
 */
public final class SampleIndexComparator implements Comparator {
  public final int mode;

  public SampleIndexComparator(int i) {
    this.mode = i;
  }

  @Override
  public int compare(Object o, Object o2) {
    switch (mode) {
      default: {
        StageTool.StageEntry stageEntry = (StageTool.StageEntry) o;
        StageTool.StageEntry stageEntry2 = (StageTool.StageEntry) o2;
        // The difference orders the entries; for example, indices 2 and 5 give -3, so the first
        // entry sorts earlier.
        return stageEntry.stage.index() - stageEntry2.stage.index();
      }
    }
  }
}
