/*
 * Draws a GL_TEXTURE_EXTERNAL_OES texture onto a triangle strip through a samplerExternalOES
 * shader, rotating the geometry by a fixed angle in degrees given at construction. create() puts
 * it ahead of an optional 2D filter in a GlFilterGroup. init() must run with a GL context current
 * before draw().
 */
package com.zenbelor.camera.internals.render

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import java.nio.FloatBuffer

class ExternalTextureFilter(private val rotation: Int) : GlFilter {
    private var program = 0
    private var positionLocation = 0
    private var textureLocation = 0
    private var texCoordLocation = 0
    private var mvpMatrixLocation = 0
    private var texMatrixLocation = 0

    companion object {
        /**
         * With no filter this returns the external filter alone; otherwise it is listed first,
         * ahead of the given filter.
         */
        fun create(filter: GlFilter?, rotation: Int): GlFilter {
            return if (filter == null) {
                ExternalTextureFilter(rotation)
            } else {
                GlFilterGroup(listOf(ExternalTextureFilter(rotation), filter))
            }
        }
    }

    /**
     * Empty: this filter turns by the constructor angle inside draw, not by rotating texture
     * coordinates.
     */
    override fun setRotation(rotation: Rotation, flipHorizontal: Boolean, flipVertical: Boolean) {

    }

    override fun init() {
        initProgram()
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

        // Rotate a copy of the MVP matrix around the Z axis by the configured angle
        val mvpMatrixCopy = mvpMatrix.copyOf()
        // The copy leaves the caller's matrix unchanged, so the turn does not pile up across
        // calls. rotateM multiplies on the right, so the rotation hits each vertex before the rest
        // of the MVP. For example, 90 gives a quarter turn about the Z axis through the vertex
        // origin.
        Matrix.rotateM(mvpMatrixCopy, 0, rotation.toFloat(), 0f, 0f, 1f)
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrixCopy, 0)
        // Unlike the 2D filters, this shader applies uTexMatrix to the input coordinates
        // themselves.
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0)

        vertexBuffer.position(0)
        // Enabling before setting the pointer works, since both only set state that glDrawArrays
        // reads.
        GLES20.glEnableVertexAttribArray(positionLocation)
        GLES20.glVertexAttribPointer(
            positionLocation,
            coordsPerVertex,
            GLES20.GL_FLOAT,
            false,
            vertexStride,
            vertexBuffer
        )

        texBuffer.position(0)
        GLES20.glEnableVertexAttribArray(texCoordLocation)
        GLES20.glVertexAttribPointer(
            texCoordLocation, 2, GLES20.GL_FLOAT, false, texStride, texBuffer
        )

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        // The sampler is samplerExternalOES, so the texture must be bound to
        // GL_TEXTURE_EXTERNAL_OES on unit 0, not to GL_TEXTURE_2D.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glUniform1i(textureLocation, 0)

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount)
        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glDisableVertexAttribArray(texCoordLocation)

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        GLES20.glUseProgram(0)
    }

    override fun destroy() {
        // Only the program is owned here; the texture id is supplied by the caller on each draw.
        GLES20.glDeleteProgram(program)
    }

    private fun initProgram() {
        val vertexShader = " attribute vec4 position;\n" +
                " attribute vec4 inputTextureCoordinate;\n" +
                " varying vec2 textureCoordinate;\n" +
                " \n" +
                " uniform mat4 uMVPMatrix;\n" +
                " uniform mat4 uTexMatrix;\n" +
                " \n" +
                " void main()\n" +
                " {\n" +
                "     gl_Position = (uMVPMatrix * position);\n" +
                "     textureCoordinate = (uTexMatrix * inputTextureCoordinate).xy;\n" +
                " }"
        // The #extension line must precede all other shader code for samplerExternalOES to
        // compile.
        val fragmentShader = " #extension GL_OES_EGL_image_external : require\n" +
                " precision mediump float;\n" +
                " varying highp vec2 textureCoordinate;\n" +
                " \n" +
                " uniform samplerExternalOES inputImageTexture;\n" +
                " \n" +
                " void main()\n" +
                " {\n" +
                "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                " }"
        program = OpenGlUtils.createProgram(vertexShader, fragmentShader)

        positionLocation = GLES20.glGetAttribLocation(program, "position")
        textureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture")
        texCoordLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate")
        mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix")
        texMatrixLocation = GLES20.glGetUniformLocation(program, "uTexMatrix")
    }
}
