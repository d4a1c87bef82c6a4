/*
 * Runnable that, when executed, flushes the output of the BufferHolder it was given.
 */
package app.lens;

public class FlushRunnable implements Runnable {
    public final BufferHolder owner;

    public FlushRunnable(BufferHolder holder) {
        this.owner = holder;
    }

    @Override
    public void run() {
        this.owner.output.flush();
    }
}
