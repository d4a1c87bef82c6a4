package app.lens;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.internal.wq8;

import java.io.Closeable;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProcessorCloseable implements Closeable {
    public final GlImageProcessor processor;
    public final AtomicBoolean closed;
    public final wq8 output;
    public final ImageProcessor.Output androidOutput;
    public final Set outputs;

    public ProcessorCloseable(GlImageProcessor glImageProcessor, AtomicBoolean atomicBoolean, wq8 output2, ImageProcessor.Output output3, Set set) {
        this.processor = glImageProcessor;
        this.closed = atomicBoolean;
        this.output = output2;
        this.androidOutput = output3;
        this.outputs = set;
    }

    @Override
    public final void close() {
        try {
            if (this.closed.compareAndSet(false, true)) {
                CountDownLatch latch = new CountDownLatch(1);
                this.processor.glThreadRunner.execute(new RemoveAndRender(this, latch));
                if (!latch.await(1L, TimeUnit.SECONDS)) {
                    Objects.toString(this.androidOutput);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as InterruptedException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
