package app.lens;

public class CloseTask implements Runnable {
    public final ListenerSession closeable;

    public CloseTask(ListenerSession closeable) {
        this.closeable = closeable;
    }

    @Override
    public void run() {
        closeable.session.close();
    }
}
