package com.zenbelor.camera.internals.render;

import java.nio.FloatBuffer;

/**
 * GL filter interface. Assumes a current GL context is provided by the caller.
 **/
public interface GlFilter {
    /**
     * Like every method here, this expects the caller's GL context to be current.
     */
    void init();

    void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical);

    void draw(
        float[] mvpMatrix,
        FloatBuffer vertexBuffer,
        int firstVertex,
        int vertexCount,
        int coordsPerVertex,
        int vertexStride,
        float[] texMatrix,
        FloatBuffer texBuffer,
        int textureId,
        int texStride);

    void onOutputSizeChanged(int width, int height);

    /**
     * Releases the GL objects that this filter created.
     */
    void destroy();
}
