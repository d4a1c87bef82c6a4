package app.lens;

import com.belrorix.camerakit.internal.g18;
import com.belrorix.camerakit.internal.i18;
import com.belrorix.camerakit.internal.j18;
import com.belrorix.camerakit.internal.l18;

import java.util.concurrent.Callable;

public abstract class ReactiveHooks {

    public static volatile ValueConsumer<? super Throwable> errorHandler;

    public static void reportError(Throwable error) {
        ValueConsumer<? super Throwable> plugin = errorHandler;
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(error instanceof j18
                || error instanceof i18
                || error instanceof IllegalStateException
                || error instanceof NullPointerException
                || error instanceof IllegalArgumentException
                || error instanceof g18)) {
            error = new l18(error);
        }

        if (plugin != null) {
            try {
                plugin.accept(error);
                return;
            } catch (Throwable pluginError) {
                pluginError.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, pluginError);
            }
        }

        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }

    public static Scheduler initScheduler(Callable<Scheduler> schedulerCallable) {
        try {
            return Preconditions.checkNotNull(schedulerCallable.call(),
                    "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw ExceptionUtil.wrapOrThrow(ex);
        }
    }
}
