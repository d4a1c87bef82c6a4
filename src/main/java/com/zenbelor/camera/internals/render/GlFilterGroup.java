/*
 * Chains filters so that each pass renders into an offscreen texture read by the next pass, and
 * the last pass draws into whatever framebuffer was bound when draw began. updateMergedFilters
 * flattens nested groups into mergedFilters. That flat list sets how many framebuffer and texture
 * pairs onOutputSizeChanged allocates: one fewer than the number of merged filters. init,
 * setRotation, onOutputSizeChanged and destroy go to the direct filters, and nested groups forward
 * them to their own children. draw does nothing until both init and onOutputSizeChanged have run.
 */
package com.zenbelor.camera.internals.render;

import static android.opengl.GLES20.GL_CLAMP_TO_EDGE;
import static android.opengl.GLES20.GL_COLOR_ATTACHMENT0;
import static android.opengl.GLES20.GL_FRAMEBUFFER;
import static android.opengl.GLES20.GL_FRAMEBUFFER_BINDING;
import static android.opengl.GLES20.GL_LINEAR;
import static android.opengl.GLES20.GL_RGBA;
import static android.opengl.GLES20.GL_TEXTURE_2D;
import static android.opengl.GLES20.GL_TEXTURE_MAG_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_MIN_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_S;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_T;
import static android.opengl.GLES20.GL_UNSIGNED_BYTE;
import static android.opengl.GLES20.glBindFramebuffer;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.zenbelor.camera.internals.codec.video.opengl.GlUtil;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Resembles a filter that consists of multiple filters applied after each
 * other.
 */
public final class GlFilterGroup<T extends GlFilter> implements GlFilter {

  /**
   * Direct children in the order given; getFilters exposes this list, so edits through it need
   * updateMergedFilters afterwards.
   */
  protected List<T> filters;
  /**
   * Flattened leaf filters in drawing order; draw iterates this list, not filters.
   */
  protected List<T> mergedFilters;
  private boolean initialized;
  /**
   * framebuffers[i] has textures[i] as its colour attachment and receives pass i; both arrays have
   * one entry fewer than mergedFilters.
   */
  private int[] framebuffers;
  private int[] textures;

  private int outputWidth;
  private int outputHeight;

  private int filterCount;
  private int currentTexture;
  /**
   * Framebuffer binding captured at the start of each draw, which the last pass draws into.
   */
  private int[] previousFramebuffer = new int[]{0};
  private boolean renderToTexture;

  /**
   * Full-texture coordinates in triangle-strip order: (0,0), (1,0), (0,1), (1,1).
   */
  private static final float[] TEXTURE_COORDS = {
      0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

  private static final FloatBuffer TEXTURE_COORDS_BUFFER = GlUtil.createFloatBuffer(TEXTURE_COORDS);

  /**
   * Static and shared by all groups; each constructor sets it to identity again.
   */
  private static final float[] identityMatrix = new float[16];

  public GlFilterGroup() {
    this(null);
  }

  public GlFilterGroup(List<T> filters) {
    Matrix.setIdentityM(identityMatrix, 0);
    // Copies the caller's list, so later changes to that list do not reach this group.
    this.filters = filters == null ? new ArrayList<T>() : new ArrayList<>(filters);
    updateMergedFilters();
  }

  private void releaseFramebuffers() {
    if (textures != null) {
      GLES20.glDeleteTextures(textures.length, textures, 0);
      textures = null;
    }
    if (framebuffers != null) {
      GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
      framebuffers = null;
    }
  }

  @Override
  public void init() {
    for (T filter : filters) {
      filter.init();
    }
    initialized = true;
  }

  @Override
  public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
    for (T filter : filters) {
      filter.setRotation(rotation, flipHorizontal, flipVertical);
    }
  }


  @Override
  public void draw(final float[] mvpMatrix, final FloatBuffer vertexBuffer,
                   final int firstVertex, final int vertexCount,
                   final int coordsPerVertex, final int vertexStride,
                   final float[] texMatrix, final FloatBuffer texBuffer,
                   final int textureId, final int texStride)

