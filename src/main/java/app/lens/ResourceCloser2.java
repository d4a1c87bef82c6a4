/*
 * Adapts a subscription to Closeable: closing calls its c(), so try-with-resources can end it.
 */
package app.lens;

import java.io.Closeable;

public final class ResourceCloser2 implements Closeable {
    public final kn6 subscription;

    public ResourceCloser2(kn6 disposable) {
        this.subscription = disposable;
    }

    @Override // java.io.Closeable
    public final void close() {
        this.subscription.c();
    }
}
