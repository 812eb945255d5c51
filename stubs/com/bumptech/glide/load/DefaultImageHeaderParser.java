// Stand-in for Glide's default header parser (Glide is not served by Maven Central): the type from
// the magic bytes, the orientation from the framework's ExifInterface.
package com.bumptech.glide.load;

import android.media.ExifInterface;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class DefaultImageHeaderParser implements ImageHeaderParser {

  @Override
  public ImageType getType(InputStream is) throws IOException {
    return typeOf(is.readNBytes(12));
  }

  @Override
  public ImageType getType(ByteBuffer buffer) {
    byte[] head = new byte[Math.min(12, buffer.remaining())];
    buffer.get(head);
    return typeOf(head);
  }

  @Override
  public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
    return new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
  }

  /**
   * Every PNG and WebP comes out as plain PNG or WEBP here, while Glide also reports PNG_A, WEBP_A
   * and ANIMATED_WEBP from further header bytes.
   */
  private static ImageType typeOf(byte[] head) {
    String ascii = new String(head, StandardCharsets.ISO_8859_1);
    if (ascii.startsWith("\u00FF\u00D8\u00FF")) {
      return ImageType.JPEG;
    } else if (ascii.startsWith("\u0089PNG")) {
      return ImageType.PNG;
    } else if (ascii.startsWith("GIF8")) {
      return ImageType.GIF;
    } else if (ascii.startsWith("RIFF") && ascii.startsWith("WEBP", 8)) {
      return ImageType.WEBP;
    }
    return ImageType.UNKNOWN;
  }
}
