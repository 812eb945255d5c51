// Stand-in for the ads SDK (Google Mobile Ads is not served by Maven Central; no ad service here):
// the SDK's local switches for where it initializes; both are off.
package app.adcore;

public final class InitFlags {
  public static final Flag bgThreadInit = new Flag(false);
  public static final Flag executorInit = new Flag(false);

  private InitFlags() {
  }

  public static final class Flag {
    private final Object value;

    Flag(Object value) {
      this.value = value;
    }

    public Object value() {
      return value;
    }
  }
}
