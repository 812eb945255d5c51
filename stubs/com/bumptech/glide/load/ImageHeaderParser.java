// Stand-in for Glide's ImageHeaderParser interface (Glide is not served by Maven Central).
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {

  /**
   * Glide's enum also has PNG_A, WEBP_A and ANIMATED_WEBP, missing here.
   */
  enum ImageType { GIF, JPEG, PNG, WEBP, UNKNOWN }

  /** The type of the image at the stream's position. */
  ImageType getType(InputStream is) throws IOException;

  /** The type of the image at the buffer's position. */
  ImageType getType(ByteBuffer buffer);

  /** The EXIF orientation of the image at the stream's position, or -1 when it has none. */
  int getOrientation(InputStream is, ArrayPool pool) throws IOException;
}
