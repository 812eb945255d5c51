// Stand-in for the ads SDK (Google Mobile Ads is not served by Maven Central; no ad service here):
// an ad request; the app sets no options on it.
package com.google.android.gms.ads;

public final class AdRequest {
  public AdRequest(Builder builder) {
  }

  /**
   * Has no build(), unlike the SDK's Builder.
   */
  public static final class Builder {
  }
}
