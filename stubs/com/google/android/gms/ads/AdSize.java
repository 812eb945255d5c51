// Stand-in for the ads SDK (Google Mobile Ads is not served by Maven Central; no ad service here):
// a banner's size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
  public static final AdSize BANNER = new AdSize(320, 50);

  private final int widthDp;
  private final int heightDp;

  public AdSize(int widthDp, int heightDp) {
    this.widthDp = widthDp;
    this.heightDp = heightDp;
  }

  public int getWidthInPixels(Context context) {
    return Math.round(widthDp * context.getResources().getDisplayMetrics().density);
  }

  public int getHeightInPixels(Context context) {
    return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
  }
}
