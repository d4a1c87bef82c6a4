/*
 * Static factories for Disposable instances built from a Task or a Runnable, plus a shared empty
 * instance.
 */
package app.lens;

import com.belrorix.camerakit.internal.a18;
import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.v08;

import java.util.Objects;

public abstract class Disposables {
    public static Disposable fromAction(Task disposableaction) {
        // A null task fails here with the message "run is null" before anything is built.
        Objects.requireNonNull(disposableaction, "run is null");
        return new v08(disposableaction);
    }

    public static Disposable empty() {
        return a28.INSTANCE;
    }

    public static Disposable fromRunnable(Runnable runnable) {
        return new a18(runnable);
    }

    public static Disposable disposed() {
        // Wraps the shared no-op runnable, so disposing this instance runs nothing.
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }
}
