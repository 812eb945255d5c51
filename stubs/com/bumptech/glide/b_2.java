// Stand-in for Glide (not served by Maven Central): holds what every load shares, the byte array
// pool and the header parsers.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import app.pool.BufferPool;
import com.bumptech.glide.load.DefaultImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser;

import java.util.Collections;
import java.util.List;

public final class b_2 {
  private static b_2 instance;

  public final BufferPool bufferPool = new BufferPool();
  public final List<ImageHeaderParser> parsers =
      Collections.singletonList(new DefaultImageHeaderParser());

  /** The retriever of request managers, for Glide.with. */
  public static synchronized Retriever c(Context context) {
    if (instance == null) {
      instance = new b_2();
    }
    return new Retriever(instance);
  }

  public static final class Retriever {
    private final b_2 glide;

    Retriever(b_2 glide) {
      this.glide = glide;
    }

    /** The request manager for loads into this activity's views. */
    public o c(Activity activity) {
      return new o(glide, activity);
    }
  }
}
