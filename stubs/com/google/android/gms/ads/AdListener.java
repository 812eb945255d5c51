// Stand-in for the ads SDK (Google Mobile Ads is not served by Maven Central; no ad service here):
// the ad listener, told when the banner's ad is loaded and when it is opened.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdClosed and onAdFailedToLoad callbacks.
 */
public abstract class AdListener {
  public void onAdOpened() {
  }

  public void onAdLoaded() {
  }
}
