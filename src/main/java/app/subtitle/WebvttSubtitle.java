/*
 * Answers subtitle queries over a fixed list of WebVTT cues. The constructor stores each cue's
 * start and end side by side in cueStartEndTimes, and a sorted copy of all those times in
 * sortedEventTimes. getCues scans the pairs to find the cues active at a time. The event-time
 * methods index into or binary-search the sorted copy.
 */
package app.subtitle;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class WebvttSubtitle implements Subtitle {
   public final long[] cueStartEndTimes;
   public final List<WebvttCueInfo> cueInfos;
   public final long[] sortedEventTimes;

   public WebvttSubtitle(ArrayList<WebvttCueInfo> list) {
      this.cueInfos = Collections.unmodifiableList(new ArrayList<>(list));
      // Cue i uses two slots: its start at 2i and its end at 2i+1.
      this.cueStartEndTimes = new long[list.size() * 2];

      for(int i = 0; i < list.size(); ++i) {
         WebvttCueInfo webvttCueInfo = (WebvttCueInfo)list.get(i);
         int i2 = i * 2;
         this.cueStartEndTimes[i2] = webvttCueInfo.startTimeUs;
         this.cueStartEndTimes[i2 + 1] = webvttCueInfo.endTimeUs;
      }

      // The sorted copy mixes starts and ends and keeps duplicates: cues [0,2] and [1,3] give
      // 0,1,2,3.
      this.sortedEventTimes = Arrays.copyOf(this.cueStartEndTimes, this.cueStartEndTimes.length);
      Arrays.sort(this.sortedEventTimes);
   }

   @Override
   public final List<Cue> getCues(long j) {
      List<Cue> list = new ArrayList<>();
      List<WebvttCueInfo> list2 = new ArrayList<>();

      for(int i = 0; i < this.cueInfos.size(); ++i) {
         long[] jArr = this.cueStartEndTimes;
         int i2 = i * 2;
         // The interval is half-open, so a cue shows from its start time but is gone at its end
         // time.
         if (jArr[i2] <= j && j < jArr[i2 + 1]) {
            WebvttCueInfo webvttCueInfo = (WebvttCueInfo)this.cueInfos.get(i);
            Cue cue = webvttCueInfo.cue;
            // -3.4028235E38F is -Float.MAX_VALUE, ExoPlayer's Cue.DIMEN_UNSET. Cues with no line
            // set are gathered here to be placed automatically.
            if (cue.line == -3.4028235E38F) {
               list2.add(webvttCueInfo);
            } else {
               list.add(cue);
            }
         }
      }

      // Collections.sort is stable, so unplaced cues with equal start times keep their list order.
      Collections.sort(list2, new WebvttCueStartTimeComparator());

      for(int i = 0; i < list2.size(); ++i) {
         // Line type 1 is line numbers, where negative lines count up from the bottom. The
         // earliest cue gets -1 and the next -2, so cues starting at 2 and 5 land on lines -1 and
         // -2.
         list.add(((WebvttCueInfo)list2.get(i)).cue.buildUpon().setLine((float)(-1 - i), 1).build());
      }

      return list;
   }

   @Override
   public final long getEventTime(int i) {
      Assertions.checkArgument(i >= 0);
      Assertions.checkArgument(i < this.sortedEventTimes.length);
      return this.sortedEventTimes[i];
   }

   @Override
   public final int getEventTimeCount() {
      return this.sortedEventTimes.length;
   }

   @Override
   public final int getNextEventTimeIndex(long j) {
      long[] jArr = this.sortedEventTimes;
      // With inclusive false, this finds the first time strictly after j. For times 0,1,2,3 and
      // j=1 it gives index 2; for j=3 it gives 4, which is reported as -1.
      int binarySearchCeil = Util.binarySearchCeil(jArr, j, false, false);
      return binarySearchCeil < jArr.length ? binarySearchCeil : -1;
   }
}
