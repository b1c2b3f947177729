/*
 * Holds the inputs that image decoding uses: a query, the header parsers, a byte-array pool and a
 * content resolver. Each is kept exactly as passed in.
 */
package app.image;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

public final class ImageDecodeContext {
  public final ImageQuery query;
  public final List<ImageHeaderParser> parsers;
  public final ArrayPool arrayPool;
  public final ContentResolver contentResolver;

  // Created once when the class loads; the instance is not kept.
  static {
    new ImageFileService();
  }

  /**
   * The parameter order differs from the field order: parsers come first here and query second.
   */
  public ImageDecodeContext(
      List<ImageHeaderParser> parsers,
      ImageQuery query,
      ArrayPool arrayPool,
      ContentResolver contentResolver
  ) {
    this.query = query;
    this.arrayPool = arrayPool;
    this.contentResolver = contentResolver;
    this.parsers = parsers;
  }
}
