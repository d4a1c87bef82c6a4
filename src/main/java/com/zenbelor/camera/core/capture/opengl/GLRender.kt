/*
 * Drives a chain of OpenGL renderers on a dedicated HandlerThread, fed by camera-style frames that
 * arrive through a SurfaceTexture backed by an external OES texture. Public methods take the lock
 * and post messages to the handler, and handleMessage dispatches them on the render thread to the
 * handle* methods that do the EGL and GL work. Create builds the EglCore and asks each renderer in
 * list order to create itself. Each frame-available event posts a draw, which latches the image
 * and passes a texture id through the renderers in list order, so each renderer's returned id is
 * the next one's input. The started and paused flags decide whether draws run and whether messages
 * are posted at all.
 */
package com.zenbelor.camera.core.capture.opengl

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLContext

/**
 * Implements Handler.Callback so that messages posted to the render-thread handler arrive in
 * handleMessage.
 */
internal class GLRender : Handler.Callback {

    /**
     * Every stage takes a texture id and returns one, which lets GLRender thread a single id
     * through the whole renderer list.
     */
    interface GLRenderer : GLRendererCreate, GLRendererRender, GLRendererDestroy

    interface GLRendererCreate {
        /**
         * The callback is non-null only for the first renderer, and that renderer is expected to
         * call it with its WindowSurface to get the OES texture id.
         */
        fun create(eglCore: EglCore?, textureId: Int, createCallback: ((WindowSurface<*, *>) -> Int)?): Int
    }

    interface GLRendererRender {
        fun render(
            eglCore: EglCore?,
            textureId: Int,
            transformMatrix: FloatArray,
            originSurfaceWidth: Float,
            originSurfaceHeight: Float,
            timestamp: Long
        ): Int
    }

    interface GLRendererDestroy {
        fun destroy(eglCore: EglCore?, textureId: Int)
    }

    /**
     * Paused blocks only posting draw and run-on-surface-texture messages; create and destroy are
     * still posted.
     */
    private var paused = false

    private var eglCore: EglCore? = null

    private var windowSurface: WindowSurface<*, *>? = null

    private var surfaceTexture: SurfaceTexture? = null

    private var timestamp: Long = 0

    private var surfaceTextureCallback: ((SurfaceTexture) -> Unit)? = null

    private var frameAvailableListener: Runnable? = null

    /**
     * Set by create and cleared by release; handleDraw does nothing while it is false.
     */
    private var started = false

    private var surfaceWidth = 0f
    private var surfaceHeight = 0f

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the thread is
     * started before handler reads its looper; getLooper returns null for an unstarted thread.
     */
    private val renderThread = HandlerThread("GLRender")
    private val renderers: MutableList<GLRendererState> = ArrayList()
    private val lock = Any()

    /**
     * Holds the id returned by the most recent create or render call, and becomes the input of the
     * next call.
     */
    private var textureId: Int = NO_TEXTURE_ID
    /**
     * Refilled from the SurfaceTexture on each draw.
     */
    private val transformMatrix = FloatArray(16)

    /**
     * Passed only to the renderer at index 0, so a single SurfaceTexture and OES texture exist per
     * session.
     */
    private val beforeCreateAction = { windowSurface: WindowSurface<*, *> -> createTextureFor(windowSurface) }

    init {
        renderThread.start()
    }

    /**
     * Lets the first addRenderer post one draw, so renderers added after create still get
     * initialized without waiting for a frame.
     */
    private var pendingFirstRender = true

    private val handler = Handler(renderThread.looper, this)

    /**
     * Makes the window surface current first, so the new texture belongs to its EGL context. The
     * SurfaceTexture is then sized to that surface, and its frame events trigger draws. It is
     * handed to the callback given to create, and the OES id is returned for the renderer to pass
     * on.
     */
    private fun createTextureFor(windowSurface: WindowSurface<*, *>): Int {
        this.windowSurface = windowSurface

        windowSurface.makeCurrent()
        textureId = createOesTexture()

        val surfaceTexture = SurfaceTexture(textureId)
        surfaceTexture.setDefaultBufferSize(windowSurface.width(), windowSurface.height())

        this.surfaceTexture = surfaceTexture
        surfaceTexture.setOnFrameAvailableListener { onFrameAvailable(it) }

        surfaceTextureCallback?.invoke(surfaceTexture)

        return textureId
    }

    /**
     * Posts a draw, which is dropped while paused, before notifying the external listener.
     */
    private fun onFrameAvailable(st: SurfaceTexture?) {
        requestRender()
        frameAvailableListener?.run()
    }

