/*
 * Output frame that carries a timestamp, -1 until it is set; release hands the frame to the shared
 * pool's recycle.
 */
package app.lens;

import com.belrorix.camerakit.ImageProcessor;

public final class TimestampTracker implements ImageProcessor.Output.OutputFrame {
    public long timestamp = -1L;

    @Override
    public void release() {
        FramePool.SHARED.recycle(this);
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
