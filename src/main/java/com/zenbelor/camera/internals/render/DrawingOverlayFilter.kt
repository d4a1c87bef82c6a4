/*
 * Composites a bitmap drawing over an input texture in one GL pass, mixing the drawing's colour
 * into each fragment by the drawing's alpha. The constructor stores the bitmap and queues its
 * upload, and init() builds the program and queues the upload again. The first draw() runs the
 * queue with the program current, which uploads the bitmap once to unit 3. It then binds the input
 * on unit 0 and the drawing on unit 3 and draws the strip. destroy() frees the program and texture
 * and resets the id, so a later init() and draw() upload again.
 */
package com.zenbelor.camera.internals.render

import android.graphics.Bitmap
import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

open class DrawingOverlayFilter(drawing: Bitmap) : GlFilter {
    private var program = 0
    private var positionLocation = 0
    private var inputTextureLocation = 0
    private var texCoordLocation = 0
    private var mvpMatrixLocation = 0
    private var texMatrixLocation = 0
    /**
     * Direct, native-order buffer of four (u, v) pairs for the drawing texture; setRotation
     * replaces it whole, and bindDrawingTexture reads it.
     */
    private var textureCoordBuffer: ByteBuffer? = null
    /**
     * Null until initProgram runs, so the let blocks in bindDrawingTexture skip these calls if
     * draw comes before init; afterwards they hold whatever GL returned, which is -1 for a name
     * the program lacks.
     */
    private var drawingTexCoordLocation: Int? = null
    private var drawingTextureLocation: Int? = null
    /**
     * -1 marks the slot as not uploaded; the queued block in setDrawingBitmap acts only on -1, so
     * queuing the same upload several times uploads once.
     */
    private val textureIds = intArrayOf(-1)
    private var drawing: Bitmap? = null
    /**
     * Holds GL work recorded before a context or program is ready; draw() runs it after
     * glUseProgram.
     */
    private val runOnDraw = RunnableQueue()

    init {
        // No GL call happens here; the upload waits in runOnDraw until draw().
        setDrawingBitmap(0, drawing)
        setRotation(Rotation.NORMAL, false, false)
    }

