/*
 * A Subtitle with a single event at time 0. Its fixed cue list is shown from 0 onward and nothing
 * is shown before 0.
 */
package app.subtitle;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StaticCueSubtitle implements Subtitle {
   public final List<Cue> cues;

   public StaticCueSubtitle(ArrayList<Cue> cues) {
      // This is an unmodifiable view, not a copy, so later changes to the passed ArrayList still
      // show through.
      this.cues = Collections.unmodifiableList(cues);
   }

   @Override
   public final List<Cue> getCues(long timeUs) {
      return timeUs >= 0L ? this.cues : Collections.<Cue>emptyList();
   }

   @Override
   public final long getEventTime(int i) {
      // The only valid index is 0, the single event.
      Assertions.checkArgument(i == 0);
      return 0L;
   }

   @Override
   public final int getEventTimeCount() {
      return 1;
   }

   @Override
   public final int getNextEventTimeIndex(long l) {
      // A negative time points to the event at 0. Any later time has no next event, which -1
      // signals.
      return l < 0L ? 0 : -1;
   }
}
