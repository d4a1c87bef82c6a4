/*
 * Runnable that passes its stored long to the callback's onTimestamp each time it runs.
 */
package app.lens;

public final class NotifyTask implements Runnable {
    public final long argument;
    public final TimestampConsumer callback;

    public NotifyTask(long argument, TimestampConsumer callback) {
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onTimestamp(argument);
    }
}
