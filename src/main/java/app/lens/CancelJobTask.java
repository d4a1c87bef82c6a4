package app.lens;

public final class CancelJobTask implements Task {

    public final LensStateHolder job;

    public CancelJobTask(LensStateHolder job) {
        this.job = job;
    }

    @Override
    public final void run() {
        JobCancellation.cancel(job.disposables, null, 1, null);
    }
}
