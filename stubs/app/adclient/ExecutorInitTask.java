// Stand-in for the ads SDK (Google Mobile Ads is not served by Maven Central; no ad service here):
// initializes the SDK on the secondary executor.
package app.adclient;

import android.content.Context;

public final class ExecutorInitTask extends BackgroundInitTask {
  public ExecutorInitTask(AdsSettingManager manager, Context context) {
    super(manager, context);
  }
}
