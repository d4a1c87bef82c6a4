/*
 * Closing the handle unregisters its input from the owning MediaProcessorImpl, under the owner's
 * lock.
 */
package app.lens;

import com.belrorix.camerakit.MediaProcessor;

import java.io.Closeable;
import java.util.concurrent.locks.Lock;

public final class RegistryHandle implements Closeable {

    public final MediaProcessorImpl owner;
    public final MediaProcessor.Input entry;

    @Override
    public final void close() {
        Lock lock = this.owner.lock;
        lock.lock();

        try {
            // compareAndSet clears currentInput only while it still holds this entry. Closing a
            // stale handle leaves a newer input in place, and closing twice changes nothing.
            this.owner.currentInput.compareAndSet(this.entry, null);
        } finally {
            lock.unlock();
        }

    }

    public RegistryHandle(MediaProcessorImpl owner, MediaProcessor.Input entry) {
        this.owner = owner;
        this.entry = entry;
    }
}
