// Stand-in for the ads SDK (Google Mobile Ads is not served by Maven Central; no ad service here):
// the SDK's executors.
package app.adcore;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
  public static final Executor background = Executors.newSingleThreadExecutor();
  public static final Executor secondary = Executors.newSingleThreadExecutor();

  private AdExecutors() {
  }
}
