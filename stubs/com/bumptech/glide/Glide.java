// Stand-in for Glide (not served by Maven Central): holds what every load shares, the byte array
// pool and the header parsers.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.DefaultImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser;

import java.util.Collections;
import java.util.List;

public final class Glide {
  private static Glide instance;

  public final ArrayPool arrayPool = new ArrayPool();
  public final List<ImageHeaderParser> parsers =
      Collections.singletonList(new DefaultImageHeaderParser());

  /** The retriever of request managers, for Glide.with. */
  public static synchronized Retriever getRetriever(Context context) {
    if (instance == null) {
      instance = new Glide();
    }
    return new Retriever(instance);
  }

  public static final class Retriever {
    private final Glide glide;

    Retriever(Glide glide) {
      this.glide = glide;
    }

    /** The request manager for loads into this activity's views. */
    public RequestManager get(Activity activity) {
      // A new manager on every call, with no lifecycle tie, unlike Glide, which keeps one manager
      // per activity.
      return new RequestManager(glide, activity);
    }
  }
}
