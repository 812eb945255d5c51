// Stand-in for the ads SDK (Google Mobile Ads is not served by Maven Central; no ad service here):
// the banner view. Loading does no network work: it shows a plain placeholder banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public final class AdView extends BaseAdView {

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Always BANNER, while the SDK reads the size from the adSize XML attribute.
    setAdSize(AdSize.BANNER);
  }

  /**
   * Loads the banner: a solid block with the word "Ad" in the ad size. The listener is told
   * onAdLoaded from the main thread's queue, and onAdOpened when the banner is tapped.
   */
  public void loadAd(AdRequest request) {
    TextView banner = new TextView(getContext());
    banner.setText("Ad");
    banner.setGravity(Gravity.CENTER);
    banner.setTextColor(Color.WHITE);
    banner.setBackgroundColor(Color.rgb(0x30, 0x60, 0xA0));
    banner.setOnClickListener(view -> {
      if (getAdListener() != null) {
        getAdListener().onAdOpened();
      }
    });
    removeAllViews();
    addView(banner, new LayoutParams(getAdSize().getWidthInPixels(getContext()),
        getAdSize().getHeightInPixels(getContext())));
    // Loading never fails here; the SDK can call onAdFailedToLoad instead.
    post(() -> {
      if (getAdListener() != null) {
        getAdListener().onAdLoaded();
      }
    });
  }
}