    /**
     * External OES textures cannot use mipmaps, so the min filter is NEAREST and the mag filter is
     * LINEAR, with both axes clamped to the edge.
     */
    private fun createOesTexture(): Int {
        val textures = IntArray(1)

        GLES20.glGenTextures(1, textures, 0)
        GlUtil.checkGlError("glGenTextures")

        val textureId = textures[0]
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GlUtil.checkGlError("glBindTexture $textureId")

        // Can't do mipmapping with camera source
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_NEAREST.toFloat())
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR.toFloat())
        // Clamp to edge is the only option
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE)
        GlUtil.checkGlError("glTexParameter")

        return textureId
    }

    /**
     * The null guard makes a second call a no-op. If no SurfaceTexture was ever made, the EglCore
     * is not released here.
     */
    private fun releaseSurfaceTexture() {
        if (surfaceTexture != null) {
            surfaceTexture?.setOnFrameAvailableListener(null)
            windowSurface?.release()
            surfaceTexture?.release()
            eglCore?.release()

            windowSurface = null
            surfaceTexture = null
            eglCore = null
        }
    }

    /**
     * The callback is stored before any renderer is created, because createTextureFor invokes it
     * from inside the first renderer's create.
     */
    private fun handleCreate(createCallback: ((SurfaceTexture) -> Unit)) {
        synchronized(lock) {
            surfaceTextureCallback = createCallback

            initEgl()

            for ((index, glRenderer) in renderers.withIndex()) {
                val beforeCreate = if (index == 0) beforeCreateAction else null

                // For example, textureId starts at -1, the first renderer's callback creates OES
                // texture 5, and the id it returns becomes the second renderer's input.
                textureId = glRenderer.create(eglCore, textureId, beforeCreate)
            }
        }
    }

    /**
     * Every renderer is destroyed with the current id while the EGL objects still exist, and only
     * then are the surfaces and context released.
     */
    private fun handleDestroy() {
        synchronized(lock) {
            for (glRenderer in renderers) {
                glRenderer.destroy(eglCore, textureId)
            }

            releaseSurfaceTexture()
        }
    }

    private fun handleRunOnSurfaceTexture(runnable: (SurfaceTexture) -> Unit) {
        synchronized(lock) {
            surfaceTexture?.let { runnable.invoke(it) }
        }
    }

    private fun handleDraw() {
        synchronized(lock) {
            if (started) {
                updateTexImage()

                for ((index, glRenderer) in renderers.withIndex()) {
                    // Renderers added after create start UNINITIALIZED and are created lazily here
                    // on the render thread.
                    if (glRenderer.state == GLRendererState.State.UNINITIALIZED) {
                        // With no SurfaceTexture yet, the draw returns right after this create and
                        // skips the later renderers for this frame; frames from the new
                        // SurfaceTexture post the next draw.
                        if (surfaceTexture == null) {
                            val beforeCreate = if (index == 0) beforeCreateAction else null
                            textureId = glRenderer.create(eglCore, textureId, beforeCreate)
                            return
                        } else {
                            textureId = glRenderer.create(eglCore, textureId, null)
                        }
                    }

                    // Each renderer's output id is the next renderer's input.
                    textureId = glRenderer.render(eglCore, textureId,
                            transformMatrix, surfaceWidth, surfaceHeight, timestamp)
                }
            }
        }
    }

    /**
     * The window surface's context must be current before the latest frame is latched into the OES
     * texture; its transform and timestamp are copied out for the renderers.
     */
    private fun updateTexImage() {
        if (surfaceTexture != null) {
            windowSurface?.makeCurrent()
            surfaceTexture?.updateTexImage()
            surfaceTexture?.getTransformMatrix(transformMatrix)
            surfaceTexture?.let {
                timestamp = it.timestamp
            }
        }
    }

    /**
     * Add implementation of [GLRenderer] or use [Companion.createRenderer] to
     * create new one
     */
    fun addRenderer(renderer: GLRenderer) {
        // Wrapping each renderer in GLRendererState records whether it has been created yet.
        synchronized(lock) {
            renderers.add(GLRendererState(renderer))
            if (pendingFirstRender) {
                requestRender()
                pendingFirstRender = false
            }
        }
    }

    fun isStarted(): Boolean {
        synchronized(lock) {
            return started
        }
    }

    /**
     * The casts are unchecked and rely on the matching post methods. Unknown codes are ignored,
     * and true is always returned to mark the message as handled.
     */
    override fun handleMessage(msg: Message): Boolean {

        when (msg.what) {
            MSG_CREATE -> {
                val createCallback = msg.obj as ((SurfaceTexture) -> Unit)

                handleCreate(createCallback)
            }
            MSG_DESTROY -> {
                handleDestroy()
            }
            MSG_DRAW_FRAME -> {
                handleDraw()
            }
            MSG_RUN_ON_SURFACE_TEXTURE -> {
                val runnable = msg.obj as ((SurfaceTexture) -> Unit)

                handleRunOnSurfaceTexture(runnable)
            }
        }

        return true
    }

    /**
     * The handler queue is FIFO, so MSG_CREATE runs before any draw posted afterwards.
     */
    fun create(createCallback: ((SurfaceTexture) -> Unit)) {
        synchronized(lock) {
            started = true

            handler.sendMessage(Message.obtain(handler, MSG_CREATE, createCallback))
        }
    }

    /**
     * Pausing first drops later draw and run requests, while the destroy message is still queued.
     * Draws already queued run after started is false, so they do nothing.
     */
    fun release() {
        synchronized(lock) {
            started = false

            if (!paused) pause()

            handler.sendMessage(Message.obtain(handler, MSG_DESTROY))
        }
    }

    fun pause() {
        synchronized(lock) {
            paused = true
        }
    }

    fun resume() {
        synchronized(lock) {
            paused = false
        }
    }

    fun removeRenderer(renderer: GLRenderer) {
        synchronized(lock) {
            // A fresh wrapper equals the stored one when the inner renderers are equal, so
            // ArrayList.remove finds it; only the first match is removed.
            renderers.remove(GLRendererState(renderer))
        }
    }

    fun requestRender() {
        synchronized(lock) {
            if (!paused) {
                handler.sendMessage(Message.obtain(handler, MSG_DRAW_FRAME))
            }
        }
    }

    fun runOnRenderThread(runnable: ((SurfaceTexture) -> Unit)) {
        synchronized(lock) {
            if (!paused) {
                handler.sendMessage(Message.obtain(handler, MSG_RUN_ON_SURFACE_TEXTURE, runnable))
            }
        }
    }

    /**
     * These values are passed to every render call as the origin surface size.
     */
    fun setSurfaceSize(width: Float, height: Float) {
        surfaceWidth = width
        surfaceHeight = height
    }

    fun setOnFrameAvailableListener(onFrameAvailableListener: Runnable) {
        synchronized(lock) {
            frameAvailableListener = onFrameAvailableListener
        }
    }

    private fun initEgl() {
        val egl = EGLContext.getEGL() as EGL10
        eglCore = EglCore(egl)
    }

    companion object {

        private const val MSG_CREATE = 1
        private const val MSG_DESTROY = 2
        private const val MSG_DRAW_FRAME = 3
        private const val MSG_RUN_ON_SURFACE_TEXTURE = 4

        /**
         * The initial textureId, used before any renderer has produced a texture.
         */
        private const val NO_TEXTURE_ID = -1

        fun getNoTextureId() = NO_TEXTURE_ID

        /**
         * Builds a GLRenderer whose three methods forward unchanged to the given stage objects.
         */
        fun createRenderer(
            glRendererCreate: GLRendererCreate,
            glRendererRender: GLRendererRender,
            glRendererDestroy: GLRendererDestroy
        ): GLRenderer {
            return object : GLRenderer {
                override fun render(
                    eglCore: EglCore?,
                    textureId: Int,
                    transformMatrix: FloatArray,
                    originSurfaceWidth: Float,
                    originSurfaceHeight: Float,
                    timestamp: Long
                ) =
                    glRendererRender.render(
                        eglCore,
                        textureId,
                        transformMatrix,
                        originSurfaceWidth,
                        originSurfaceHeight,
                        timestamp
                    )

                override fun destroy(eglCore: EglCore?, textureId: Int) {
                    glRendererDestroy.destroy(eglCore, textureId)
                }

                override fun create(
                    eglCore: EglCore?,
                    textureId: Int,
                    createCallback: ((WindowSurface<*, *>) -> Int)?
                ): Int {
                    return glRendererCreate.create(eglCore, textureId, createCallback)
                }
            }
        }
    }

    /**
     * We need to track renderers state and prevent make init twice
     */
    private class GLRendererState(private val renderer: GLRenderer) : GLRenderer {
        var state: State = State.UNINITIALIZED
            private set

        /**
         * Each renderer gets a private copy, so one renderer changing the matrix cannot affect the
         * renderers after it.
         */
        private val transform = FloatArray(16)

        enum class State {
            UNINITIALIZED, CREATED, DESTROYED
        }

        override fun render(
            eglCore: EglCore?,
            textureId: Int,
            transformMatrix: FloatArray,
            originSurfaceWidth: Float,
            originSurfaceHeight: Float,
            timestamp: Long
        ): Int {
            System.arraycopy(transformMatrix, 0, transform, 0, transformMatrix.size)

            return renderer.render(eglCore,
                    textureId,
                    transform,
                    originSurfaceWidth,
                    originSurfaceHeight,
                    timestamp
            )
        }

        override fun destroy(eglCore: EglCore?, textureId: Int) {
            renderer.destroy(eglCore, textureId)
            state = State.DESTROYED
        }

        override fun create(
            eglCore: EglCore?,
            textureId: Int,
            createCallback: ((WindowSurface<*, *>) -> Int)?
        ): Int {
            val newTextureId = renderer.create(eglCore, textureId, createCallback)
            state = State.CREATED
            return newTextureId
        }

        /**
         * Matches either the raw renderer or another wrapper of an equal renderer, and hashCode
         * uses the renderer's hash to stay consistent with this.
         */
        override fun equals(other: Any?): Boolean = when (other) {
            null -> super.equals(other)
            else -> renderer == other || (other is GLRendererState && renderer == other.renderer)
        }

        override fun hashCode(): Int = renderer.hashCode()
    }
}
