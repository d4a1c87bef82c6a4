/*
 * Wraps a MediaCodec so that every call goes through one fair lock, and drives a
 * MediaCodecCallback from a polling loop. When a callback and a handler are set before start,
 * start posts run to the handler, and run repeatedly dequeues input and output buffers and passes
 * their indices to the callback. Two flags tie this together: running gates the loop and the
 * dequeue calls, and started records whether the codec itself is started, so start and stop call
 * the codec at most once per cycle. The loop invokes callbacks outside the lock, passing the raw
 * codec.
 */
package app.lens;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class MediaCodecWrapper implements MediaCodecAdapter, Runnable {
    /**
     * Read by run without the lock; setCallback stores it together with the handler.
     */
    public MediaCodecCallback callback;
    public Handler handler;
    /**
     * When true, run polls only for output buffers and skips input.
     */
    public boolean inputPaused;
    public final ReentrantLock lock;
    public final MediaCodec mediaCodec;
    public final AtomicBoolean running;
    public final AtomicBoolean started;

    @Override
    public String getName() {
        Lock lock = this.lock;
        lock.lock();
        String name;
        try {
            name = this.mediaCodec.getName();
        } finally {
            lock.unlock();
        }
        Preconditions6.checkExpressionValueNotNull(name, "lock.withLock { mediaCodec.name }");
        return name;
    }

    @Override
    public void setParameters(Bundle params) {
        Lock lock = this.lock;
        lock.lock();
        try {
            this.mediaCodec.setParameters(params);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void configure(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        Lock lock = this.lock;
        lock.lock();
        try {
            this.mediaCodec.configure(format, surface, crypto, flags);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void setCallback(MediaCodecCallback callback, Handler handler) {
        Preconditions6.checkParameterNotNull(handler, "handler");
        Lock lock = this.lock;
        lock.lock();
        try {
            this.handler = handler;
            this.callback = callback;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int dequeueInputBuffer(long timeoutUs) {
        Lock lock = this.lock;
        lock.lock();
        try {
            // -1 equals MediaCodec.INFO_TRY_AGAIN_LATER, so after stop or flush callers see no
            // buffer available until start sets running again.
            if (!this.running.get()) {
                return -1;
            }
            return this.mediaCodec.dequeueInputBuffer(timeoutUs);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
        Preconditions6.checkParameterNotNull(info, "info");
        Lock lock = this.lock;
        lock.lock();
        try {
            if (!this.running.get()) {
                return -1;
            }
            return this.mediaCodec.dequeueOutputBuffer(info, timeoutUs);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        Lock lock = this.lock;
        lock.lock();
        try {
            return this.mediaCodec.getInputBuffer(index);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public ByteBuffer[] getInputBuffers() {
        Lock lock = this.lock;
        lock.lock();
        ByteBuffer[] inputBuffers;
        try {
            inputBuffers = this.mediaCodec.getInputBuffers();
        } finally {
            lock.unlock();
        }
        Preconditions6.checkExpressionValueNotNull(inputBuffers, "lock.withLock { mediaCodec.inputBuffers }");
        return inputBuffers;
    }

    @Override
    public ByteBuffer[] getOutputBuffers() {
        Lock lock = this.lock;
        lock.lock();
        ByteBuffer[] outputBuffers;
        try {
            outputBuffers = this.mediaCodec.getOutputBuffers();
        } finally {
            lock.unlock();
        }
        Preconditions6.checkExpressionValueNotNull(outputBuffers, "lock.withLock { mediaCodec.outputBuffers }");
        return outputBuffers;
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        Lock lock = this.lock;
        lock.lock();
        try {
            return this.mediaCodec.getOutputBuffer(index);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public MediaFormat getOutputFormat() {
        Lock lock = this.lock;
        lock.lock();
        MediaFormat outputFormat;
        try {
            outputFormat = this.mediaCodec.getOutputFormat();
        } finally {
            lock.unlock();
        }
        Preconditions6.checkExpressionValueNotNull(outputFormat, "lock.withLock { mediaCodec.outputFormat }");
        return outputFormat;
    }

    @Override
    public void flush() {
        Lock lock = this.lock;
        lock.lock();
        try {
            // Clearing running ends the polling loop and makes dequeues return -1 until start runs
            // again; started stays true, so that start does not restart the codec.
            this.running.set(false);
            this.mediaCodec.flush();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        Lock lock = this.lock;
        lock.lock();
        try {
            this.mediaCodec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void setFlag(int index, boolean flag) {
        Lock lock = this.lock;
        lock.lock();
        try {
            // The flag is the render argument of releaseOutputBuffer: true sends the buffer to the
            // configured surface, and false only releases it.
            this.mediaCodec.releaseOutputBuffer(index, flag);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void release() {
        Lock lock = this.lock;
        lock.lock();
        try {
            this.mediaCodec.release();
        } finally {
            lock.unlock();
        }
    }

    public MediaCodecWrapper(MediaCodec mediaCodec) {
        Preconditions6.checkParameterNotNull(mediaCodec, "mediaCodec");
        this.mediaCodec = mediaCodec;
        this.running = new AtomicBoolean(false);
        this.started = new AtomicBoolean(false);
        // Fair lock: waiting threads acquire it in arrival order, so the polling loop and callers
        // on other threads take turns.
        this.lock = new ReentrantLock(true);
    }

    @Override
    public void run() {
        MediaCodecCallback it;
        // Runs on the handler's thread and occupies it until running turns false through stop,
        // flush, end of stream or an error.
        while (this.running.get()) {
            try {
                MediaFormat outputFormat;
                if (!this.inputPaused) {
                    // A zero timeout keeps each poll from blocking, and the locking dequeue
                    // returns -1 once running is cleared.
                    int inputBufferId = dequeueInputBuffer(0);
                    if (inputBufferId >= 0) {
                        it = this.callback;
                        if (it != null) {
                            it.onInputBufferAvailable(this.mediaCodec, inputBufferId);
                        }
                    }
                }
                // A fresh BufferInfo is made on each pass, so the end-of-stream test below sees
                // only flags the codec filled on this pass.
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                int outputBufferId = dequeueOutputBuffer(info, 0);
                // -2 is MediaCodec.INFO_OUTPUT_FORMAT_CHANGED; other negative results, such as -1
                // for no buffer yet, are ignored.
                if (outputBufferId == -2) {
                    it = this.callback;
                    if (it != null) {
                        MediaCodec mediaCodec = this.mediaCodec;
                        outputFormat = mediaCodec.getOutputFormat();
                        Preconditions6.checkExpressionValueNotNull(outputFormat, "mediaCodec.outputFormat");
                        it.onOutputFormatChanged(mediaCodec, outputFormat);
                    }
                } else if (outputBufferId >= 0) {
                    it = this.callback;
                    if (it != null) {
                        it.onOutputBufferAvailable(this.mediaCodec, outputBufferId, info);
                    }
                }
                // Flag 4 is MediaCodec.BUFFER_FLAG_END_OF_STREAM: the loop ends after delivering
                // that buffer; otherwise it waits 3 ms before polling again.
                if ((info.flags & 4) != 0) {
                    this.running.set(false);
                } else {
                    Thread.sleep(3);
                }
            } catch (Exception e) {
                // Any failure, including an interrupted sleep, is reported once to the callback
                // and ends the loop.
                MediaCodecCallback it2 = this.callback;
                if (it2 != null) {
                    it2.onError(this.mediaCodec, e);
                }
                this.running.set(false);
            }
        }
    }

    @Override
    public void start() {
        Lock lock = this.lock;
        lock.lock();
        try {
            // Only the first start after construction or stop calls the codec; a start after flush
            // only resumes polling.
            if (!this.started.getAndSet(true)) {
                this.mediaCodec.start();
            }
            this.running.set(true);
            if (this.callback != null) {
                Handler handler = this.handler;
                Preconditions6.checkNotNull(handler);
                handler.post(this);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void stop() {
        Lock lock = this.lock;
        lock.lock();
        try {
            // Running is cleared first so the loop and the dequeues stop; resetting started lets a
            // later start call the codec's start again.
            this.running.set(false);
            if (this.started.getAndSet(false)) {
                this.mediaCodec.stop();
            }
        } finally {
            lock.unlock();
        }
    }
}
