package app.lens;

import java.io.InputStream;

public class InputStreamQueue implements StreamSupplier {
    public boolean consumed;
    public final Runnable onFirstRead;
    public final ListenerSession queue;

    @Override
    public InputStream next() {
        if (!this.consumed) {
            this.onFirstRead.run();
            this.consumed = true;
        }
        return this.queue.dispatcher.session.poll();
    }

    public InputStreamQueue(ListenerSession queue, Runnable runnable) {
        this.queue = queue;
        this.consumed = false;
        this.onFirstRead = runnable;
    }

    public InputStreamQueue(ListenerSession queue, Runnable runnable, ConstructorTag tag) {
        this(queue, runnable);
    }
}
