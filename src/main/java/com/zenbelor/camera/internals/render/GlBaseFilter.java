/*
 * Renders a source texture as a block-pixelated image with a fixed GLSL program, and can hold two
 * extra bitmap textures bound to units 3 and 4. init compiles the program and queues uploads for
 * stored bitmaps. setBitmap records a bitmap and queues its upload on a RunnableQueue that draw
 * drains after glUseProgram, so texture creation happens on the thread that draws with a current
 * context. onOutputSizeChanged stores the size sent as the resolution uniform on each draw, and
 * setRotation builds the coordinate buffer used for the extra textures. destroy frees the program
 * and textures and resets the ids so a later init can recreate them.
 */
package com.zenbelor.camera.internals.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Base filter implementation that renders the input texture through a
 * pixelating fragment shader, with up to two additional bitmap textures.
 */

public class GlBaseFilter implements GlFilter {

  /**
   * Multiplies each position by the MVP matrix and forwards the texture coordinate unchanged to
   * the fragment stage.
   */
  private static final String DEFAULT_VERTEX_SHADER = " attribute vec4 position;\n" +
      " attribute vec4 inputTextureCoordinate;\n" +
      " \n" +
      " varying vec2 textureCoordinate;\n" +
      " \n" +
      " uniform mat4 uMVPMatrix;\n" +
      " uniform mat4 uTexMatrix;\n" +
      " \n" +
      " void main()\n" +
      " {\n" +
      "     gl_Position = uMVPMatrix * position;\n" +
      "     textureCoordinate = inputTextureCoordinate.xy;\n" +
      " }";

  /**
   * Snaps each coordinate down to a grid so a block of pixels shares one sample. With amount 25
   * the short-axis step is 1/25 = 0.04, and the long-axis step is scaled by the aspect ratio. For
   * a 1080x1920 portrait output, ar = 0.5625 and the y step is 0.0225, so a block is 43.2 pixels
   * on both axes. When height is not greater than width, the axes swap roles.
   */
  private static final String DEFAULT_FRAGMENT_SHADER = " precision mediump float;\n" +
      " varying highp vec2 textureCoordinate;\n" +
      " \n" +
      " uniform sampler2D inputImageTexture;\n" +
      " float amount = 25.0;\n" +
      " \n" +
      " uniform vec2 resolution;\n" +
      " \n" +
      " void main()\n" +
      " {\n" +
      "     if (resolution.y > resolution.x) {\n" +
      "       float d = 1.0 / amount;\n" +
      "       float ar = resolution.x / resolution.y;\n" +
      "       float u = floor(textureCoordinate.x / d) * d;\n" +
      "       d = ar / amount;\n" +
      "       float v = floor(textureCoordinate.y / d) * d;\n" +
      "       gl_FragColor = texture2D(inputImageTexture, vec2(u,v));\n" +
      "     } else {\n" +
      "       float d = 1.0 / amount;\n" +
      "       float ar = resolution.y / resolution.x;\n" +
      "       float u = floor(textureCoordinate.y / d) * d;\n" +
      "       d = ar / amount;\n" +
      "       float v = floor(textureCoordinate.x / d) * d;\n" +
      "       gl_FragColor = texture2D(inputImageTexture, vec2(v,u));\n" +
      "     } }";

  protected int inputTextureLocation;
  protected int textureCoordLocation;
  protected int positionLocation;

  protected int resolutionLocation;
  private int mvpMatrixLocation;
  private int texMatrixLocation;

  private int program;

  private ByteBuffer textureBuffer;

  /**
   * Attribute and uniform locations for the two extra textures; both stay 0 here, and
   * bindTextureUnits skips a slot whose attribute location is 0.
   */
  private int[] textureAttribs = {0, 0};
  private int[] textureUniforms = {0, 0};
  /**
   * Output size in pixels, set by onOutputSizeChanged and sent as the resolution uniform.
   */
  private double[] resolution = {0.0, 0.0};

  /**
   * GL texture names for the extra bitmaps; -1 marks a slot with no texture yet, which is the
   * condition the queued upload checks.
   */
  private int[] textureIds = {-1, -1};

  /**
   * Bitmaps last passed to setBitmap, kept so init can queue their upload again after the program
   * is rebuilt.
   */
  private Bitmap[] bitmaps = {null, null};

  private RunnableQueue taskQueue;

  public GlBaseFilter() {
    taskQueue = new RunnableQueue();
    // Fills textureBuffer with unrotated coordinates, so bindTextureUnits has a buffer even if
    // setRotation is never called.
    setRotation(Rotation.NORMAL, false, false);
  }

  private void initProgram() {
    program = OpenGlUtils.createProgram(DEFAULT_VERTEX_SHADER, DEFAULT_FRAGMENT_SHADER);

    positionLocation = GLES20.glGetAttribLocation(program, "position");
    inputTextureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture");
    textureCoordLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
    resolutionLocation = GLES20.glGetUniformLocation(program, "resolution");

    mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix");
    texMatrixLocation = GLES20.glGetUniformLocation(program, "uTexMatrix");

    for (int i = 0; i < textureAttribs.length; i++) {
      GLES20.glEnableVertexAttribArray(textureAttribs[i]);
      if (bitmaps[i] != null && !bitmaps[i].isRecycled())
        setBitmap(i, bitmaps[i]);
    }
  }

