/*
 * Renders one camera frame through a GLES 2.0 program that adjusts brightness, contrast and
 * saturation, screen-blends one extra bitmap over the result and multiply-blends a second. Setters
 * and the constructor only store values and queue their GL calls in runOnDrawQueue. draw makes the
 * program current, drains that queue, then sets matrices, attributes and textures and draws a
 * triangle strip. init must run on the GL thread before the first draw, because it builds the
 * program and looks up the locations that the queued uniform uploads capture. destroy deletes the
 * program and textures but keeps the bitmaps, so a later init queues their upload again.
 */
package com.zenbelor.camera.internals.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.opengl.GLES20
import f0.f_2
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

open class OverlayBlendRenderer(
    context: Context,
    private var brightness: Float,
    private var contrast: Float,
    private var saturation: Float,
    overlayDrawable: Drawable? = null,
    multiplyDrawable: Drawable? = f_2.e(context.resources, R.drawable.night_filter, null)
) : GlFilter {

    companion object {
        /**
         * Index i here, in texImageUniformNames, bitmaps and textureIds always names the same
         * layer: 0 is the screen layer and 1 is the multiply layer.
         */
        private val texCoordAttributeNames = arrayOf(
            "screenTextureCoordinate",
            "multiplyTextureCoordinate"
        )

        private val texImageUniformNames = arrayOf(
            "screenImageTexture",
            "multiplyImageTexture"
        )

        /**
         * Runs only from the draw queue, after draw has made programHandle current, which
         * glUniform1f needs.
         */
        private fun uploadFloat(loc: Int, f: Float) {
            GLES20.glUniform1f(loc, f)
        }

        /**
         * Loads a bitmap only while its id is still -1, so uploads queued again by initHandles or
         * applyParameters do nothing once an id is stored. A null or recycled bitmap leaves the id
         * at -1. The unit is activated first so the load binds on unit 3 + index, the same unit
         * bindExtraTextures uses later.
         */
        private fun uploadBitmap(ref: OverlayBlendRenderer, index: Int) {
            if (ref.textureIds[index] == -1) {
                val bitmap = ref.bitmaps[index]
                if (bitmap != null && bitmap.isRecycled != true) {
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + index)
                    ref.textureIds[index] = OpenGlUtils.loadTexture(
                        ref.bitmaps[index],
                        -1,
                        false
                    )
                }
            }
        }
    }

    private val texCoordHandles = intArrayOf(0, 0)
    private val texUniformHandles = intArrayOf(0, 0)
    /**
     * -1 marks a layer whose bitmap has not been loaded into GL yet; destroy puts every entry back
     * to -1.
     */
    private val textureIds = intArrayOf(-1, -1)
    private val bitmaps = arrayOfNulls<Bitmap>(2)
    /**
     * Holds GL calls made before the program is current; draw runs them right after glUseProgram.
     */
    private val runOnDrawQueue = RunnableQueue()
    private var programHandle: Int = 0
    private var inputImageTextureLocation: Int = 0
    private var positionLocation: Int = 0
    private var inputTextureCoordLocation: Int = 0
    private var mvpMatrixLocation: Int = 0
    private var texMatrixLocation: Int = 0
    /**
     * Texture coordinates shared by both extra layers and rebuilt by setRotation; the constructor
     * fills it before any draw.
     */
    private var vertexCoordBuffer: ByteBuffer? = null
    private var brightnessLocation: Int = 0
    private var contrastLocation: Int = 0
    private var saturationLocation: Int = 0

    /**
     * Only stores the bitmaps and queues their upload, so no GL call happens in the constructor.
     */
    init {
        if (overlayDrawable != null) {
            setBitmap(0, h0.a_2.b(overlayDrawable, 250, 250))
        }

        if (multiplyDrawable != null) {
            setBitmap(1, h0.a_2.b(multiplyDrawable, 250, 250))
        }

        // Fills vertexCoordBuffer so the first draw never points the extra coordinate attributes
        // at a null buffer.
        setRotation(Rotation.NORMAL, false, false)
    }

    /**
     * initHandles must come first: the setters read the location fields when they queue, so
     * uniforms queued earlier would carry 0.
     */
    override fun init() {
        initHandles()
        applyParameters()
    }

    override fun onOutputSizeChanged(widht: Int, height: Int) {
        // Do nothing
    }

    /**
     * Final so the constructor's call cannot reach a subclass override before that subclass is
     * initialized. 32 bytes hold eight floats, which are four (s, t) pairs for the 2-component
     * attributes. flip limits only the float view, so the stored ByteBuffer stays at position 0
     * over all 32 bytes.
     */
    final override fun setRotation(rotation: Rotation, flipHorizontal: Boolean, flipVertical: Boolean) {
        val texCords = TextureRotationUtil.getTextureCoordinates(rotation, flipHorizontal, flipVertical)
        val buffer = ByteBuffer.allocateDirect(32)
            .order(ByteOrder.nativeOrder())

        val floatBuffer = buffer.asFloatBuffer()
        floatBuffer.put(texCords)
        floatBuffer.flip()

        vertexCoordBuffer = buffer
    }

    override fun draw(
        mvpMatrix: FloatArray, vertexBuffer: FloatBuffer, firstVertex: Int,
        vertexCount: Int, coordsPerVertex: Int, vertexStride: Int, texMatrix: FloatArray,
        texBuffer: FloatBuffer, textureId: Int, texStride: Int
    ) {
        // The program must be current before runAll, because the queued glUniform calls apply to
        // whichever program is in use.
        GLES20.glUseProgram(programHandle)

        runOnDrawQueue.runAll()

        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0)
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0)

        // Rewinds the caller's buffer so the pointer starts at the first vertex even if the buffer
        // was read earlier.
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
            inputTextureCoordLocation,
            2,
            GLES20.GL_FLOAT,
            false,
            texStride,
            texBuffer
        )
        GLES20.glEnableVertexAttribArray(inputTextureCoordLocation)

        // With -1 nothing is bound here, so unit 0 keeps whatever texture it had.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
            GLES20.glUniform1i(inputImageTextureLocation, 0)
        }

        bindExtraTextures()

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount)
        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glDisableVertexAttribArray(inputTextureCoordLocation)
        // This unbinds only on the unit made active last, which is an extra-layer unit when
        // bindExtraTextures bound any.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        GLES20.glUseProgram(0)
    }

    /**
     * Bitmaps stay in the array, so once the ids are back to -1 the next init queues and loads
     * them again.
     */
    override fun destroy() {
        GLES20.glDeleteProgram(programHandle)
        GLES20.glDeleteTextures(textureIds.size, textureIds, 0)
        for (i in textureIds.indices) {
            textureIds[i] = -1
        }
    }

    /**
     * Each sampler uniform gets 3 + i to match the unit activated for it. Both layers read
     * vertexCoordBuffer, and the vertex shader passes those coordinates through uTexMatrix, while
     * the camera coordinates go through untransformed.
     */
    private fun bindExtraTextures() {
        for (i in texCoordHandles.indices) {
            if (texCoordHandles[i] == 0) {
                continue
            }
            GLES20.glEnableVertexAttribArray(texCoordHandles[i])

            // Extra textures occupy texture units 3 and up
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + i)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i])
            GLES20.glUniform1i(texUniformHandles[i], 3 + i)

            vertexCoordBuffer?.position(0)
            GLES20.glVertexAttribPointer(
                texCoordHandles[i],
                2,
                GLES20.GL_FLOAT,
                false,
                0,
                vertexCoordBuffer
            )
        }
    }

    private fun initHandles() {
        // The shader maps colour c to (c + brightness − 0.5) × contrast + 0.5, then mixes it with
        // its grey by saturation; c = 0.4, brightness 0.1 and contrast 1.5 give 0.5. The luminance
        // weights sum to 1. Screen gives 1 − (1 − s)(1 − c), so s = 0.5 and c = 0.5 give 0.75.
        // With both alphas at 1 the output is the multiply colour times that, so 0.8 × 0.75 = 0.6.
        programHandle = OpenGlUtils.createProgram(
            " attribute vec4 position;\n" +
                    " attribute vec4 inputTextureCoordinate;\n" +
                    " attribute vec4 screenTextureCoordinate;\n" +
                    " attribute vec4 multiplyTextureCoordinate;\n" +
                    " \n" +
                    " varying vec2 textureCoordinate;\n" +
                    " varying vec2 screenCoordinate;\n" +
                    " varying vec2 multiplyCoordinate;\n" +
                    " \n" +
                    " uniform mat4 uMVPMatrix;\n" +
                    " uniform mat4 uTexMatrix;\n" +
                    " \n" +
                    " void main()\n" +
                    " {\n" +
                    "     gl_Position = uMVPMatrix * position;\n" +
                    "     textureCoordinate = inputTextureCoordinate.xy;\n" +
                    "     screenCoordinate = (uTexMatrix * screenTextureCoordinate).xy;\n" +
                    "     multiplyCoordinate = (uTexMatrix * multiplyTextureCoordinate).xy;\n" +
                    " }",
            " precision mediump float;\n" +
                    " varying highp vec2 textureCoordinate;\n" +
                    " varying highp vec2 screenCoordinate;\n" +
                    " varying highp vec2 multiplyCoordinate;\n" +
                    " \n" +
                    " uniform sampler2D inputImageTexture;\n" +
                    " uniform sampler2D screenImageTexture;\n" +
                    " uniform sampler2D multiplyImageTexture;\n" +
                    " \n" +
                    " uniform lowp float brightness;\n" +
                    " uniform lowp float contrast;\n" +
                    " uniform lowp float saturation;\n" +
                    " \n" +
                    " const mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
                    " const mediump vec4 whiteColor = vec4(1.0);\n" +
                    " \n" +
                    " void main()\n" +
                    " {\n" +
                    "     mediump vec4 texture = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "     mediump vec4 screenTexture = texture2D(screenImageTexture, screenCoordinate);\n" +
                    "     mediump vec4 multiplyTexture = texture2D(multiplyImageTexture, multiplyCoordinate);\n" +
                    "     \n" +
                    "     lowp float luminance = dot(texture.rgb, luminanceWeighting);\n" +
                    "     lowp vec3 greyScaleColor = vec3(luminance);\n" +
                    "     lowp vec3 brightnessColor = (texture.rgb + vec3(brightness) - vec3(0.5)) * contrast + vec3(0.5);\n" +
                    "     \n" +
                    "     lowp vec4 saturationOutputColor = vec4(mix(greyScaleColor, brightnessColor, saturation), texture.w);\n" +
                    "     \n" +
                    "     lowp vec4 screenOutputColor = whiteColor - ((whiteColor - screenTexture) * (whiteColor - saturationOutputColor));\n" +
                    "     \n" +
                    "     gl_FragColor = multiplyTexture * screenOutputColor + multiplyTexture * (1.0 - screenOutputColor.a) + screenOutputColor * (1.0 - multiplyTexture.a);\n" +
                    " }"
        )

        positionLocation = GLES20.glGetAttribLocation(programHandle, "position")
        inputImageTextureLocation = GLES20.glGetUniformLocation(programHandle, "inputImageTexture")
        inputTextureCoordLocation =
                GLES20.glGetAttribLocation(programHandle, "inputTextureCoordinate")
        mvpMatrixLocation = GLES20.glGetUniformLocation(programHandle, "uMVPMatrix")
        texMatrixLocation = GLES20.glGetUniformLocation(programHandle, "uTexMatrix")

        for (i in texCoordHandles.indices) {
            texCoordHandles[i] = GLES20.glGetAttribLocation(
                programHandle,
                texCoordAttributeNames[i]
            )
            texUniformHandles[i] = GLES20.glGetUniformLocation(
                programHandle,
                texImageUniformNames[i]
            )

            // Bitmaps set earlier are queued again here; uploadBitmap's -1 check keeps a second
            // queued load from replacing the first.
            GLES20.glEnableVertexAttribArray(texCoordHandles[i])
            val bitmap = bitmaps[i]
            if (bitmap != null && bitmap.isRecycled != true) {
                setBitmap(i, bitmaps[i])
            }
        }

        brightnessLocation = GLES20.glGetUniformLocation(programHandle, "brightness")
        contrastLocation = GLES20.glGetUniformLocation(programHandle, "contrast")
        saturationLocation = GLES20.glGetUniformLocation(programHandle, "saturation")
    }

    /**
     * Replays the stored values into the queue now that the locations are known; they reach GL on
     * the next draw.
     */
    private fun applyParameters() {
        setBrightness(brightness)
        setContrast(contrast)
        setSaturation(saturation)

        for (i in bitmaps.indices) {
            val bitmap = bitmaps[i]
            if (bitmap != null && bitmap.isRecycled != true) {
                setBitmap(i, bitmaps[i])
            }
        }
    }

    /**
     * A recycled bitmap is ignored and the old one is kept. null clears the slot without queueing
     * anything, and any existing GL texture id is left as it was.
     */
    private fun setBitmap(index: Int, bitmap: Bitmap?) {
        if (bitmap != null && bitmap.isRecycled) {
            return
        }
        bitmaps[index] = bitmap

        if (bitmaps[index] == null) {
            return
        }

        runOnDrawQueue.add { uploadBitmap(this, index) }
    }

    private fun setBrightness(brightness: Float) {
        this.brightness = brightness
        setUniformFloat(brightnessLocation, brightness)
    }

    private fun setContrast(contrast: Float) {
        this.contrast = contrast
        setUniformFloat(contrastLocation, contrast)
    }

    /**
     * loc and f are captured now, so the upload uses the location that was known when it was
     * queued.
     */
    private fun setUniformFloat(loc: Int, f: Float) {
        runOnDrawQueue.add { uploadFloat(loc, f) }
    }

    private fun setSaturation(saturation: Float) {
        this.saturation = saturation
        setUniformFloat(saturationLocation, saturation)
    }
}
