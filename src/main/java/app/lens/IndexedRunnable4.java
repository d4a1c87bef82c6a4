package app.lens;

public class IndexedRunnable4 implements Runnable {
    public final IndexOwner owner;
    public final int index;

    @Override
    public void run() {
        owner.handler.handle(this.index);
    }

    public IndexedRunnable4(IndexOwner owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
