// Stand-in for Glide's recyclable buffered stream (Glide is not served by Maven Central): a
// buffered stream with mark and reset whose buffer comes from a BufferPool and goes back on close.
package app.imaging;

import app.pool.BufferPool;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BufferedMarkStream extends BufferedInputStream {
  private final BufferPool pool;

  public BufferedMarkStream(InputStream in, BufferPool pool) {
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
