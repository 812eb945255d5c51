// Stand-in for Google Play services (not served by Maven Central): a call's outcome.
package com.google.android.gms.common.api;

public final class Status {
  /** Success. */
  public static final Status RESULT_SUCCESS = new Status(0);
  /** Internal error. */
  public static final Status RESULT_INTERNAL_ERROR = new Status(8);

  public final int statusCode;

  public Status(int statusCode) {
    this.statusCode = statusCode;
  }

  public boolean isSuccess() {
    // Only 0 counts here, while the SDK's isSuccess also accepts negative codes.
    return statusCode == 0;
  }
}
