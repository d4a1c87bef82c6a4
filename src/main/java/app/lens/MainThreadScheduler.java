package app.lens;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadScheduler {

    /**
     * Shared scheduler for running on the main Android UI thread.
     */
    public static final Scheduler MAIN_THREAD_SCHEDULER =
            new HandlerScheduler(new Handler(Looper.getMainLooper()), false);

}
