package app.lens;

public class DeferredCloser implements Runnable {
    public final ListenerSession owner;

    @Override
    public void run() {
        ManagedSession session = owner.session;
        if (!session.isClosed()) {
            if (session.isIdle()) {
                session.close();
            } else {
                session.closePending = true;
            }
        }
    }

    public DeferredCloser(ListenerSession owner) {
        this.owner = owner;
    }
}