    /**
     * Final because the init block calls it, and an override would run before a subclass's own
     * properties are set. The 32-byte buffer holds exactly 8 floats, so a longer array from
     * getRotation makes put throw BufferOverflowException.
     */
    final override fun setRotation(rotation: Rotation, flipHorizontal: Boolean, flipVertical: Boolean) {
        val textureCords =
            TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical)
        val bByteBuffer = ByteBuffer.allocateDirect(32)
            .order(ByteOrder.nativeOrder())
        val bTexBuffer = bByteBuffer.asFloatBuffer()
        bTexBuffer.put(textureCords)
        // flip only sets the float view's limit; the stored ByteBuffer keeps position 0, and
        // bindDrawingTexture rewinds it again before handing it to GL.
        bTexBuffer.flip()
        textureCoordBuffer = bByteBuffer
    }

    override fun init() {
        initProgram()
        updateDrawingBitmap()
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
        // Queued uploads run here, with this program current and before any binding below, so
        // textureIds[0] holds a real texture by the time bindDrawingTexture binds it.
        runOnDraw.runAll()

        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0)
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0)

        // Rewound because glVertexAttribPointer reads a client buffer from its current position.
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

        // -1 skips the input bind, leaving unit 0 with whatever was bound before.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
            GLES20.glUniform1i(inputTextureLocation, 0)
        }

        // Must follow the unit-0 bind: it switches the active unit to 3, keeping the input and the
        // drawing on separate units.
        bindDrawingTexture()

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount)
        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glDisableVertexAttribArray(texCoordLocation)
        // The active unit is still 3 from bindDrawingTexture, so this clears the drawing binding;
        // unit 0 keeps the input texture.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        GLES20.glUseProgram(0)
    }

    override fun destroy() {
        GLES20.glDeleteProgram(program)
        // Resetting each id to -1 lets a later init() and draw() upload the bitmap again, since
        // the queued upload runs only on -1.
        GLES20.glDeleteTextures(textureIds.size, textureIds, 0)
        for (i in textureIds.indices) {
            textureIds[i] = -1
        }
    }

    // The drawing overlay is sampled from texture unit 3
    private fun bindDrawingTexture() {
        drawingTexCoordLocation?.let {
            GLES20.glEnableVertexAttribArray(it)
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0])

        drawingTextureLocation?.let {
            GLES20.glUniform1i(it, 3)
        }

        // The drawing's coordinates come from the rotation buffer, not from texBuffer, so
        // setRotation turns only the overlay; the vertex shader then multiplies them by
        // uTexMatrix.
        textureCoordBuffer?.position(0)
        drawingTexCoordLocation?.let {
            GLES20.glVertexAttribPointer(
                it,
                2,
                GLES20.GL_FLOAT,
                false,
                0,
                textureCoordBuffer
            )
        }
    }

    private fun initProgram() {
        // Only the drawing coordinates pass through uTexMatrix; the input coordinates reach the
        // fragment stage as given.
        val vertexShader = " attribute vec4 position;\n" +
                " attribute vec4 inputTextureCoordinate;\n" +
                " attribute vec4 drawingTextureCoordinate;\n" +
                " \n" +
                " varying vec2 textureCoordinate;\n" +
                " varying vec2 drawingCoordinate;\n" +
                " \n" +
                " uniform mat4 uMVPMatrix;\n" +
                " uniform mat4 uTexMatrix;\n" +
                " void main()\n" +
                " {\n" +
                "     gl_Position = uMVPMatrix * position;\n" +
                "     textureCoordinate = inputTextureCoordinate.xy;\n" +
                "     drawingCoordinate = (uTexMatrix * drawingTextureCoordinate).xy;\n" +
                " }"
        // The drawing sample is divided by its alpha to undo premultiplication, with alpha 0
        // skipped to avoid dividing by zero, then mixed over the input by that alpha. Example:
        // drawing (0.4, 0.2, 0.0, 0.5) becomes rgb (0.8, 0.4, 0.0), and over an input of (0, 0, 1)
        // gives (0.4, 0.2, 0.5). Output alpha stays the input's alpha.
        val fragmentShader = " precision mediump float;\n" +
                " varying highp vec2 textureCoordinate;\n" +
                " varying highp vec2 drawingCoordinate;\n" +
                " \n" +
                " uniform sampler2D inputImageTexture;\n" +
                " uniform sampler2D drawingImageTexture;\n" +
                " \n" +
                " void main()\n" +
                " {\n" +
                "     mediump vec4 drawingTexture = texture2D(drawingImageTexture, drawingCoordinate);\n" +
                "     if (drawingTexture.a > 0.0) {\n" +
                "       drawingTexture.rgb /= drawingTexture.a;\n" +
                "     }\n" +
                "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "     gl_FragColor.rgb = mix(gl_FragColor.rgb, drawingTexture.rgb, drawingTexture.a); }"
        program = OpenGlUtils.createProgram(vertexShader, fragmentShader)

        positionLocation = GLES20.glGetAttribLocation(program, "position")
        inputTextureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture")
        texCoordLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate")
        mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix")
        texMatrixLocation = GLES20.glGetUniformLocation(program, "uTexMatrix")

        drawingTexCoordLocation = GLES20.glGetAttribLocation(
            program,
            "drawingTextureCoordinate"
        )
        drawingTextureLocation = GLES20.glGetUniformLocation(program, "drawingImageTexture")

        drawingTexCoordLocation?.let {
            GLES20.glEnableVertexAttribArray(it)
        }

        // Queues the upload again; this does no harm, because the queued block does nothing once
        // textureIds[0] is set.
        drawing?.let {
            if (!it.isRecycled) {
                setDrawingBitmap(0, it)
            }
        }
    }

    /**
     * init() calls this right after initProgram, so the upload can be queued twice; only the first
     * run that finds textureIds[0] at -1 uploads.
     */
    private fun updateDrawingBitmap() {
        drawing?.let {
            if (!it.isRecycled) {
                setDrawingBitmap(0, it)
            }
        }
    }

    // Stores the bitmap and queues its texture upload for the next draw call
    private fun setDrawingBitmap(index: Int, bitmap: Bitmap?) {
        // A recycled bitmap is ignored and the previous drawing stays; null clears the drawing
        // without queuing anything.
        if (bitmap?.isRecycled == true) {
            return
        }
        drawing = bitmap
        bitmap?.let {
            runOnDraw.add {
                if (textureIds[index] == -1) {
                    drawing?.let { bitmap ->
                        if (!bitmap.isRecycled) {
                            // Selecting unit 3 + index first means any binding loadTexture makes
                            // lands on that unit rather than on unit 0, where draw puts the input.
                            GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + index)
                            textureIds[index] = OpenGlUtils.loadTexture(it, -1, false)
                        }
                    }
                }
            }
        }
    }
}
