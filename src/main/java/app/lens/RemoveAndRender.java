/*
 * Removes one registered output from the processor. It takes the sink out of the outputs map and
 * flags pendingRemoval. It then clears the surface once for each colour option, restarts and
 * releases the sink, and counts down the latch for a waiting caller.
 */
package app.lens;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.internal.q47;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class RemoveAndRender implements Runnable {
    public final ProcessorCloseable task;
    public final CountDownLatch doneLatch;

    @Override
    public final void run() {
        // remove returns null when the key is absent; then only the flag and the latch change.
        FrameSink frameSink = this.task.processor.outputs.remove(this.task.key);
        this.task.processor.pendingRemoval.set(true);
        if (frameSink != null) {
            Objects.toString(this.task.output);
            try {
                // The render exception can be thrown without being declared by clearSurface
                if (false) {
                    throw (q47) null;
                }
                // Only options of type e_2.a_2 cause a clear, using the int returned by a() as the
                // colour. Other options are ignored.
                for (ImageProcessor.Output.e_2 option : (Set<ImageProcessor.Output.e_2>) this.task.options) {
                    if (option instanceof ImageProcessor.Output.e_2.a_2) {
                        GlImageProcessor.clearSurface(this.task.processor, frameSink, ((ImageProcessor.Output.e_2.a_2) option).a());
                    }
                }
            } catch (q47 e) {
                Objects.toString(this.task.options);
                Objects.toString(this.task.output);
            } finally {
                // start and release run even when a clear throws, since clearSurface stops the
                // sink before clearing.
                frameSink.start();
                frameSink.release();
            }
            Objects.toString(this.task.output);
        }
        // Counted down whether or not a sink was found, so a waiter is released in both cases.
        this.doneLatch.countDown();
    }

    public RemoveAndRender(ProcessorCloseable processorCloseable, CountDownLatch countDownLatch) {
        this.task = processorCloseable;
        this.doneLatch = countDownLatch;
    }
}
