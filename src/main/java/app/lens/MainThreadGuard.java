package app.lens;

import android.os.Looper;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MainThreadGuard {
    public static final LazyValue<Looper> mainLooper = LazyProviders.wrapForSerialization(
            new MainLooperProvider()
    );

    public static boolean enforceMainThread;

    static {
        LazyProviders.wrapForSerialization(new HandlerProvider());
        new ConcurrentLinkedQueue<>();
        enforceMainThread = true;
        new AtomicBoolean(false);
    }

    public static void checkNotMainThread(String message) {
        if (enforceMainThread && isOnMainThread()) {
            throw new IllegalStateException(message);
        }
    }

    public static boolean isOnMainThread() {
        LazyValue<Looper> looper = mainLooper;
        if (looper.get() == null) {
            return false;
        }
        if (Thread.currentThread() == looper.get().getThread()) {
            return true;
        }
        return false;
    }


}
