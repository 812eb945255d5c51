// Stand-in for the ads SDK (Google Mobile Ads is not served by Maven Central; no ad service here):
// the SDK's client. With no ad service to start, initializing completes at once.
package app.adclient;

import app.adcore.AdapterFactory;

public final class AdClient {
  private InitStatusListener statusListener;

  public void setStatusListener(InitStatusListener listener) {
    statusListener = listener;
  }

  /** There are no mediation adapters to create here. */
  public void setAdapterFactory(AdapterFactory factory) {
  }

  public void initialize() {
    if (statusListener != null) {
      statusListener.onInitialized();
    }
  }
}
