// Stand-in for the ads SDK (Google Mobile Ads is not served by Maven Central; no ad service here):
// names and defaults of the SDK's configuration flags.
package app.adcore;

import android.content.Context;

import app.adclient.AdClientRegistry;

public final class ConfigFlags {
  /** Whether the SDK may initialize off the calling thread. */
  public static final String ASYNC_INIT = "async_init";

  private ConfigFlags() {
  }

  /** Sets the defaults of flags that have no value yet. */
  public static void init(Context context) {
    AdClientRegistry.instance.flagReader.putIfAbsent(ASYNC_INIT, false);
  }
}
