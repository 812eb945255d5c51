package app.worker;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Runnable that acts on the worker's y while holding the lock on w, so the check of x and the call
 * on y form one step for all code locking w.
 */
public final class WorkerCompletionTask implements Runnable {
    public final e5.a_2 completer;
    public final ConstraintTrackingWorker worker;

    public WorkerCompletionTask(ConstraintTrackingWorker worker, e5.a_2 completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConstraintTrackingWorker constraintTrackingWorker = this.worker;
        e5.a_2 completer = this.completer;
        synchronized (constraintTrackingWorker.w) {
            // With x set, y gets a new ListenableWorker.a_2.b_2 through j; otherwise the completer
            // is handed to y through l.
            if (constraintTrackingWorker.x) {
                constraintTrackingWorker.y.j(new ListenableWorker.a_2.b_2());
            } else {
                constraintTrackingWorker.y.l(completer);
            }
        }
    }
}