  {
    // Skips the frame until init and onOutputSizeChanged have run, and also when mergedFilters was
    // empty at sizing time.
    if (!isInitialized() || framebuffers == null || textures == null || mergedFilters == null) {
      return;
    }

    filterCount = mergedFilters.size();
    currentTexture = textureId;
    GLES20.glGetIntegerv(GL_FRAMEBUFFER_BINDING, previousFramebuffer, 0);
    for (int i = 0; i < filterCount; i++) {
      // All passes but the last render offscreen. With three merged filters, pass 0 writes
      // framebuffers[0], pass 1 reads textures[0] and writes framebuffers[1], and pass 2 reads
      // textures[1] and writes to previousFramebuffer.
      renderToTexture = i < filterCount - 1;
      if (renderToTexture) {
        glBindFramebuffer(GL_FRAMEBUFFER, framebuffers[i]);
        GLES20.glClearColor(0, 0, 0, 0);
      } else {
        glBindFramebuffer(GL_FRAMEBUFFER, previousFramebuffer[0]);
        GLES20.glClearColor(0, 0, 0, 0);
      }
      // Only the first pass gets the caller's MVP matrix and texture coordinates, so the input's
      // transform is applied once. Later passes redraw the intermediate texture with the identity
      // MVP and full coordinates. A single merged filter takes this branch and draws straight to
      // previousFramebuffer.
      if (i == 0) {
        mergedFilters.get(i).draw(mvpMatrix, vertexBuffer, firstVertex, vertexCount, coordsPerVertex, vertexStride,
            texMatrix,
            texBuffer, currentTexture, texStride);
      } else if (i == filterCount - 1) {
        // final output. let's always use 'normal' orientation
        mergedFilters.get(i).draw(identityMatrix, vertexBuffer, firstVertex, vertexCount, coordsPerVertex, vertexStride,
            texMatrix, TEXTURE_COORDS_BUFFER, currentTexture, texStride);
      } else {
        mergedFilters.get(i).draw(identityMatrix, vertexBuffer, firstVertex, vertexCount, coordsPerVertex, vertexStride,
            texMatrix, TEXTURE_COORDS_BUFFER, currentTexture, texStride);
      }
      if (renderToTexture) {
        glBindFramebuffer(GL_FRAMEBUFFER, 0);
        // The texture just filled becomes the input of the next pass.
        currentTexture = textures[i];
      }
    }
  }

  @Override
  public void onOutputSizeChanged(final int width, final int height) {
    this.outputWidth = width;
    this.outputHeight = height;

    // Existing targets are freed before reallocating, because their size is fixed when they are
    // created.
    if (framebuffers != null) {
      releaseFramebuffers();
    }

    int size = filters.size();
    for (int i = 0; i < size; i++) {
      filters.get(i).onOutputSizeChanged(width, height);
    }

    if (mergedFilters != null && mergedFilters.size() > 0) {
      size = mergedFilters.size();
      // A single merged filter gives zero-length arrays, which still let draw run.
      framebuffers = new int[size - 1];
      textures = new int[size - 1];

      for (int i = 0; i < size - 1; i++) {
        GLES20.glGenFramebuffers(1, framebuffers, i);
        GLES20.glGenTextures(1, textures, i);
        GLES20.glBindTexture(GL_TEXTURE_2D, textures[i]);
        // Passing null data allocates an uninitialised RGBA texture of the output size to render
        // into.
        GLES20.glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA,
            outputWidth, outputHeight, 0,
            GL_RGBA, GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GL_TEXTURE_2D,
            GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        GLES20.glTexParameterf(GL_TEXTURE_2D,
            GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        GLES20.glTexParameterf(GL_TEXTURE_2D,
            GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GL_TEXTURE_2D,
            GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);


        // Attaches the texture as colour buffer 0 so that drawing into framebuffers[i] fills
        // textures[i].
        glBindFramebuffer(GL_FRAMEBUFFER, framebuffers[i]);
        GLES20.glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0,
            GL_TEXTURE_2D, textures[i], 0);

        GLES20.glBindTexture(GL_TEXTURE_2D, 0);
        glBindFramebuffer(GL_FRAMEBUFFER, 0);

      }
    }
  }

  @Override
  public void destroy() {
    // Cleared first so any later draw returns at once.
    initialized = false;
    releaseFramebuffers();
    for (T filter : filters) {
      filter.destroy();
    }
  }

  public List<T> getMergedFilters() {
    return mergedFilters;
  }

  public List<T> getFilters() {
    return filters;
  }

  public boolean isInitialized() {
    return initialized;
  }

  /**
   * Rebuilds mergedFilters by depth-first flattening: each nested group is refreshed and its
   * leaves are inserted where the group sits, and an empty nested group adds nothing. When the
   * count changes, onOutputSizeChanged must run again before draw, because the framebuffer arrays
   * are sized from this list.
   */
  public void updateMergedFilters() {

    if (filters == null) {
      return;
    }

    if (mergedFilters == null) {
      mergedFilters = new ArrayList<>();
    } else {
      mergedFilters.clear();
    }

    List<T> filters;
    for (T filter : this.filters) {
      if (filter instanceof GlFilterGroup) {
        ((GlFilterGroup) filter).updateMergedFilters();
        filters = ((GlFilterGroup) filter).getMergedFilters();
        if (filters == null || filters.isEmpty()) {
          continue;
        }
        mergedFilters.addAll(filters);
      } else {
        mergedFilters.add(filter);
      }
    }
  }
}
