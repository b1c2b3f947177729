/*
 * Passes two platform calls through unchanged: it routes an AudioTrack to a preferred output
 * device, and it sets the large icon of a big-picture notification style.
 */
package app.audio;

import android.app.Notification;
import android.graphics.drawable.Icon;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public final class PlatformApi {
  public static void setPreferredDevice(AudioTrack track, AudioDeviceInfo deviceInfo) {
    track.setPreferredDevice(deviceInfo);
  }

  public static void setLargeIcon(
      Notification.BigPictureStyle bigPictureStyle, Icon largeIcon) {
    bigPictureStyle.bigLargeIcon(largeIcon);
  }
}
