/*
 * Wraps a MediaCodec so each codec call goes through one fair reentrant lock, letting several
 * threads drive the same codec one call at a time. Each method takes the lock, forwards to the
 * codec and unlocks in a finally block, so an exception from the codec still releases the lock.
 * Results of the buffer-array, format and name getters are null-checked before return, while the
 * info and handler arguments are checked before the lock is taken. The codec's own rules on call
 * order, such as configure before start, still apply through the wrapper.
 */
package app.lens;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class LockedMediaCodec implements MediaCodecAdapter {
    public final MediaCodec codec;
    /**
     * Fair mode hands the lock to waiting threads in arrival order, so a polling thread cannot
     * starve another; reentrancy lets a thread already holding it call another wrapped method.
     */
    public final ReentrantLock lock;

    @Override
    public int dequeueInputBuffer(long j) {
        Lock lock = this.lock;

        lock.lock();
        try {
            return this.codec.dequeueInputBuffer(j);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public ByteBuffer getInputBuffer(int inputBufferIndex) {
        // The index must come from an earlier dequeueInputBuffer on this codec.
        Lock lock = this.lock;

        lock.lock();
        try {
            return this.codec.getInputBuffer(inputBufferIndex);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public ByteBuffer[] getOutputBuffers() {
        ByteBuffer[] byteBufferArr;
        Lock lock = this.lock;

        lock.lock();
        try {
            byteBufferArr = this.codec.getOutputBuffers();
            Preconditions6.checkExpressionValueIsNotNull(byteBufferArr, "lock.withLock { mediaCodec.outputBuffers }");
            return byteBufferArr;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public ByteBuffer[] getInputBuffers() {
        ByteBuffer[] byteBufferArr;
        Lock lock = this.lock;

        lock.lock();
        try {
            byteBufferArr = this.codec.getInputBuffers();
            Preconditions6.checkExpressionValueIsNotNull(byteBufferArr, "lock.withLock { mediaCodec.inputBuffers }");
            return byteBufferArr;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public ByteBuffer getOutputBuffer(int outputBufferIndex) {
        Lock lock = this.lock;

        lock.lock();
        try {
            return this.codec.getOutputBuffer(outputBufferIndex);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public MediaFormat getOutputFormat() {
        Lock lock = this.lock;

        lock.lock();
        try {
            MediaFormat outputFormat = this.codec.getOutputFormat();
            Preconditions6.checkExpressionValueIsNotNull(outputFormat, "lock.withLock { mediaCodec.outputFormat }");
            return outputFormat;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void flush() {
        Lock lock = this.lock;

        lock.lock();
        try {
            this.codec.flush();
            return;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public String getName() {
        Lock lock = this.lock;

        lock.lock();
        try {
            String name = this.codec.getName();
            Preconditions6.checkExpressionValueIsNotNull(name, "lock.withLock { mediaCodec.name }");
            return name;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void setParameters(Bundle bundle) {
        Lock lock = this.lock;

        lock.lock();
        try {
            this.codec.setParameters(bundle);
            return;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void configure(MediaFormat mediaFormat, Surface surface, MediaCrypto mediaCrypto, int flags) {
        Lock lock = this.lock;

        lock.lock();
        try {
            this.codec.configure(mediaFormat, surface, mediaCrypto, flags);
            return;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int dequeueOutputBuffer(MediaCodec.BufferInfo info, long j) {
        Lock lock = this.lock;

        Preconditions6.checkParameterIsNotNull(info, "info");
        lock.lock();
        try {
            return this.codec.dequeueOutputBuffer(info, j);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void queueInputBuffer(int inputBufferIndex, int offset, int size, long presentationTimeUs, int flags) {
        Lock lock = this.lock;

        lock.lock();
        try {
            this.codec.queueInputBuffer(inputBufferIndex, offset, size, presentationTimeUs, flags);
            return;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void releaseOutputBuffer(int index, boolean render) {
        Lock lock = this.lock;

        lock.lock();
        try {
            this.codec.releaseOutputBuffer(index, render);
            return;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void release() {
        Lock lock = this.lock;

        lock.lock();
        try {
            this.codec.release();
            return;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void start() {
        Lock lock = this.lock;

        lock.lock();
        try {
            this.codec.start();
            return;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void stop() {
        Lock lock = this.lock;

        lock.lock();
        try {
            this.codec.stop();
            return;
        } finally {
            lock.unlock();
        }
    }

    public LockedMediaCodec(MediaCodec mediaCodec) {
        Preconditions6.checkParameterIsNotNull(mediaCodec, "mediaCodec");
        this.codec = mediaCodec;
        this.lock = new ReentrantLock(true);
    }

    @Override
    public void setCallback(MediaCodecCallback cb, Handler handler) {
        Lock lock = this.lock;

        Preconditions6.checkParameterIsNotNull(handler, "handler");
        lock.lock();
        try {
            Preconditions6.checkParameterIsNotNull(cb, "cb");
            // The adapter's callback is wrapped so the codec receives its own callback type.
            CodecCallback codecCallback = new CodecCallback(cb);
            // From API 23 the handler chooses the thread that runs the callbacks; on older levels
            // the handler is checked but not passed on.
            if (Build.VERSION.SDK_INT >= 23) {
                this.codec.setCallback(codecCallback, handler);
            } else {
                this.codec.setCallback(codecCallback);
            }
        } finally {
            lock.unlock();
        }
    }
}
