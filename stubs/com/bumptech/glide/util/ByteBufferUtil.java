// Stand-in for Glide's buffer helper (Glide is not served by Maven Central).
package com.bumptech.glide.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferUtil {
  private ByteBufferUtil() {
  }

  /** Sets the position back to 0, through Buffer so that it links on every Java version. */
  public static void rewind(ByteBuffer buffer) {
    ((Buffer) buffer).rewind();
  }
}
