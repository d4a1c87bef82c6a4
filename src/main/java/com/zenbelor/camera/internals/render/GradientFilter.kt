/*
 * Recolours an input texture as a two-colour gradient map, where each pixel's average brightness
 * picks a point between two fixed colours compiled into the fragment shader. setRotation builds a
 * texture coordinate buffer at construction, and init() compiles the program. draw() runs queued
 * uploads, binds the input on unit 0 and any extra slot textures from unit 3 upward, then draws.
 * Extra bitmaps live in two slots, each uploaded once through runOnDraw, and destroy() frees them
 * and resets their ids to -1.
 */
package com.zenbelor.camera.internals.render

import android.graphics.Bitmap
import android.graphics.Color
import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class GradientFilter : GlFilter {
    private var program = 0
    private var positionLocation = 0
    private var inputTextureLocation = 0
    private var texCoordLocation = 0
    private var resolutionLocation = 0
    private var mvpMatrixLocation = 0
    private var texMatrixLocation = 0
    /**
     * texCoordHandles, samplerLocations, textureIds and bitmaps are parallel by slot index, and
     * slot i uses texture unit 3 + i.
     */
    private val texCoordHandles = intArrayOf(0, 0)
    private val samplerLocations = intArrayOf(0, 0)
    /**
     * -1 means the slot is not uploaded; the queued block in setBitmap acts only on -1.
     */
    private val textureIds = intArrayOf(-1, -1)
    private val bitmaps = arrayOf<Bitmap?>(null, null)
    /**
     * Set by the init block's setRotation call, so it is assigned before any other member can read
     * it.
     */
    private lateinit var textureCoordBuffer: ByteBuffer
    private val runOnDraw = RunnableQueue()

    init {
        setRotation(Rotation.NORMAL, false, false)
    }

    override fun setRotation(rotation: Rotation, flipHorizontal: Boolean, flipVertical: Boolean) {
        val textureCords =
            TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical)
        // 32 bytes hold exactly 8 floats, four (u, v) pairs; a longer array from getRotation makes
        // put throw BufferOverflowException.
        val bByteBuffer = ByteBuffer.allocateDirect(32)
            .order(ByteOrder.nativeOrder())
        val bTexBuffer = bByteBuffer.asFloatBuffer()
        bTexBuffer.put(textureCords)
        bTexBuffer.flip()
        textureCoordBuffer = bByteBuffer
    }

    override fun init() {
        initProgram()
        updateBitmaps()
    }

    override fun onOutputSizeChanged(width: Int, height: Int) {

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
        GLES20.glUseProgram(program)
        // Runs queued bitmap uploads with this program current and before bindTextures reads
        // textureIds.
        runOnDraw.runAll()

        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0)
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0)
        GLES20.glUniform2f(resolutionLocation, 720f, 1280f)

        vertexBuffer.position(0)
        GLES20.glVertexAttribPointer(
            positionLocation,
            coordsPerVertex,
            GLES20.GL_FLOAT,
            false,
            vertexStride,
            vertexBuffer
        )
        GLES20.glEnableVertexAttribArray(positionLocation)

        texBuffer.position(0)
        GLES20.glVertexAttribPointer(
            texCoordLocation, 2, GLES20.GL_FLOAT, false, texStride, texBuffer
        )
        GLES20.glEnableVertexAttribArray(texCoordLocation)

        // -1 skips the input bind; unit 0 keeps whatever was bound before.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
            GLES20.glUniform1i(inputTextureLocation, 0)
        }

        bindTextures()

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount)
        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glDisableVertexAttribArray(texCoordLocation)
        // Unbinds on whichever unit is active last: unit 3 + i if bindTextures bound slot i,
        // otherwise the unit left from the input bind.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        GLES20.glUseProgram(0)
    }

    override fun destroy() {
        GLES20.glDeleteProgram(program)
        GLES20.glDeleteTextures(textureIds.size, textureIds, 0)
        // Back to -1, so a later init() and draw() upload the bitmaps again.
        for (i in textureIds.indices) {
            textureIds[i] = -1
        }
    }

    /**
     * Splits a colour int into three channel values from 0.0 to 1.0 and formats them as a GLSL
     * vec3 literal, dropping alpha. Example: 0xFF8000 gives vec3(1.0, 0.5019608, 0.0).
     */
    private fun colorToGLSLString(color: Int): String {
        return "vec3(${Color.red(color) / 255f}, ${Color.green(color) / 255f}, ${Color.blue(color) / 255f})"
    }

    // Maps the brightness of each pixel onto a blend between two fixed colours
    private fun buildFragmentShader(): String {
        val leftColor = Color.parseColor("#97F58A")
        val rightColor = Color.parseColor("#223560")

        // energy is the mean of r, g and b. White (1, 1, 1) gives 0.9999, almost exactly
        // firstColor, black gives secondColor, and mid grey 0.5 blends the two evenly. The input
        // alpha passes through unchanged. The colours are literals in the source, so changing them
        // needs a new program.
        return " precision highp float;\n" +
                " uniform vec2 resolution;\n" +
                " uniform sampler2D inputImageTexture;\n" +
                " varying vec2 textureCoordinate;\n" +
                " void main()\n" +
                " {\n" +
                "  vec3 firstColor = ${colorToGLSLString(leftColor)};\n" +
                "  vec3 secondColor = ${colorToGLSLString(rightColor)};\n" +
                "  vec4 colorX = texture2D(inputImageTexture, textureCoordinate);\n" +
                "  float energy = (colorX.r + colorX.g + colorX.b) * 0.3333;\n" +
                "  vec3 newColor = energy * firstColor + (1.0 - energy) * secondColor;\n" +
                "  gl_FragColor = vec4(newColor.rgb, colorX.a);\n" +
                " }"
    }

    private fun initProgram() {
        // Input coordinates reach the fragment stage untransformed.
        val vertexShader = " attribute vec4 position;\n" +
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
        val fragmentShader = buildFragmentShader()
        program = OpenGlUtils.createProgram(vertexShader, fragmentShader)

        positionLocation = GLES20.glGetAttribLocation(program, "position")
        inputTextureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture")
        texCoordLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate")
        resolutionLocation = GLES20.glGetUniformLocation(program, "resolution")
        mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix")
        texMatrixLocation = GLES20.glGetUniformLocation(program, "uTexMatrix")

        // Queues the same uploads that updateBitmaps queues next, so init() can queue a slot
        // twice; the -1 guard keeps it to one upload per slot.
        for (i in texCoordHandles.indices) {
            GLES20.glEnableVertexAttribArray(texCoordHandles[i])
            // "!= true" lets null slots through too; setBitmap then just stores null and queues
            // nothing.
            if (bitmaps[i]?.isRecycled != true) {
                setBitmap(i, bitmaps[i])
            }
        }
    }

    private fun updateBitmaps() {
        for (i in bitmaps.indices) {
            if (bitmaps[i]?.isRecycled != true) {
                setBitmap(i, bitmaps[i])
            }
        }
    }

    // Stores the bitmap and queues its texture upload for the next draw call
    private fun setBitmap(index: Int, bitmap: Bitmap?) {
        // A recycled bitmap is ignored and the slot keeps its old bitmap; null clears the slot
        // without queuing.
        if (bitmap?.isRecycled == true) {
            return
        }
        bitmaps[index] = bitmap
        bitmaps[index]?.let {
            runOnDraw.add {
                if (textureIds[index] == -1) {
                    bitmaps[index]?.let { bitmap ->
                        if (!bitmap.isRecycled) {
                            // Selects unit 3 + index, e.g. unit 4 for slot 1, so the upload's
                            // binding stays off unit 0, where draw puts the input.
                            GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + index)
                            textureIds[index] = OpenGlUtils.loadTexture(
                                bitmaps[index]!!,
                                -1,
                                false
                            )
                        }
                    }
                }
            }
        }
    }

    // Extra textures are bound starting at texture unit 3
    protected fun bindTextures() {
        // Slots whose handle is 0 are skipped entirely. A bound slot i sets sampler value 3 + i to
        // match its unit, so slot 0 gets unit 3 and value 3. Every slot reads its coordinates from
        // the one shared rotation buffer.
        for (i in texCoordHandles.indices) {
            if (texCoordHandles[i] != 0) {
                GLES20.glEnableVertexAttribArray(texCoordHandles[i])
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + i)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i])
                GLES20.glUniform1i(samplerLocations[i], 3 + i)
                textureCoordBuffer.position(0)
                GLES20.glVertexAttribPointer(
                    texCoordHandles[i],
                    2,
                    GLES20.GL_FLOAT,
                    false,
                    0,
                    textureCoordBuffer
                )
            }
        }
    }
}
