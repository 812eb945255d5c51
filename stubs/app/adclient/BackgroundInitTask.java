// Stand-in for the ads SDK (Google Mobile Ads is not served by Maven Central; no ad service here):
// initializes the SDK on an executor's thread.
package app.adclient;

import android.content.Context;

public class BackgroundInitTask implements Runnable {
  private final AdsSettingManager manager;
  private final Context context;

  public BackgroundInitTask(AdsSettingManager manager, Context context) {
    this.manager = manager;
    this.context = context;
  }

  @Override
  public void run() {
    manager.startInitialization(context);
  }
}
