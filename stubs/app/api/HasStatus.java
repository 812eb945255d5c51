// Stand-in for Google Play services (not served by Maven Central): a result that carries a Status.
package app.api;

import com.google.android.gms.common.api.Status;

public interface HasStatus {
  Status getStatus();
}
