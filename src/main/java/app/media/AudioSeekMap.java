/*
 * Seek map for audio stored as fixed-size frames placed back to back from dataOffset. The frame
 * count and duration are fixed at construction. A seek maps a time to a frame index, clamps it to
 * the valid frames and turns it into a byte position.
 */
package app.media;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

public final class AudioSeekMap implements SeekMap {
  public final AudioFormatInfo format;
  public final int bitrate;
  public final long dataOffset;
  public final long frameCount;
  public final long durationUs;

  public AudioSeekMap(AudioFormatInfo format, int bitrate, long dataOffset, long dataEnd) {
    this.format = format;
    this.bitrate = bitrate;
    this.dataOffset = dataOffset;
    // Integer division drops a trailing partial frame; for example, 1001 bytes at 4 bytes per
    // frame gives 250 frames.
    this.frameCount = (dataEnd - dataOffset) / format.frameSize;
    this.durationUs = frameToTimeUs(frameCount);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    // With sampleRate 8000 and bitrate 1, a request for 12500 µs gives frame 100. The result is
    // then clamped to the range 0 to frameCount - 1.
    long targetFrame = Util.constrainValue(
        (timeUs * format.sampleRate) / ((long) bitrate * 1000000L), 0, frameCount - 1);

    long position = dataOffset + targetFrame * format.frameSize;
    long positionUs = frameToTimeUs(targetFrame);
    SeekPoint seekPoint = new SeekPoint(positionUs, position);

    // One point is enough when it lands at or after the requested time, or when no later frame
    // exists. Otherwise the following frame is added, giving two points that bracket the request.
    if (positionUs >= timeUs || targetFrame == frameCount - 1) {
      return new SeekPoints(seekPoint);
    }

    targetFrame++;
    long secondPosition = dataOffset + targetFrame * format.frameSize;
    long secondPositionUs = frameToTimeUs(targetFrame);
    return new SeekPoints(seekPoint, new SeekPoint(secondPositionUs, secondPosition));
  }

  public long frameToTimeUs(long frame) {
    // Computes frame * bitrate * 1000000 / sampleRate; for example, frame 100 with bitrate 1 and
    // sampleRate 8000 gives 12500 µs.
    return Util.scaleLargeTimestamp(frame * bitrate, 1000000L, format.sampleRate);
  }
}
