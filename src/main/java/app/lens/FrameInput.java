/*
 * Reusable frame description holding a 4x4 transform matrix, two aspect values and a timestamp;
 * d() returns it to FramePool.
 */
package app.lens;

import com.belrorix.camerakit.ImageProcessor;

public final class FrameInput implements ImageProcessor.Input.b_2 {
    public float aspectY;
    public float aspectX;
    public long timestamp;
    public float[] transformMatrix;

    /**
     * The timestamp starts at -1 until a caller sets a real value.
     */
    public FrameInput() {
        this.transformMatrix = new float[16];
        this.timestamp = -1L;
    }

    /**
     * After d() is called the object goes back to the pool, so callers must not keep using it.
     */
    @Override
    public void d() {
        FramePool.INSTANCE.release(this);
    }

    @Override
    public float[] a() {
        return this.transformMatrix;
    }

    @Override
    public float b() {
        return this.aspectY;
    }

    @Override
    public float c() {
        return this.aspectX;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }
}
