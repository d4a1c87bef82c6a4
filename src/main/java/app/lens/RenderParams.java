/*
 * Mutable holder of per-frame render values; all of them are public and written directly.
 */
package app.lens;

import com.belrorix.camerakit.internal.ff5;

public final class RenderParams implements Marker41 {
    public float[] texMatrix;
    public int width;
    public int height;
    public float scaleX;
    public float scaleY;
    public int mirrorX;
    public int mirrorY;
    /**
     * matrix and texMatrix both start out as the same shared SharedArrays.EMPTY_FLOATS array, so
     * assign new arrays rather than writing into it.
     */
    public float[] matrix = texMatrix = SharedArrays.EMPTY_FLOATS;
    public int orientation;
    public long timestamp;
    public boolean isReady;
    public boolean isMirrored;
    public int rotation;
    public int frameIndex;
    public ff5 facing = ff5.PREVIEW;
}
