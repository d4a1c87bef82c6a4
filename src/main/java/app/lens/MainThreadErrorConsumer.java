/*
 * Takes a Throwable and posts a ThrowingRunnable for it to a handler, which by default runs on the
 * main looper.
 */
package app.lens;

import android.os.Handler;
import android.os.Looper;

import handlers.ObjectConsumer;

public final class MainThreadErrorConsumer implements ObjectConsumer {
    public final Handler handler;

    // Bit 0 of the mask selects the main-looper handler instead of the given one.
    public MainThreadErrorConsumer(Handler handler, int i, ViewBuilderMarker viewBuilderMarker) {
        // For example, a mask of 1 ignores the passed handler. A mask of 0 keeps it, and it must
        // then be non-null.
        this((i & 1) != 0 ? new Handler(Looper.getMainLooper()) : handler);
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Preconditions6.requireParameter(th, "throwable");
        this.handler.post(new ThrowingRunnable(th));
    }

    public MainThreadErrorConsumer(Handler handler) {
        Preconditions6.requireParameter(handler, "handler");
        this.handler = handler;
    }
}
