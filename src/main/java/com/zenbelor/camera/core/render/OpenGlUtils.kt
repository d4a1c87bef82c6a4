/*
 * Provides GLES20 helpers that build a shader program, upload a bitmap to a 2D texture, and
 * capture the current framebuffer to a JPEG file. Capture runs in two phases. First,
 * saveCurrentContextFrameInFileAsync reads RGBA pixels on the calling thread, which must hold the
 * current GL context. Then a background thread checks whether every byte is zero and passes the
 * buffer to encodeFrameToJpeg, which flips the image, may downscale it, draws overlays and
 * compresses it. The callback fires on that background thread, and only after a successful write.
 */
package com.zenbelor.camera.core.render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.opengl.GLES20
import android.opengl.GLUtils
import android.util.Log
import logging.Logger
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

object OpenGlUtils {
    /**
     * Returns a linked program handle, or 0 if either shader fails to compile or linking fails.
     * Failures are only logged, so callers must check for 0 before using the result.
     */
    @JvmStatic
    fun createProgram(vertexSource: String, fragmentSource: String): Int {
        val vertexShader = compileShader(vertexSource, GLES20.GL_VERTEX_SHADER)
        val fragmentShader = compileShader(fragmentSource, GLES20.GL_FRAGMENT_SHADER)
        val program = GLES20.glCreateProgram()
        val linkStatus = IntArray(1)
        if (vertexShader == 0) {
            Log.d("Load Program", "Vertex Shader Failed")
            return 0
        }
        if (fragmentShader == 0) {
            Log.d("Load Program", "Fragment Shader Failed")
            return 0
        }
        GLES20.glAttachShader(program, vertexShader)
        GLES20.glAttachShader(program, fragmentShader)
        GLES20.glLinkProgram(program)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
        // GL_LINK_STATUS holds GL_TRUE (1) on success, so any value of 0 or less counts as a
        // failure.
        if (linkStatus[0] <= 0) {
            Log.d("Load Program", "Linking Failed")
            return 0
        }
        // Attached shaders stay alive until the program itself is deleted, so deleting them here
        // only releases their names and leaves the linked program working.
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)
        return program
    }

    /**
     * Compiles one shader of the given type and returns its handle. When compilation fails it logs
     * the shader info log and returns 0.
     */
    private fun compileShader(shaderCode: String?, shaderType: Int): Int {
        val compileStatus = IntArray(1)
        val shader = GLES20.glCreateShader(shaderType)
        GLES20.glShaderSource(shader, shaderCode)
        GLES20.glCompileShader(shader)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
        if (compileStatus[0] == 0) {
            Log.d(
                "Load Shader Failed",
                """Compilation
${GLES20.glGetShaderInfoLog(shader)}"""
            )
            return 0
        }
        return shader
    }

    /**
     * Uploads img to a GL_TEXTURE_2D and returns the texture name, leaving that texture bound.
     * With usedTexId equal to NO_TEXTURE, a new texture is generated, configured and sized to the
     * bitmap. Otherwise the existing texture is overwritten from offset (0,0), so the bitmap must
     * fit within that texture's existing size.
     */
    @JvmStatic
    fun loadTexture(img: Bitmap?, usedTexId: Int, recycle: Boolean): Int {
        val textures = IntArray(1)
        if (usedTexId == NO_TEXTURE) {
            GLES20.glGenTextures(1, textures, 0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])
            // Under ES 2.0, clamp-to-edge wrapping with a non-mipmapped minification filter lets
            // non-power-of-two bitmaps sample correctly.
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
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTexId)
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, img)
            textures[0] = usedTexId
        }
        // GL has already copied the pixels during the upload, so the bitmap is no longer needed
        // once the upload returns.
        if (recycle && img != null) {
            img.recycle()
        }
        return textures[0]
    }

    /**
     * Store a frame in a file.
     *
     * @param filePath            file path where to save the image
     * @param scaleFactor         frame scale setting, '1' for no scale
     * @param bitmapOverlay       optional overlay
     * @param onSaveFrameCallback callback for async calls
     * @param frameWidth          frame width in pixels
     * @param frameHeight         frame height in pixels
     */
    @JvmStatic
    @Throws(IOException::class)
    fun saveBitmapFrameInFile(
        filePath: String,
        scaleFactor: Int,
        bitmapOverlay: Bitmap?,
        onSaveFrameCallback: OnSaveFrameCallback,
        frameWidth: Int,
        frameHeight: Int
    ) {
        // Wraps the single optional overlay in a list, or passes null when there is none.
        saveCurrentContextFrameInFileAsync(
            filePath,
            scaleFactor,
            bitmapOverlay?.let { listOf(it) },
            onSaveFrameCallback,
            frameWidth,
            frameHeight
        )
    }

    /**
     * Encodes a pre-filled frame buffer as a JPEG file.
     *
     * @param file            file path where to save the image
     * @param buffer          pre-filled frame buffer
     * @param bitmapOverlays  optional overlays
     * @param frameWidth      frame width in pixels
     * @param frameHeight     frame height in pixels
     * @param scaleFactor     frame scale setting, '1' for no scale
     * @return file, or null if saving failed
     */
    private fun encodeFrameToJpeg(
        file: String?,
        buffer: ByteBuffer,
        bitmapOverlays: List<Bitmap>?,
        frameWidth: Int,
        frameHeight: Int,
        scaleFactor: Int
    ): String? {

        // Result stays null unless every step succeeds, so a non-null return is the caller's only
        // sign that the file was written.
        val start = System.currentTimeMillis()
        var result: String? = null
        var fos: OutputStream? = null
        try {
            fos = BufferedOutputStream(FileOutputStream(file))
            // Create bitmap
            val frameBitmap =
                Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888)
            // copyPixelsFromBuffer reads from the buffer's current position, so the buffer must
            // sit at position 0 with frameWidth * frameHeight * 4 bytes remaining.
            frameBitmap.copyPixelsFromBuffer(buffer)
            // OpenGl works with a reverse frame
            val flipMatrix = Matrix()
            // glReadPixels returns rows starting from the bottom of the framebuffer, so a vertical
            // mirror puts the first image row at the top.
            flipMatrix.preScale(1f, -1f)
            // Sizes use integer division: scaleFactor 2 turns 1920x1080 into 960x540, and an odd
            // width of 1081 becomes 540. Scaling before flipping means the flip works on the
            // smaller bitmap.
            if (scaleFactor != 1) {
                // SCALED
                val bitmapScaled = Bitmap.createScaledBitmap(
                    frameBitmap,
                    frameWidth / scaleFactor,
                    frameHeight / scaleFactor,
                    true
                )
                frameBitmap.recycle()
                // Now flip the scaled bitmap
                val flippedScaledBitmap = Bitmap.createBitmap(
                    bitmapScaled,
                    0,
                    0,
                    bitmapScaled.width,
                    bitmapScaled.height,
                    flipMatrix,
                    true
                )
                bitmapScaled.recycle()

                // Each overlay is stretched to the frame size without filtering and drawn in list
                // order, so later overlays cover earlier ones. Every overlay bitmap is recycled
                // afterwards, so callers must not reuse them.
                if (!bitmapOverlays.isNullOrEmpty()) {
                    val canvasBitmap = Bitmap.createBitmap(
                        flippedScaledBitmap.width,
                        flippedScaledBitmap.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(canvasBitmap)
                    canvas.drawBitmap(flippedScaledBitmap, Matrix(), null)
                    bitmapOverlays.forEach {
                        canvas.drawBitmap(
                            Bitmap.createScaledBitmap(
                                it,
                                flippedScaledBitmap.width,
                                flippedScaledBitmap.height,
                                false
                            ), Matrix(), null
                        )
                        it.recycle()
                    }
                    // Quality 90 on the 0 to 100 JPEG scale. JPEG stores no alpha, so any
                    // transparency is lost.
                    canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                    canvasBitmap.recycle()
                } else {
                    flippedScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                }
                flippedScaledBitmap.recycle()
            } else {
                // NOT SCALED
                val flippedBitmap = Bitmap.createBitmap(
                    frameBitmap,
                    0,
                    0,
                    frameWidth,
                    frameHeight,
                    flipMatrix,
                    true
                )
                // This unscaled path matches the scaled one but flips the full-size frame
                // directly.
                frameBitmap.recycle()

                if (!bitmapOverlays.isNullOrEmpty()) {
                    val canvasBitmap = Bitmap.createBitmap(
                        flippedBitmap.width,
                        flippedBitmap.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(canvasBitmap)
                    canvas.drawBitmap(flippedBitmap, Matrix(), null)
                    bitmapOverlays.forEach {
                        canvas.drawBitmap(
                            Bitmap.createScaledBitmap(
                                it,
                                flippedBitmap.width,
                                flippedBitmap.height,
                                false
                            ), Matrix(), null
                        )
                        it.recycle()
                    }
                    canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                    canvasBitmap.recycle()
                } else {
                    flippedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                }
                flippedBitmap.recycle()
            }
            // The logged size uses the same integer division as the scaling step.
            Log.d(
                TAG, "Saved " + frameWidth / scaleFactor + "x" + frameHeight / scaleFactor +
                        " frame as '" + file + "'" + " in " +
                        (System.currentTimeMillis() - start) + " ms"
            )
            result = file
        } catch (e: FileNotFoundException) {
            // Raised when the output file cannot be opened, for example when its parent directory
            // is missing. Nothing is written and null is returned.
            e.message?.let { Logger.error(it) }
        } catch (e: Throwable) {
            Logger.exception(TAG, "Failed to save photo", e)
        } finally {
            // The stream is closed on every path, including after a failed encode.
            try {
                fos?.close()
            } catch (e: IOException) {
                Logger.error(e.message.toString())
                // A stream that could not be closed means the file is not reliably written.
                result = null
            }
        }
        return result
    }

    /**
     * Returns true when criteria holds for every byte from index 0 up to the limit, whatever the
     * current position is, and also returns true for an empty buffer. The position is restored on
     * both exits, so a later reader sees it unchanged. Because it is declared inside the object,
     * it can only be called with OpenGlUtils in scope.
     */
    fun ByteBuffer.allBytesMatch(criteria: (Byte) -> Boolean): Boolean {
        val currPosition = position()
        rewind() // Run through whole buffer.
        while (hasRemaining()) {
            if (!criteria(get())) {
                position(currPosition)
                return false // Return early upon first contradiction.
            }
        }
        position(currPosition)
        return true
    }

    /**
     * Read frame pixels from the GPU, then save the bitmap as a .jpg on a background thread.
     */
    @Throws(IOException::class)
    fun saveCurrentContextFrameInFileAsync(
        filePath: String,
        scaleFactor: Int,
        bitmapOverlays: List<Bitmap>?,
        callback: OnSaveFrameCallback?,
        frameWidth: Int,
        frameHeight: Int
    ) {
        // Each RGBA pixel takes four bytes: 1920x1080 gives 2,073,600 pixels and an 8,294,400-byte
        // buffer.
        val frameSize = frameWidth * frameHeight

        val frameBuffer = ByteBuffer.allocateDirect(frameSize * Integer.BYTES)
        frameBuffer.order(ByteOrder.LITTLE_ENDIAN)

        // Reads whatever framebuffer is bound at this moment on the GL thread. That is why the
        // read happens here and not on the background thread.
        GLES20.glReadPixels(
            0,
            0,
            frameWidth,
            frameHeight,
            GLES20.GL_RGBA,
            GLES20.GL_UNSIGNED_BYTE,
            frameBuffer
        )
        // Puts the position at 0 so both the zero check and the bitmap copy start from the first
        // byte.
        frameBuffer.rewind()

        object : Thread() {
            override fun run() {
                super.run()
                // Check whether every byte of the frame is zero.
                val isNullPixel = frameBuffer.allBytesMatch { it == NULL_PIXEL_SIGNAL }
                // The zero check runs before encoding and restores position 0, so
                // encodeFrameToJpeg still copies from the start.
                if (encodeFrameToJpeg(
                        file = filePath,
                        buffer = frameBuffer,
                        bitmapOverlays = bitmapOverlays,
                        frameWidth = frameWidth,
                        frameHeight = frameHeight,
                        scaleFactor = scaleFactor
                    ) != null
                ) {
                    // Runs on the background thread and only when the file was written. If saving
                    // fails, the callback is never invoked.
                    callback?.onSaveFrame(File(filePath), isNullPixelImage = isNullPixel)
                }
            }
        }.start()
    }

    // External callback used when a frame has been saved.
    interface OnSaveFrameCallback {
        /**
         * isNullPixelImage is true when every byte read from the framebuffer was zero, meaning a
         * fully transparent black frame.
         */
        fun onSaveFrame(file: File?, isNullPixelImage: Boolean)
    }

}

/**
 * Byte value that each frame byte is compared against when detecting an all-zero capture.
 */
internal const val NULL_PIXEL_SIGNAL = 0.toByte()

/**
 * Value for loadTexture meaning no texture exists yet, so a new one must be generated.
 */
internal const val NO_TEXTURE = -1
private const val TAG = "OpenGlUtils"
