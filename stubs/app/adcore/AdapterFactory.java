// Stand-in for the ads SDK (Google Mobile Ads is not served by Maven Central; no ad service here):
// the factory of mediation adapters; there are none here.
package app.adcore;

public final class AdapterFactory {
}
