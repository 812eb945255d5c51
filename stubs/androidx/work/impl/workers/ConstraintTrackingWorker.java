// Stand-in for WorkManager's ConstraintTrackingWorker (not served by Maven Central): the lock, the
// constraints flag and the future that the app's completion task acts on.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.SettableFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
  /** Lock guarding mAreConstraintsUnmet and mFuture. */
  public final Object mLock = new Object();
  /** Set when the work's constraints are no longer met. */
  public volatile boolean mAreConstraintsUnmet;
  /** The worker's own result. */
  public final SettableFuture<ListenableWorker.Result> mFuture = SettableFuture.create();
}
