/*
 * Holds audio format values: channel count, sample rate, bytes per frame, a bitrate and codec
 * data.
 */
package app.media;

public final class AudioFormatInfo {
  public final int channels;
  public final int sampleRate;
  public final int frameSize;
  public final int bitrate;
  /**
   * The array is kept as passed in, not copied.
   */
  public final byte[] codecData;

  public AudioFormatInfo(int sync, int channels, int sampleRate, int frameSize,
                         int bitrate, byte[] codecData) {
    this.channels = channels;
    this.sampleRate = sampleRate;
    this.frameSize = frameSize;
    this.bitrate = bitrate;
    this.codecData = codecData;
  }
}
