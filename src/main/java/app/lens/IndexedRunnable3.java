package app.lens;

public class IndexedRunnable3 implements Runnable {
    public final int index;
    public final StreamListenerWrapper owner;

    public IndexedRunnable3(StreamListenerWrapper owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        this.owner.delegate.onCount(this.index);
    }
}
