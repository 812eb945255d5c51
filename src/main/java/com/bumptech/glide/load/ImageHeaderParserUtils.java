/*
 * Asks a list of image header parsers, in order, for an image type or an orientation and returns
 * the first real answer. The stream versions mark the stream once, wrapping it first if needed,
 * and reset it after every parser so each parser and finally the caller see the same starting
 * bytes; the buffer version rewinds instead. Checked stream exceptions pass through rethrow
 * unchanged.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {

  /**
   * Returns the first type a parser reports other than UNKNOWN, so list order sets priority. A
   * null stream gives UNKNOWN.
   */
  public static ImageHeaderParser.ImageType getType(ArrayPool arrayPool,
      InputStream is,
      List<ImageHeaderParser> parsers) {
    // Everything thrown in here, including an IOException from reset or from a parser, leaves
    // through rethrow as the same object.
    try {
      if (is == null) {
        return ImageHeaderParser.ImageType.UNKNOWN;
      }

      // Rewinding between parsers needs mark/reset, so streams without it are wrapped.
      if (!is.markSupported()) {
        is = new RecyclableBufferedInputStream(is, arrayPool);
      }
      // Mark the current position and increase the read limit to our max size such that we can
      // reset later no matter what position other parsers leave us in.
      is.mark(5242880);
      // An empty parser list skips the loop and returns UNKNOWN without reading a byte.
      for (ImageHeaderParser parser : parsers) {
        try {
          ImageHeaderParser.ImageType type = parser.getType(is);
          if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type;
          }
        } finally {
          // Rewinds even when a parser throws, so the next parser and the caller start from the
          // marked position.
          is.reset();
        }
      }
      return ImageHeaderParser.ImageType.UNKNOWN;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Same first-match rule on a buffer, which is rewound after every parser, including on
   * exception.
   */
  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
      ByteBuffer buffer) {
    // Unlike the stream versions, no mark is taken and no rethrow is needed; a parser's exception
    // escapes after the rewind in finally.
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    for (ImageHeaderParser parser : parsers) {
      try {
        ImageHeaderParser.ImageType imageType = parser.getType(buffer);
        if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
          return imageType;
        }
      } finally {
        ByteBufferUtil.rewind(buffer);
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Same scheme for orientation. -1 means no parser found one, and it is also returned for a null
   * stream.
   */
  public static int getOrientation(ArrayPool arrayPool, InputStream is,
      List<ImageHeaderParser> parsers) {
    try {
      if (is == null) {
        return -1;
      }

      if (!is.markSupported()) {
        is = new RecyclableBufferedInputStream(is, arrayPool);
      }
      // Mark the current position and increase the read limit to our max size such that we can
      // reset later no matter what position other parsers leave us in.
      is.mark(5242880);
      for (ImageHeaderParser parser : parsers) {
        // Declared outside the try so the value can be tested after the finally block has reset
        // the stream.
        int orientation;
        try {
          orientation = parser.getOrientation(is, arrayPool);
        } finally {
          is.reset();
        }
        // -1 means this parser found none, so the next one is asked.
        if (orientation != -1) {
          return orientation;
        }
      }

      // Also reached with an empty parser list.
      return -1;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions from the streams without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable escapes unchanged. The return type lets
    // callers write throw rethrow(...).
    throw (T) thrown;
  }

}
