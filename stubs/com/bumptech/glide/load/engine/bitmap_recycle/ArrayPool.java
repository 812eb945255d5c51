// Stand-in for Glide's byte array pool (Glide is not served by Maven Central): keeps released
// arrays for reuse.
package com.bumptech.glide.load.engine.bitmap_recycle;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class ArrayPool {
  private final ArrayDeque<byte[]> free = new ArrayDeque<>();

  /** A released array of at least size bytes, or a new one. */
  public synchronized byte[] get(int size) {
    for (Iterator<byte[]> it = free.iterator(); it.hasNext(); ) {
      byte[] array = it.next();
      if (array.length >= size) {
        it.remove();
        return array;
      }
    }
    return new byte[size];
  }

  /**
   * Keeps every array with no size limit, unlike Glide's LruArrayPool, which evicts.
   */
  public synchronized void put(byte[] array) {
    free.push(array);
  }
}
