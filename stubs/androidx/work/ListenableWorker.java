// Stand-in for WorkManager's ListenableWorker (not served by Maven Central): only the worker result
// types that the app names.
package androidx.work;

public abstract class ListenableWorker {

  /** A worker's result. */
  public abstract static class Result {

    /** The result that asks for the work to be retried later. */
    public static final class Retry extends Result {
    }
  }
}
