package app.worker;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runnable that acts on the worker's mFuture while holding its mLock, so the check of
 * mAreConstraintsUnmet and the call on mFuture form one step for all code locking mLock.
 */
public final class WorkerCompletionTask implements Runnable {
    public final ListenableFuture<ListenableWorker.Result> completer;
    public final ConstraintTrackingWorker worker;

    public WorkerCompletionTask(ConstraintTrackingWorker worker, ListenableFuture<ListenableWorker.Result> completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public final void run() {
        synchronized (worker.mLock) {
            // With mAreConstraintsUnmet set, mFuture is set to a new ListenableWorker.Result.Retry;
            // otherwise mFuture takes on the completer's result through setFuture.
            if (worker.mAreConstraintsUnmet) {
                worker.mFuture.set(new ListenableWorker.Result.Retry());
            } else {
                worker.mFuture.setFuture(completer);
            }
        }
    }
}