  private void uploadBitmaps() {
    for (int i = 0; i < bitmaps.length; i++) {
      if (bitmaps[i] != null && !bitmaps[i].isRecycled())
        setBitmap(i, bitmaps[i]);
    }
  }

  @Override
  public final void init() {
    initProgram();
    uploadBitmaps();

  }

  @Override
  public void setRotation(final Rotation rotation, final boolean flipHorizontal, final boolean flipVertical) {
    float[] rotatedTex = TextureRotationUtil.getRotatedTextureCoordinates(rotation, flipHorizontal, flipVertical);
    // 32 bytes hold 8 floats, two per vertex for four vertices; a longer coordinate array would
    // overflow the put. Native order is needed because GL reads the bytes directly.
    ByteBuffer bBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder());
    FloatBuffer fBuffer = bBuffer.asFloatBuffer();
    fBuffer.put(rotatedTex);
    ((Buffer) fBuffer).flip();
    // The byte buffer is stored rather than the float view; its position is still 0 because only
    // the view was written.
    textureBuffer = bBuffer;
  }

  @Override
  public void draw(float[] mvpMatrix, final FloatBuffer vertexBuffer,
                   final int firstVertex, final int vertexCount,
                   final int coordsPerVertex, final int vertexStride,
                   float[] texMatrix, final FloatBuffer texBuffer,
                   final int textureId, final int texStride) {
    GLES20.glUseProgram(program);
    // Queued texture uploads run here because draw is called with a current context; they run
    // after glUseProgram and before the extra units are bound.
    taskQueue.runAll();

    GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);
    GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0);

    // Cast to float for the vec2 uniform; the shader picks its branch from which component is
    // larger.
    GLES20.glUniform2f(resolutionLocation, (float) resolution[0], (float) resolution[1]);

    ((Buffer) vertexBuffer).position(0);
    // The buffer position is reset just before this call because glVertexAttribPointer reads from
    // the buffer's current position.
    GLES20.glVertexAttribPointer(positionLocation, coordsPerVertex,
        GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);
    GLES20.glEnableVertexAttribArray(positionLocation);

    ((Buffer) texBuffer).position(0);
    // Texture coordinates are always two floats per vertex; texStride is the byte gap between
    // consecutive entries.
    GLES20.glVertexAttribPointer(textureCoordLocation, 2,
        GLES20.GL_FLOAT, false, texStride, texBuffer);
    GLES20.glEnableVertexAttribArray(textureCoordLocation);

    // A textureId of -1 skips binding, so unit 0 keeps whatever texture was bound before.
    if (textureId != -1) {
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
      GLES20.glUniform1i(inputTextureLocation, 0);
    }

    bindTextureUnits();

    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount);

    // Attributes are disabled, the texture unbound and the program cleared so state from this draw
    // does not carry into the next one, such as the next pass of a filter chain.
    GLES20.glDisableVertexAttribArray(positionLocation);
    GLES20.glDisableVertexAttribArray(textureCoordLocation);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    GLES20.glUseProgram(0);
  }

  @Override
  public void onOutputSizeChanged(final int width, final int height) {
    // Only stored; it reaches the shader on the next draw, and no GL call is made here.
    resolution = new double[]{width, height};
  }

  @Override
  public void destroy() {
    GLES20.glDeleteProgram(program);
    GLES20.glDeleteTextures(textureIds.length, textureIds, 0);

    // Reset to -1 so the check in setBitmap's task creates the textures again after the next init.
    for (int i = 0; i < textureIds.length; i++) {
      textureIds[i] = -1;
    }
  }

  protected void bindTextureUnits() {
    for (int i = 0; i < textureAttribs.length; i++) {
      if (textureAttribs[i] != 0) {
        GLES20.glEnableVertexAttribArray(textureAttribs[i]);
        // Extra texture i uses unit 3 + i, the same unit made active when setBitmap's task loaded
        // it.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + i);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
        GLES20.glUniform1i(textureUniforms[i], i + 3);
        ((Buffer) textureBuffer).position(0);
        GLES20.glVertexAttribPointer(textureAttribs[i], 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
      }
    }
  }

  /**
   * index must be 0 or 1. A recycled bitmap is ignored and the slot keeps its previous bitmap,
   * while null clears the slot without deleting an existing texture. The upload runs at the next
   * draw, and only if the slot's id is still -1.
   */
  public void setBitmap(final int index, Bitmap bitmap) {
    if (bitmap != null && bitmap.isRecycled()) {
      return;
    }
    bitmaps[index] = bitmap;
    if (bitmaps[index] == null) {
      return;
    }
    // Texture upload is deferred until the next draw, when the GL context is current
    taskQueue.add(new Runnable() {

      @Override
      public void run() {
        // Rechecks the bitmap when the task runs, because it may have been cleared or recycled
        // since it was queued.
        if (textureIds[index] == -1 && bitmaps[index] != null && !bitmaps[index].isRecycled()) {
          GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + index);
          textureIds[index] = OpenGlUtils.loadTexture(bitmaps[index], -1, false);
        }
      }
    });
  }

}
