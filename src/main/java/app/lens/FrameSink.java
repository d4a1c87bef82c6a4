/*
 * Contract for a frame consumer that exposes its Surface, readiness and frame data, and a start,
 * stop and release lifecycle.
 */
package app.lens;

import android.view.Surface;
import com.belrorix.camerakit.internal.FrameData;

public interface FrameSink {
   void setTimestamp(long timestamp);

   Surface getSurface();

   boolean isReady();

   FrameData getFrameData();

   void start();

   void stop();

   void release();
}
