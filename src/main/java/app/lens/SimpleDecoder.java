package app.lens;

import com.belrorix.camerakit.internal.Checks;
import com.belrorix.camerakit.internal.DecoderInputBuffer;
import com.belrorix.camerakit.internal.ProcessingException2;

import java.util.ArrayDeque;

public abstract class SimpleDecoder<I extends DecoderInputBuffer, O extends Worker, E extends Exception> implements BufferCodec {

    public final Object lock = new Object();
    public final I[] availableInputBuffers;
    public final O[] availableOutputBuffers;
    public final ArrayDeque<I> queuedInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<O> queuedOutputBuffers = new ArrayDeque<>();
    public final Thread decodeThread;

    public int availableInputBufferCount;
    public int availableOutputBufferCount;
    public I dequeuedInputBuffer;
    public E exception;
    public boolean flushed;
    public boolean released;
    public int skippedOutputBufferCount;

    public SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
        availableInputBuffers = inputBuffers;
        availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < availableInputBufferCount; i++) {
            availableInputBuffers[i] = createInputBuffer();
        }
        availableOutputBuffers = outputBuffers;
        availableOutputBufferCount = outputBuffers.length;
        for (int i = 0; i < availableOutputBufferCount; i++) {
            availableOutputBuffers[i] = createOutputBuffer();
        }
        decodeThread = new LoopThread(this);
        decodeThread.start();
    }

    @Override
    public Object dequeueInput() {
        synchronized (lock) {
            maybeThrowException();
            Checks.checkState(dequeuedInputBuffer == null);
            dequeuedInputBuffer = availableInputBufferCount == 0
                    ? null
                    : availableInputBuffers[--availableInputBufferCount];
            return dequeuedInputBuffer;
        }
    }

    @Override
    public void queueInputBuffer(Object buffer) {
        I inputBuffer = (I) buffer;
        synchronized (lock) {
            maybeThrowException();
            Checks.checkArgument(inputBuffer == dequeuedInputBuffer);
            queuedInputBuffers.addLast(inputBuffer);
            maybeNotifyDecodeLoop();
            dequeuedInputBuffer = null;
        }
    }

    @Override
    public Object dequeueOutput() {
        synchronized (lock) {
            maybeThrowException();
            return queuedOutputBuffers.isEmpty() ? null : queuedOutputBuffers.removeFirst();
        }
    }

    public final boolean decodeLoop() throws InterruptedException {
        I inputBuffer;
        O outputBuffer;
        boolean resetDecoder;
        synchronized (lock) {
            while (!released && !(!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0)) {
                lock.wait();
            }

            if (released) {
                return false;
            }

            inputBuffer = queuedInputBuffers.removeFirst();
            outputBuffer = availableOutputBuffers[--availableOutputBufferCount];

            resetDecoder = flushed;
            flushed = false;
        }

        if (inputBuffer.isEndOfStream()) {
            // end-of-stream flag
            outputBuffer.addFlag(4);
        } else {
            if (inputBuffer.isDecodeOnly()) {
                // decode-only flag
                outputBuffer.addFlag(Integer.MIN_VALUE);
            }

            try {
                exception = decode(inputBuffer, outputBuffer, resetDecoder);
            } catch (RuntimeException e) {
                exception = (E) new ProcessingException2("Unexpected decode error", e);
            } catch (OutOfMemoryError e) {
                exception = (E) new ProcessingException2("Unexpected decode error", e);
            }

            if (exception != null) {
                synchronized (lock) {
                    return false;
                }
            }
        }

        synchronized (lock) {
            if (flushed) {
                outputBuffer.execute();
            } else if (outputBuffer.isDecodeOnly()) {
                ++skippedOutputBufferCount;
                outputBuffer.execute();
            } else {
                skippedOutputBufferCount = 0;
                queuedOutputBuffers.addLast(outputBuffer);
            }
            releaseInputBuffer(inputBuffer);
            return true;
        }
    }

    public final void releaseInputBuffer(I inputBuffer) {
        inputBuffer.clear();
        availableInputBuffers[availableInputBufferCount++] = inputBuffer;
    }

    public final void maybeNotifyDecodeLoop() {
        if (!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0) {
            lock.notify();
        }
    }

    public final void setAllBufferTimestamps(int length) {
        Checks.checkState(availableInputBufferCount == availableInputBuffers.length);
        for (I inputBuffer : availableInputBuffers) {
            inputBuffer.setTimestamp(length);
        }
    }

    public abstract I createInputBuffer();

    public abstract O createOutputBuffer();

    public abstract E decode(I inputBuffer, O outputBuffer, boolean resetState);

    @Override
    public final void flush() {
        synchronized (lock) {
            flushed = true;
            skippedOutputBufferCount = 0;

            if (dequeuedInputBuffer != null) {
                releaseInputBuffer(dequeuedInputBuffer);
                dequeuedInputBuffer = null;
            }

            while (!queuedInputBuffers.isEmpty()) {
                releaseInputBuffer(queuedInputBuffers.removeFirst());
            }

            while (!queuedOutputBuffers.isEmpty()) {
                queuedOutputBuffers.removeFirst().execute();
            }
        }
    }

    @Override
    public void release() {
        synchronized (lock) {
            released = true;
            lock.notify();
        }

        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public final void maybeThrowException() {
        E exception = this.exception;
        if (exception != null) {
            throw SimpleDecoder.<RuntimeException>sneakyThrow(exception);
        }
    }

    // Rethrows the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
