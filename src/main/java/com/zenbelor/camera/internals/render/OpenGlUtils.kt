/*
 * Helpers for the GL thread: createProgram compiles and links a vertex and fragment shader pair,
 * loadTexture creates or refills a 2D texture from a bitmap, and the frame-saving path reads the
 * current framebuffer and writes it as a JPEG. Saving happens in two steps.
 * saveCurrentContextFrameInFileAsync reads pixels on the calling thread, which must hold the GL
 * context. It then hands the buffer to a new thread that runs saveFrame and calls
 * OnSaveFrameCallback only when saveFrame returns the path. saveBitmapToFile is a wrapper that
 * passes its bitmap as the single overlay.
 */
package com.zenbelor.camera.internals.render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.opengl.GLES20
import android.opengl.GLUtils
import android.util.Log

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

object OpenGlUtils {
  /**
   * create program from shader sources
   *
   * @param strVSource vertex shader
   * @param strFSource fragment shader
   * @return program
   */
  @JvmStatic
  fun createProgram(strVSource: String, strFSource: String): Int {
    val vShader = compileShader(strVSource, GLES20.GL_VERTEX_SHADER)
    val fShader = compileShader(strFSource, GLES20.GL_FRAGMENT_SHADER)
    val program = GLES20.glCreateProgram()
    val linkStatus = IntArray(1)
    // A zero from compileShader marks a failed shader; either failure logs and falls through to
    // return 0, and linking is attempted only when both shaders compiled.
    when {
      vShader == 0 -> Log.d("Load Program", "Vertex Shader Failed")
      fShader == 0 -> Log.d("Load Program", "Fragment Shader Failed")
      else -> {
        GLES20.glAttachShader(program, vShader)
        GLES20.glAttachShader(program, fShader)
        GLES20.glLinkProgram(program)

        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
        // Any non-positive link status counts as failure and returns 0, so callers must treat 0 as
        // no program.
        if (linkStatus[0] <= 0) {
          Log.d("Load Program", "Linking Failed")
          return 0
        }
        // Deleting the shaders after a successful link only flags them; they stay alive while
        // attached to the program.
        GLES20.glDeleteShader(vShader)
        GLES20.glDeleteShader(fShader)
        return program
      }
    }
    return 0
  }

  /**
   * Compiles one shader of the given GL type and returns its name, or returns 0 after logging the
   * driver's info log when compilation fails.
   */
  private fun compileShader(shaderCode: String, shaderType: Int): Int {
    val shader = GLES20.glCreateShader(shaderType)
    GLES20.glShaderSource(shader, shaderCode)
    GLES20.glCompileShader(shader)
    val compileStatus = IntArray(1)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
    if (compileStatus[0] == 0) {
      Log.d("Load Shader Failed", "Compilation\n" + GLES20.glGetShaderInfoLog(shader))
      return 0
    }
    return shader
  }

  /**
   * load texture from bitmap
   *
   * @param img     bitmap
   * @param textureId texture id, -1 to create a new texture
   * @param recycle recycle
   * @return texture id
   */
  @JvmStatic
  fun loadTexture(img: Bitmap?, textureId: Int, recycle: Boolean): Int {
    val textures = IntArray(1)
    // -1 requests a new texture with linear min and mag filtering and clamp-to-edge wrapping,
    // which keeps non-power-of-two bitmaps usable in GLES 2.0; its storage is sized from the
    // bitmap.
    if (textureId == -1) {
      GLES20.glGenTextures(1, textures, 0)
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])
      GLES20.glTexParameterf(
        GLES20.GL_TEXTURE_2D,
        GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat()
      )
      GLES20.glTexParameterf(
        GLES20.GL_TEXTURE_2D,
        GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat()
      )
      GLES20.glTexParameterf(
        GLES20.GL_TEXTURE_2D,
        GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat()
      )
      GLES20.glTexParameterf(
        GLES20.GL_TEXTURE_2D,
        GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat()
      )

      GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, img, 0)
    } else {
      // An existing id is refilled in place from offset 0,0, so the bitmap must fit inside the
      // size the texture was created with; the given id is returned unchanged.
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
      GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, img)
      textures[0] = textureId
    }
    // Recycling happens only after the upload, since GL has copied the pixels by then.
    if (recycle && img != null) {
      img.recycle()
    }
    return textures[0]
  }

  @JvmStatic
  @Throws(IOException::class)
  fun saveBitmapToFile(filePath: String, scale: Int, bitmap: Bitmap?, onSaveFrameCallback: OnSaveFrameCallback,
      width: Int, height: Int) {
    // The frame written is the current GL framebuffer; bitmap is only drawn on top of it, and a
    // null bitmap means no overlay.
    saveCurrentContextFrameInFileAsync(
      filePath,
      scale,
      if (bitmap == null) null else listOf(bitmap),
      onSaveFrameCallback,
      width,
      height
    )
  }

  /**
   * Turns the RGBA read-back buffer into a bitmap, flips it, optionally downsizes it by scale,
   * draws the overlays and writes a JPEG at quality 90. Returns path, or null when the file can't
   * be opened or closed; other exceptions propagate. Each overlay is recycled after drawing, so
   * callers give up those bitmaps.
   */
  private fun saveFrame(path: String, buf: ByteBuffer, overlayBitmaps: List<Bitmap>?, width: Int, height: Int,
      scale: Int): String? {
    val now = System.currentTimeMillis()

    val writer = try {
      BufferedOutputStream(FileOutputStream(path))
    } catch (e: FileNotFoundException) {
      e.printStackTrace()
      return null
    }

    try {
      val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
      bitmap.copyPixelsFromBuffer(buf)
      // Flips the image vertical to facilitate OpenGL coordinate system
      val m = Matrix()
      // glReadPixels returns rows bottom-first, so a -1 y scale turns the image upright.
      m.preScale(1f, -1f)
      if (scale == 1) {
        val verticalFilp = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true)
        bitmap.recycle()

        // Overlays are stretched to the frame size without filtering and drawn in list order,
        // later ones on top.
        if (!overlayBitmaps.isNullOrEmpty()) {
          val combined = Bitmap.createBitmap(verticalFilp.width, verticalFilp.height, Bitmap.Config.ARGB_8888)
          val canvas = Canvas(combined)
          canvas.drawBitmap(verticalFilp, Matrix(), null)
          overlayBitmaps.forEach { overlayBitmap ->
            canvas.drawBitmap(
              Bitmap.createScaledBitmap(overlayBitmap, verticalFilp.width, verticalFilp.height, false),
              Matrix(),
              null
            )
            overlayBitmap.recycle()
          }
          combined.compress(Bitmap.CompressFormat.JPEG, 90, writer)
          combined.recycle()
        } else {
          verticalFilp.compress(Bitmap.CompressFormat.JPEG, 90, writer)
        }
        verticalFilp.recycle()
      } else {
        // Here the frame is shrunk first and flipped second. Integer division means 1280x720 at
        // scale 2 gives 640x360, and a width of 1281 also gives 640; scale must be nonzero.
        val scaledDown = Bitmap.createScaledBitmap(bitmap, width / scale, height / scale, true)
        bitmap.recycle()

        val verticalFilp = Bitmap.createBitmap(scaledDown, 0, 0, scaledDown.width, scaledDown.height, m, true)
        scaledDown.recycle()

        if (!overlayBitmaps.isNullOrEmpty()) {
          val combined = Bitmap.createBitmap(verticalFilp.width, verticalFilp.height, Bitmap.Config.ARGB_8888)
          val canvas = Canvas(combined)
          canvas.drawBitmap(verticalFilp, Matrix(), null)
          overlayBitmaps.forEach { overlayBitmap ->
            canvas.drawBitmap(
              Bitmap.createScaledBitmap(overlayBitmap, verticalFilp.width, verticalFilp.height, false),
              Matrix(),
              null
            )
            overlayBitmap.recycle()
          }
          combined.compress(Bitmap.CompressFormat.JPEG, 90, writer)
          combined.recycle()
        } else {
          verticalFilp.compress(Bitmap.CompressFormat.JPEG, 90, writer)
        }
        verticalFilp.recycle()
      }
      // The logged size uses the same integer division, so it matches the written image.
      val frameSize = "${width / scale}x${height / scale}"
      val time = (System.currentTimeMillis() - now)
      Log.d("OpenGlUtils", "Saved $frameSize frame as '$path' in $time ms")
    } finally {
      // A close failure also returns null, so the callback is skipped even if the JPEG was
      // written.
      try {
        writer.close()
      } catch (e: IOException) {
        e.printStackTrace()
        return null
      }
    }

    return path
  }

  /**
   * Tests every byte from index 0 to the limit, whatever the current position, and restores that
   * position on both exits so a later read starts where it was.
   */
  fun ByteBuffer.allBytesMatch(criteria: Byte.() -> Boolean): Boolean {
    val pos = position()
    rewind()
    while (hasRemaining()) {
      if (!get().criteria()) {
        position(pos)
        return false
      }
    }
    position(pos)
    return true
  }

  @Throws(IOException::class)
  fun saveCurrentContextFrameInFileAsync(filePath: String, scale: Int, overlayBitmaps: List<Bitmap>?,
      onSaveFrameCallback: OnSaveFrameCallback?, frameWidth: Int, frameHeight: Int) {
    // Four bytes per pixel for GL_RGBA with unsigned bytes: a 1280x720 frame needs 3,686,400
    // bytes, allocated as a direct buffer for the GL call.
    val buf = ByteBuffer.allocateDirect(frameWidth * frameHeight * 4)
    buf.order(ByteOrder.LITTLE_ENDIAN)
    GLES20.glReadPixels(0, 0, frameWidth, frameHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf)
    // Rewinding leaves position 0 for both the zero check and copyPixelsFromBuffer.
    buf.rewind()
    object : Thread() {
      override fun run() {
        super.run()
        // An all-zero buffer means every pixel read back as transparent black; this flag reaches
        // the callback as imageIsBlack.
        val bufferIsAllZero = buf.allBytesMatch { this == 0.toByte() }
        if (saveFrame(filePath, buf, overlayBitmaps, frameWidth, frameHeight, scale) != null) {
          onSaveFrameCallback?.onFrameSaved(File(filePath), bufferIsAllZero)
        }
      }
    }.start()
  }

  /**
   * Called on the saving thread, not the GL thread, and only after saveFrame succeeds.
   */
  interface OnSaveFrameCallback {
    fun onFrameSaved(imageFile: File, imageIsBlack: Boolean)
  }
}
