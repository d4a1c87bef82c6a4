/*
 * Callback given a frame's byte offset, a data value, track information and media format.
 */
package app.lens;

import android.media.MediaFormat;

import com.belrorix.camerakit.internal.c0_2;

public interface FrameListener3 {
    void onFrame(long byteOffset, long data, c0_2 trackInfo, MediaFormat mediaFormat);
}
