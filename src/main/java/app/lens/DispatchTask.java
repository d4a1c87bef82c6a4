package app.lens;

/**
 * Hands the {@link StreamEncoder} task to the owner's dispatcher when run.
 */
public class DispatchTask implements Runnable {
    public final EncoderOwner owner;
    public final StreamEncoder task;

    public DispatchTask(EncoderOwner handler, StreamEncoder task) {
        this.owner = handler;
        this.task = task;
    }

    @Override
    public void run() {
        owner.dispatcher.dispatch(this.task);
    }
}
