/*
 * Blocks the caller until the processor has a current input or the emitter stops the wait, then
 * emits that input if there is one.
 */
package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.locks.Lock;

public final class ValueAwaitingSource<T> implements ThrowingConsumer<com.belrorix.camerakit.e_2.a_2> {
    public final MediaProcessorImpl processor;

    public ValueAwaitingSource(MediaProcessorImpl processor) {
        this.processor = processor;
    }

    @Override
    public final void accept(TypedStream<com.belrorix.camerakit.e_2.a_2> emitter) throws InterruptedException {
        Preconditions6.checkParameterNotNull(emitter, "emitter");
        // Attaches a DisposeAction built from this to the emitter before waiting.
        z18.b((ce8) emitter, Disposables.fromAction(new DisposeAction(this)));
        Lock lock = processor.lock;
        lock.lock();
        try {
            // Waits under processor.lock and rechecks both conditions after each wake, so spurious
            // wakeups keep waiting. An interrupt propagates as InterruptedException, and the lock
            // is still released.
            while (!((ce8) emitter).o() && (processor.currentInput.get()) == null) {
                processor.inputAvailable.await();
            }
        } finally {
            lock.unlock();
        }
        // Read again after unlocking; when the wait ended without an input, nothing is emitted.
        com.belrorix.camerakit.e_2.a_2 input = processor.currentInput.get();
        if (input != null) {
            ((ce8) emitter).a(input);
        }
    }
}
