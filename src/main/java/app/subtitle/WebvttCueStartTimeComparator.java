/*
 * Orders WebvttCueInfo items by start time, earliest first; Long.compare avoids the overflow a
 * subtraction of two longs could hit.
 */
package app.subtitle;

import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;

import java.util.Comparator;

public final class WebvttCueStartTimeComparator implements Comparator<WebvttCueInfo> {
   @Override
   public final int compare(WebvttCueInfo webvttCueInfo, WebvttCueInfo webvttCueInfo2) {
      return Long.compare(webvttCueInfo.startTimeUs, webvttCueInfo2.startTimeUs);
   }
}
