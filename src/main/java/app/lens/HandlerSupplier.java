/*
 * Each get creates a new HandlerThread, registers a ThreadStarter for it with the shared
 * ThreadRegistry, and returns a Handler on that thread's looper.
 */
package app.lens;

import android.os.Handler;
import android.os.HandlerThread;
import com.belrorix.camerakit.internal.ThreadStarter;

public final class HandlerSupplier<T> implements ObjectProvider {
    public static final HandlerSupplier INSTANCE = new HandlerSupplier();

    @Override
    public Object get() {
        ThreadRegistry registry = ThreadRegistry.registry;
        HandlerThread thread = new HandlerThread("QSHand", 10);

        registry.register(new ThreadStarter(thread));

        // getLooper returns null for a thread not yet started, so the registration above must have
        // started it.
        return new Handler(thread.getLooper());
    }
}
