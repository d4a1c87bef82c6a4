package app.lens;

public class PostTask implements Runnable {
    public final StreamListener event;
    public final PendingStreamCoordinator target;

    public PostTask(PendingStreamCoordinator pendingStreamCoordinator, StreamListener streamListener) {
        this.target = pendingStreamCoordinator;
        this.event = streamListener;
    }

    @Override
    public void run() {
        this.target.host.removeListener(this.event);
    }
}
