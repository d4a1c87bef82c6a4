/*
 * Runs tasks on an Android Handler as delayed messages, each tagged with this scheduler so dispose
 * can drop all pending ones in one call. Tasks are wrapped by CallsiteRunnable.wrap with the hook
 * first, and the asynchronous flag marks every posted message asynchronous.
 */
package app.lens;

import android.os.Handler;
import android.os.Message;

import com.belrorix.camerakit.internal.EmptyDisposable;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler2 extends AbstractScheduler {
    public final Handler handler;
    public final boolean asynchronous;
    public final ScheduleHook scheduleHook;
    /**
     * Volatile so a dispose on another thread is seen by both checks in scheduleDirect.
     */
    public volatile boolean disposed;

    public HandlerScheduler2(Handler handler, boolean asynchronous, ScheduleHook scheduleHook) {
        this.handler = handler;
        this.asynchronous = asynchronous;
        this.scheduleHook = scheduleHook;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        run = CallsiteRunnable.wrap(run, scheduleHook);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, scheduled);
        message.obj = this; // Used as token for batch disposal of this request.

        if (asynchronous) {
            message.setAsynchronous(true);
        }

        // Negative delays are clamped to 0, so such tasks are posted with no delay.
        handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(delay)));

        // Re-check disposed state for removing in case we were racing a call to dispose().
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return EmptyDisposable.INSTANCE;
        }

        return scheduled;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        disposed = true;
        // Removes every pending callback and message whose token is this scheduler, which covers
        // all messages scheduleDirect posted.
        handler.removeCallbacksAndMessages(this /* token */);
    }

}
