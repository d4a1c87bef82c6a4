/*
 * Runnable that, when run, casts output to ImageProcessor.Output.a_2 and passes its d() result,
 * together with false, to callback.a.
 */
package app.lens;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.internal.qh0;

public final class OutputRunnable implements Runnable {
    public final qh0 callback;

    public final ImageProcessor.Output output;

    public OutputRunnable(qh0 callback, ImageProcessor.Output output) {
        this.callback = callback;
        this.output = output;
    }

    @Override
    public final void run() {
        // Any other Output implementation makes the cast throw ClassCastException.
        callback.a(((ImageProcessor.Output.a_2) output).d(), false);
    }
}
