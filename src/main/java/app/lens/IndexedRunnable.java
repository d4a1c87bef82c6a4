/*
 * When run, reports the index fixed at construction to the owning dispatcher's listener through
 * onIndex.
 */
package app.lens;

public class IndexedRunnable implements Runnable {
    public final IndexDispatcher owner;
    public final int index;

    @Override
    public void run() {
        owner.listener.onIndex(index);
    }

    public IndexedRunnable(IndexDispatcher receiver, int i) {
        owner = receiver;
        index = i;
    }
}
