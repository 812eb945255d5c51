// Stand-in for WorkManager's ConstraintTrackingWorker (not served by Maven Central): the lock, the
// constraints flag and the future that the app's completion task acts on.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.SettableFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
  /** Lock guarding x and y. */
  public final Object w = new Object();
  /** Set when the work's constraints are no longer met. */
  public volatile boolean x;
  /** The worker's own result. */
  public final SettableFuture<ListenableWorker.a_2> y = SettableFuture.create();
}
