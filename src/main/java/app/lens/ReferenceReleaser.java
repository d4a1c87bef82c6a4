package app.lens;

import java.io.Closeable;
import java.util.concurrent.locks.Lock;

public final class ReferenceReleaser implements Task {
    public final SharedResource resource;

    public ReferenceReleaser(SharedResource sharedResource) {
        this.resource = sharedResource;
    }

    @Override
    public final void run() {
        try {
            Lock lock = this.resource.lock;
            lock.lock();
            try {
                SharedResource sharedResource = this.resource;
                sharedResource.refCount--;
                SharedResource sharedResource2 = this.resource;
                if (sharedResource2.refCount <= 0) {
                    Closeable closeable = sharedResource2.closeable;
                    if (closeable != null) {
                        closeable.close();
                    }
                    this.resource.closeable = null;
                }
            } finally {
                lock.unlock();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
