/*
 * Executor that runs each task on the Android main thread by posting it to a Handler bound to the
 * main looper; execute returns without waiting for the task.
 */
package app.lens;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        mainHandler.post(command);
    }
}
