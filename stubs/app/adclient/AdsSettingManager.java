// Stand-in for the ads SDK (Google Mobile Ads is not served by Maven Central; no ad service here):
// the SDK's one-time initialization state.
package app.adclient;

import android.content.Context;
import android.os.RemoteException;

public final class AdsSettingManager {
  private static final AdsSettingManager INSTANCE = new AdsSettingManager();

  /** Guards initializing and initialized. */
  public final Object lock = new Object();
  /** Guards client. */
  public final Object clientLock = new Object();
  public boolean initializing;
  public boolean initialized;
  public AdClient client;

  public static AdsSettingManager getInstance() {
    return INSTANCE;
  }

  public void ensureClient(Context context) throws RemoteException {
    if (client == null) {
      client = new AdClient();
    }
  }

  public void startInitialization(Context context) {
    client.initialize();
  }
}
