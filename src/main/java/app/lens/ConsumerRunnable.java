/*
 * When run, calls accept on the value held by the given emitter source with a new HiddenState10
 * built from true, null, 2 and null, creating a fresh one each run.
 */
package app.lens;

public final class ConsumerRunnable implements Runnable {
    public final EmitterSource consumer;

    public ConsumerRunnable(EmitterSource emitterSource) {
        this.consumer = emitterSource;
    }

    @Override
    public final void run() {
        this.consumer.value.accept(new HiddenState10(true, null, 2, null));
    }
}
