// Stand-in for the ads SDK (Google Mobile Ads is not served by Maven Central; no ad service here):
// the SDK's configuration flags, by name.
package app.adclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdClientRegistry {
  public static final AdClientRegistry instance = new AdClientRegistry();

  public final Map<String, Object> flagReader = new ConcurrentHashMap<>();
}
