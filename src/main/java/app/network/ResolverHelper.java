/*
 * Identity resolution: returns the given URI unchanged and never calls the resolver.
 */
package app.network;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;

public final class ResolverHelper {
  public static Uri resolveUri(ResolvingDataSource.Resolver resolver, Uri uri) {
    return uri;
  }
}
