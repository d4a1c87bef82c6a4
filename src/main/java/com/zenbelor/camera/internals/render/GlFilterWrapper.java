/*
 * Forwards every GlFilter call unchanged to one held filter, which getFilter returns for direct
 * access.
 */
package com.zenbelor.camera.internals.render;

import java.nio.FloatBuffer;

/**
 * This wrapper wraps a filter and forwards all calls to it
 *
 */
public class GlFilterWrapper<T extends GlFilter> implements GlFilter {

  /**
   * Set once in the constructor; a null filter makes every forwarded call throw
   * NullPointerException.
   */
  private T filter;

  public GlFilterWrapper(final T filter) {
    super();
    this.filter = filter;
  }

  @Override
  public void init() {
    filter.init();
  }

  @Override
  public void setRotation(final Rotation rotation, final boolean flipHorizontal, final boolean flipVertical) {
    filter.setRotation(rotation, flipHorizontal, flipVertical);
  }

  @Override
  public void draw(float[] mvpMatrix, final FloatBuffer vertexBuffer,
                   final int firstVertex, final int vertexCount,
                   final int coordsPerVertex, final int vertexStride,
                   float[] texMatrix, final FloatBuffer texBuffer,
                   final int textureId, final int texStride) {
    filter.draw(mvpMatrix, vertexBuffer, firstVertex, vertexCount, coordsPerVertex, vertexStride,
        texMatrix, texBuffer,
        textureId, texStride);
  }

  @Override
  public void onOutputSizeChanged(int width, int height) {
    filter.onOutputSizeChanged(width, height);
  }

  @Override
  public void destroy() {
    filter.destroy();
  }

  public T getFilter() {
    return filter;
  }
}
