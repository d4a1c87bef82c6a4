/*
 * Helpers for frames and EGL surfaces: one builds a default frame record, the other reads a
 * surface's size.
 */
package app.lens;

import android.opengl.EGLSurface;

public abstract class EglUtils {
    public static final com.belrorix.camerakit.internal.t0_2 createDefaultFrame(int width, int height) {
        // The viewport array {0, 0, width, height} covers the whole frame; the buffer comes from
        // BufferPool.create().
        return new com.belrorix.camerakit.internal.t0_2(width, height, 0, new int[]{0, 0, width, height}, null, BufferPool.create());
    }

    public static final int[] querySurfaceSize(Marker3 receiver, EGLSurface surface) {
        int[] size = new int[2];

        // The receiver must be an EglSurfaceQuery, or the cast throws ClassCastException.
        // querySize fills the two-slot array.
        EglSurfaceQuery eglSurfaceQuery = (EglSurfaceQuery) receiver;
        eglSurfaceQuery.querySize(surface, size);
        return size;
    }
}
