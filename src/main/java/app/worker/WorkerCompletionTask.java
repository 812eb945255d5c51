package app.worker;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runnable that acts on the worker's y while holding the lock on w, so the check of x and the call
 * on y form one step for all code locking w.
 */
public final class WorkerCompletionTask implements Runnable {
    public final ListenableFuture<ListenableWorker.a_2> completer;
    public final ConstraintTrackingWorker worker;

    public WorkerCompletionTask(ConstraintTrackingWorker worker, ListenableFuture<ListenableWorker.a_2> completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConstraintTrackingWorker constraintTrackingWorker = this.worker;
        ListenableFuture<ListenableWorker.a_2> completer = this.completer;
        synchronized (constraintTrackingWorker.w) {
            // With x set, y is set to a new ListenableWorker.a_2.b_2 (retry); otherwise y takes
            // on the completer's result through setFuture.
            if (constraintTrackingWorker.x) {
                constraintTrackingWorker.y.set(new ListenableWorker.a_2.b_2());
            } else {
                constraintTrackingWorker.y.setFuture(completer);
            }
        }
    }
}
