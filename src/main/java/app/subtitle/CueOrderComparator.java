/*
 * Orders WebvttCueParser.a_2 items ascending by the int b of their a field; Integer.compare avoids
 * the overflow a subtraction could hit.
 */
package app.subtitle;

import com.google.android.exoplayer2.text.webvtt.WebvttCueParser;

import java.util.Comparator;

public final class CueOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        WebvttCueParser.a_2 first = (WebvttCueParser.a_2) obj;
        WebvttCueParser.a_2 second = (WebvttCueParser.a_2) obj2;
        return Integer.compare(first.a.b, second.a.b);
    }
}
