/*
 * Implements GlFilter by drawing the input texture through a shader that breaks the image into
 * square cells of one colour. init builds the program and queues uploads of up to two extra
 * bitmaps. The queue is drained inside draw after glUseProgram, so uploads happen on the GL thread
 * with the context current. draw sets the matrices and a fixed resolution chosen by orientation,
 * binds the input texture to unit 0 and the extra textures from unit 3 up, draws, then unbinds.
 * destroy deletes the GL objects and resets the ids to -1 so a later init can recreate them.
 */
package com.zenbelor.camera.internals.render

import android.graphics.Bitmap
import android.opengl.GLES20

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class TextureRenderer : GlFilter {
  private var mProgram = 0
  private var glAttribPosition = 0
  private var glUniformTexture = 0
  private var glAttribTextureCoordinate = 0
  private var glUniformResolution = 0
  private var glUniformMVPMatrix = 0
  private var glUniformTexMatrix = 0
  private var mTextureBuffer: ByteBuffer? = null

  /**
   * These arrays are indexed per extra slot i: attribute location, sampler uniform location,
   * texture id and bitmap; slot i uses texture unit 3 + i.
   */
  private val mTextureCoordinate = intArrayOf(0, 0)
  private val mUniformTexture = intArrayOf(0, 0)

  private var mFrameWidth: Double = 0.0
  private var mFrameHeight: Double = 0.0
  /**
   * -1 marks a slot with no texture yet; uploadTexture creates one only in that state.
   */
  private val mTextureId = intArrayOf(-1, -1)
  private val mBitmap = arrayOfNulls<Bitmap>(2)
  private val mRunOnDraw = RunnableQueue()

  /**
   * Fills mTextureBuffer at construction, which bindExtraTextures dereferences with !!.
   */
  init {
    setRotation(Rotation.NORMAL, false, false)
  }

  private fun initProgram() {
    val vertexShader =
      " attribute vec4 position;\n" +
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
          " }"

    // Each cell is 1/c = 50 pixels and takes the colour sampled at its nearest grid point: for
    // fragCoord (73, 10), middle = floor((1.46+0.5, 0.2+0.5))/0.02 = (50, 0). A thin ring between
    // 0.55 and 0.65 of half a cell from that point is shaded by direction, and pixels in the outer
    // tenth of each half-cell are dimmed to 80%.
    val pixelLate =
      " precision highp float;\n" +
          " uniform vec2 resolution;\n" +
          " uniform sampler2D inputImageTexture;\n" +
          " varying vec2 textureCoordinate;\n" +
          " void main()\n" +
          " {\n" +
          "     float c = 0.02;      vec2 fragCoord = textureCoordinate * resolution.xy; \n" +
          "     vec2 middle = floor(fragCoord * c + .5) / c;\n" +
          "     vec3 color = texture2D(inputImageTexture, middle / resolution.xy).rgb;\n" +
          "     float dis = distance(fragCoord, middle) * c * 2.;\n" +
          "     if (dis < .65 && dis > .55) {\n" +
          "         color *= dot(vec2(0.707), normalize(fragCoord - middle)) * .5 + 1.;\n" +
          "     }\n" +
          "     vec2 delta = abs(fragCoord-middle)*c*2.;\n" +
          "     float sdis = max(delta.x,delta.y);\n" +
          "     if (sdis>.9) {\n" +
          "         color *= .8;\n" +
          "     }\n" +
          "     gl_FragColor = vec4(color, 1.0);\n" +
          " }"


    val program = OpenGlUtils.createProgram(vertexShader, pixelLate)

    mProgram = program
    glAttribPosition = GLES20.glGetAttribLocation(mProgram, "position")
    glUniformTexture = GLES20.glGetUniformLocation(mProgram, "inputImageTexture")
    glAttribTextureCoordinate = GLES20.glGetAttribLocation(mProgram, "inputTextureCoordinate")
    glUniformResolution = GLES20.glGetUniformLocation(mProgram, "resolution")
    glUniformMVPMatrix = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix")
    // uTexMatrix is declared but never read in main, so compilers may drop it, and a location of
    // -1 is ignored by glUniformMatrix4fv.
    glUniformTexMatrix = GLES20.glGetUniformLocation(mProgram, "uTexMatrix")

    for (i in mTextureCoordinate.indices) {
      GLES20.glEnableVertexAttribArray(mTextureCoordinate[i])
      // Recycled bitmaps are skipped; null entries pass, but setBitmap queues nothing for them.
      if (mBitmap[i]?.isRecycled != true) {
        setBitmap(i, mBitmap[i])
      }
    }
  }

  /**
   * Re-queues the same uploads as initProgram; the repeat does nothing because uploadTexture
   * returns once a slot has an id.
   */
  private fun uploadBitmaps() {
    for (i in mBitmap.indices) {
      if (mBitmap[i]?.isRecycled != true) {
        setBitmap(i, mBitmap[i])
      }
    }
  }

  private fun setBitmap(index: Int, bitmap: Bitmap?) {
    if (bitmap?.isRecycled == true) return
    mBitmap[index] = bitmap
    if (mBitmap[index] == null) return
    // The upload is deferred to the next draw, where a GL context is current.
    mRunOnDraw.add(Runnable { uploadTexture(index) })
  }

  private fun uploadTexture(index: Int) {
    if (mTextureId[index] == -1) {
      // The bitmap is checked again when the upload runs, because it may be null or recycled by
      // then.
      if (mBitmap[index] == null || mBitmap[index]?.isRecycled != false) return
      // Unit 3 and above are used so the new texture's binding leaves unit 0, which draw uses for
      // the input texture, untouched.
      GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + index)
      mTextureId[index] = OpenGlUtils.loadTexture(mBitmap[index], -1, false)
    }
  }

  override fun init() {
    initProgram()
    uploadBitmaps()
  }

  override fun setRotation(rotation: Rotation, flipHorizontal: Boolean, flipVertical: Boolean) {
    // Eight floats, two per vertex for four vertices, fit the 32 bytes below; native order matches
    // what GL reads, and flip sets the limit to the floats written with position 0.
    val finalTextureBuffer = TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical)
    val textureBuffer = ByteBuffer.allocateDirect(32)
    textureBuffer.order(ByteOrder.nativeOrder())
    val texture = textureBuffer.asFloatBuffer()
    texture.put(finalTextureBuffer)
    texture.flip()
    mTextureBuffer = textureBuffer
  }

  override fun draw(
    mvpMatrix: FloatArray,
    vertexBuffer: FloatBuffer,
    firstVertex: Int,
    vertexCount: Int,
    coordsPerVertex: Int,
    vertexStride: Int,
    texMatrix: FloatArray,
    texBuffer: FloatBuffer,
    textureId: Int,
    texStride: Int
  ) {
    GLES20.glUseProgram(mProgram)
    // Queued uploads run after glUseProgram and before the bindings below, so their
    // glActiveTexture changes are overridden by the draw's own bindings.
    mRunOnDraw.runAll()

    //set MVPMatrix to mvpMatrix
    GLES20.glUniformMatrix4fv(glUniformMVPMatrix, 1, false, mvpMatrix, 0)
    GLES20.glUniformMatrix4fv(glUniformTexMatrix, 1, false, texMatrix, 0)

    // Only the orientation of the output size matters: the resolution is fixed at 1280x720 or
    // 720x1280, whatever the real frame size. A square or unset size counts as not wider.
    val isWider = mFrameWidth.toFloat() > mFrameHeight.toFloat()

    GLES20.glUniform2f(
        glUniformResolution,
        if (isWider) 1280f else 720f,  //frame width
        if (isWider) 720f else 1280f   //frame height
    )

    vertexBuffer.position(0)
    GLES20.glVertexAttribPointer(
      glAttribPosition,
      coordsPerVertex,
      GLES20.GL_FLOAT,
      false,
      vertexStride,
      vertexBuffer
    )
    GLES20.glEnableVertexAttribArray(glAttribPosition)


    texBuffer.position(0)
    GLES20.glVertexAttribPointer(glAttribTextureCoordinate, 2, GLES20.GL_FLOAT, false, texStride,
        texBuffer)
    GLES20.glEnableVertexAttribArray(glAttribTextureCoordinate)
    // -1 skips binding, leaving whatever texture unit 0 last held.
    if (textureId != -1) {
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
      GLES20.glUniform1i(glUniformTexture, 0)
    }
    bindExtraTextures()

    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount)

    // Cleanup leaves attributes disabled, the active unit's 2D binding cleared and no program in
    // use.
    GLES20.glDisableVertexAttribArray(glAttribPosition)
    GLES20.glDisableVertexAttribArray(glAttribTextureCoordinate)
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, GLES20.GL_NONE)
    GLES20.glUseProgram(0)
  }

  /**
   * Stored only for the orientation test in draw.
   */
  override fun onOutputSizeChanged(width: Int, height: Int) {
    mFrameWidth = width.toDouble()
    mFrameHeight = height.toDouble()
  }

  override fun destroy() {
    GLES20.glDeleteProgram(mProgram)
    // glDeleteTextures ignores names that are not existing textures; resetting to -1 lets
    // uploadTexture create fresh textures after another init.
    GLES20.glDeleteTextures(mTextureId.size, mTextureId, 0)
    for (i in mTextureId.indices) {
      mTextureId[i] = -1
    }
  }

  protected fun bindExtraTextures() {
    for (i in mTextureCoordinate.indices) {
      // Slots whose attribute location equals GL_NONE (0) are skipped; otherwise slot i samples
      // unit 3 + i with coordinates from mTextureBuffer.
      if (mTextureCoordinate[i] != GLES20.GL_NONE) {
        GLES20.glEnableVertexAttribArray(mTextureCoordinate[i])
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + i)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureId[i])
        GLES20.glUniform1i(mUniformTexture[i], 3 + i)
        mTextureBuffer!!.position(0)
        GLES20.glVertexAttribPointer(
          mTextureCoordinate[i],
          2,
          GLES20.GL_FLOAT,
          false,
          0,
          mTextureBuffer
        )
      }
    }
  }
}
