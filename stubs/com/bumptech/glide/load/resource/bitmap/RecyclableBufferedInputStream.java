// Stand-in for Glide's recyclable buffered stream (Glide is not served by Maven Central): a
// buffered stream with mark and reset whose buffer comes from a ArrayPool and goes back on close.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Has no fixMarkLimits or release; Glide's release returns the buffer to the pool without closing.
 */
public final class RecyclableBufferedInputStream extends BufferedInputStream {
  private final ArrayPool pool;

  public RecyclableBufferedInputStream(InputStream in, ArrayPool pool) {
    super(in, 1);
    this.pool = pool;
    this.buf = pool.get(64 * 1024);
  }

  @Override
  public void close() throws IOException {
    byte[] array = buf;
    super.close();
    if (array != null) {
      pool.put(array);
    }
  }
}
