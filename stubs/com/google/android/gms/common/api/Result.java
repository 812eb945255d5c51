// Stand-in for Google Play services (not served by Maven Central): a result that carries a Status.
package com.google.android.gms.common.api;

public interface Result {
  Status getStatus();
}
