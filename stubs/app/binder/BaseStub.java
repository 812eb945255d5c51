// Stand-in for Google Play services (not served by Maven Central): base of results that come back over a binder.
package app.binder;

import android.os.Binder;

public abstract class BaseStub extends Binder {
}
