package app.network;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/**
 * The policy and the value passed in are never read.
 */
public final class LoadErrorHelper {
  // Nothing to do by default.
  public static void ignoreLoadError(LoadErrorHandlingPolicy policy, long j) {
  }
}
