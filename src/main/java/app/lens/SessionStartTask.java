package app.lens;

public class SessionStartTask implements Runnable {

    public final SessionController owner;

    public SessionStartTask(SessionController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final SessionController bundlerFeedReader = owner;
        bundlerFeedReader.readerTask = new SessionRunnable(bundlerFeedReader, null, null);
        owner.executor.execute(owner.readerTask);
        synchronized (owner.lock) {
            owner.limit = Integer.MAX_VALUE;
            owner.update();
        }
        // Always ends with a NullPointerException.
        throw null;
    }
}
