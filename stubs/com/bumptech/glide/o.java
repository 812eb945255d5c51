// Stand-in for Glide's RequestManager (Glide is not served by Maven Central).
package com.bumptech.glide;

import android.content.Context;

public final class o {
  public final b_2 q;
  public final Context r;

  public o(b_2 glide, Context context) {
    this.q = glide;
    this.r = context;
  }
}
