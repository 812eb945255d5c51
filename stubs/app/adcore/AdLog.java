// Stand-in for the ads SDK (Google Mobile Ads is not served by Maven Central; no ad service here):
// the SDK's log.
package app.adcore;

import android.util.Log;

public final class AdLog {
  private static final String TAG = "Ads";

  private AdLog() {
  }

  public static void debug(String message) {
    Log.d(TAG, message);
  }

  public static void warn(String message, Throwable thrown) {
    Log.w(TAG, message, thrown);
  }

  public static void error(String message, Throwable thrown) {
    Log.e(TAG, message, thrown);
  }
}
