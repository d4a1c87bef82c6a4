/*
 * Ends a frame-callback registration on an ArCoreImageInput by removing the host's frame runnable
 * from its handler, dropping that handler and clearing the host's callback slot.
 */
package app.lens;

import android.os.Handler;

import java.io.Closeable;

import rf.FrameCallback;

public final class CallbackCloser implements Closeable {

    public final FrameCallback token;

    public final ArCoreImageInput host;

    public CallbackCloser(ArCoreImageInput arCoreImageInput, FrameCallback frameCallback) {
        this.host = arCoreImageInput;
        this.token = frameCallback;
    }

    @Override
    public final void close() {
        Handler handler = this.host.handler;
        if (handler != null) {
            handler.removeCallbacks(this.host.frameRunnable);
        }
        // Set to null even when the handler was already null, so close can run more than once.
        this.host.handler = null;
        // Only clears the registered callback if it is still this one.
        this.host.frameCallback.compareAndSet(this.token, null);
    }
}
