package app.lens;

import android.content.Context;
import android.os.Handler;

import callback.Callback;
import com.looksery.sdk.ArCoreWrapper;
import com.belrorix.camerakit.ImageProcessor;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class ArCoreImageInput implements ImageProcessor.Input, Closeable, LensListener3 {
    public ArCoreWrapper arCore;
    public ValueHolder transformMatrix;
    public int width;
    public int focalWidth;
    public int focalHeight;
    public ValueHolder intensity;
    public Handler handler;
    public volatile boolean running;
    public ReentrantLock lock;
    public AtomicReference<Callback<ImageProcessor.Input>> frameCallback;
    public Runnable frameRunnable;
    public ValueHolder exposure;
    public Context context;
    public boolean mirrored;
    public Supplier2<Handler> handlerSupplier;

    @Override
    public int getHeight() {
        return this.focalHeight;
    }

    @Override
    public int getWidth() {
        return this.focalWidth;
    }

    @Override
    public Closeable a(Callback<ImageProcessor.Input> onFrameAvailable) {
        Preconditions6.checkParameter(onFrameAvailable, "onFrameAvailable");
        if (this.frameCallback.compareAndSet(null, onFrameAvailable)) {
            this.handler = this.handlerSupplier.get();
            this.handler.post(this.frameRunnable);
            return new CallbackCloser(this, onFrameAvailable);
        }
        throw new IllegalStateException("This input does not support multiple concurrent onFrameAvailable subscribers");
    }

    @Override
    public void close() {
        if (this.running) {
            pause();
        }
        Lock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.arCore.release();
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public ImageProcessor.Input.b_2 i() {
        FrameInput input = FramePool.instance.acquire();
        if (input == null) {
            input = new FrameInput();
        }
        Preconditions6.checkExpression(input, "MUTABLE_IMAGE_INPUT_FRAM… MutableImageInputFrame()");
        if (!this.running) {
            return input;
        }
        ArCoreWrapper.Frame updateFrame;
        Lock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            updateFrame = this.arCore.updateFrame();
        } finally {
            reentrantLock.unlock();
        }
        Preconditions6.checkExpression(updateFrame, "frame");
        float[] cameraFocalLength = updateFrame.getCameraFocalLength();
        float f = 2;
        // Field of view in radians from the frame size and the focal lengths.
        float fovX = ((float) Math.atan2((float) this.focalWidth, cameraFocalLength[0] * f)) * 2.0F;
        float fovY = ((float) Math.atan2((float) this.focalHeight, f * cameraFocalLength[1])) * 2.0F;
        try {
            input.aspectX = (float) Math.toDegrees(fovX);
            input.aspectY = (float) Math.toDegrees(fovY);
            input.timestamp = updateFrame.getTimestamp();
            float[] matrix = (float[]) this.transformMatrix.getValue();
            Preconditions6.checkExpression(matrix, "transformMatrix");
            float[] destination = input.transformMatrix;
            Preconditions6.checkParameter(matrix, "$this$copyInto");
            Preconditions6.checkParameter(destination, "destination");
            System.arraycopy(matrix, 0, destination, 0, matrix.length);
        } finally {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(this.frameRunnable);
            }
        }
        return input;
    }

    @Override
    public int c() {
        return ((Number) this.intensity.getValue()).intValue();
    }

    @Override
    public boolean q() {
        return this.mirrored;
    }

    @Override
    public void setOrientation(int i) {
        this.arCore.setTextureId(i);
    }

    public void pause() {
        if (this.running) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacks(this.frameRunnable);
            }
            this.running = false;
            this.arCore.pause();
        }
    }
}
