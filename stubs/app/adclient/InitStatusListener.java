// Stand-in for the ads SDK (Google Mobile Ads is not served by Maven Central; no ad service here):
// marks the SDK initialized when its client is done.
package app.adclient;

public final class InitStatusListener {
  private final AdsSettingManager manager;

  public InitStatusListener(AdsSettingManager manager) {
    this.manager = manager;
  }

  public void onInitialized() {
    synchronized (manager.lock) {
      manager.initializing = false;
      manager.initialized = true;
    }
  }
}
