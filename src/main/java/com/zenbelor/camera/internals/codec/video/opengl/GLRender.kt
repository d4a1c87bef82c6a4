/*
 * Runs a chain of OpenGL renderers on a dedicated HandlerThread, fed by camera or decoder frames
 * arriving through a SurfaceTexture bound to an external OES texture. Public methods take a shared
 * lock and post messages; handleMessage then runs creation, drawing, teardown or texture callbacks
 * on the render thread in the order they were posted. The first renderer's create call sets up the
 * window surface and the SurfaceTexture, whose frame-available listener posts the next draw. Each
 * renderer receives the texture id returned by the one before it, so output flows down the list.
 * start must come before frames can be drawn, and stop tears everything down.
 */
package com.zenbelor.camera.internals.codec.video.opengl

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLES20.glBindTexture
import android.opengl.GLES20.glGenTextures
import android.opengl.GLES20.glTexParameterf
import android.opengl.GLES20.glTexParameteri
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLContext

class GLRender : Handler.Callback {

    companion object {

        private const val MSG_CREATE = 1

        private const val MSG_RENDER_CREATE = 2

        private const val MSG_DRAW_FRAME = 3

        private const val MSG_RUN_ON_TEXTURE = 4

        private const val NO_TEXTURE = -1

        /**
         * The -1 sentinel is the input texture id renderers see before any texture has been
         * created.
         */
        fun getNoTextureId() = NO_TEXTURE

        /**
         * Builds one Renderer from three separate function objects, forwarding each call
         * unchanged.
         */
        fun createRenderer(
            glRendererCreate: RendererCreate,
            glRendererRender: RendererRender,
            glRendererDestroy: RendererDestroy
        ) = object : Renderer {

            override fun render(
                eglCore: EglSharedContext?,
                textureId: Int,
                transformMatrix: FloatArray,
                scaleX: Float,
                scaleY: Float,
                timestamp: Long
            ) = glRendererRender.render(eglCore, textureId, transformMatrix, scaleX, scaleY, timestamp)

            override fun destroy(eglCore: EglSharedContext?, textureId: Int) =
                glRendererDestroy.destroy(eglCore, textureId)

            override fun create(eglCore: EglSharedContext?, textureId: Int, beforeCreateAction: (EglCore<*, *>.()
                    -> Int)?): Int = glRendererCreate.create(eglCore, textureId, beforeCreateAction)

        }
    }

    interface Renderer : RendererCreate, RendererRender, RendererDestroy

    interface RendererCreate {
        fun create(eglCore: EglSharedContext?, textureId: Int, beforeCreateAction: (EglCore<*, *>.() -> Int)?): Int
    }

    interface RendererRender {
        fun render(
            eglCore: EglSharedContext?,
            textureId: Int,
            transformMatrix: FloatArray,
            scaleX: Float,
            scaleY: Float,
            timestamp: Long
        ): Int
    }

    interface RendererDestroy {
        fun destroy(eglCore: EglSharedContext?, textureId: Int)
    }

    /**
     * Wraps a caller's renderer to track whether it has been created or destroyed, so a draw can
     * lazily create a renderer added after start.
     */
    private class GLRendererState(val renderer: Renderer) : Renderer {

        var state = State.UNINITIALIZED
            private set
        private val transformMatrix = FloatArray(16)

        override fun render(
            eglCore: EglSharedContext?,
            textureId: Int,
            transformMatrix: FloatArray,
            scaleX: Float,
            scaleY: Float,
            timestamp: Long
        ): Int {
            // The caller's matrix is copied into a private array, so if the wrapped renderer
            // changes it, the shared matrix that later renderers read stays the same.
            System.arraycopy(transformMatrix, 0, this.transformMatrix, 0, transformMatrix.size)
            return renderer.render(eglCore, textureId, this.transformMatrix, scaleX, scaleY, timestamp)
        }

        override fun destroy(eglCore: EglSharedContext?, textureId: Int) {
            renderer.destroy(eglCore, textureId)
            state = State.DESTROYED
        }

        override fun create(
            eglCore: EglSharedContext?,
            textureId: Int,
            beforeCreateAction: (EglCore<*, *>.() -> Int)?
        ): Int {
            val id = renderer.create(eglCore, textureId, beforeCreateAction)
            state = State.CREATED
            return id
        }

        /**
         * Compares equal both to the bare wrapped renderer and to another wrapper around an equal
         * renderer, which lets removeRenderer find an entry by wrapping its argument; hashCode
         * follows the wrapped renderer to match.
         */
        override fun equals(other: Any?): Boolean {
            return if (other != null) renderer == other || (other is GLRendererState && renderer == other.renderer)
            else super.equals(other)
        }

        override fun hashCode() = renderer.hashCode()

        enum class State {
            UNINITIALIZED,
            CREATED,
            DESTROYED
        }
    }

    private var paused: Boolean = false

    private var eglCore: EglSharedContext? = null

    private var windowSurface: EglCore<*, *>? = null

    private var surfaceTexture: SurfaceTexture? = null

    private var timestamp: Long = 0

    private var onTextureCreated: ((SurfaceTexture) -> Unit)? = null

    private var frameAvailableRunnable: Runnable? = null

    private var running: Boolean = false

    private var scaleX: Float = 0f
    private var scaleY: Float = 0f

    /**
     * Started at construction, so the handler below can use its looper at once; every handle*
     * method runs on this thread.
     */
    private val thread = HandlerThread("GLRender").apply { start() }

    /**
     * Guarded by lock; list order is chain order, and index 0 is the renderer that sets up the
     * surface.
     */
    private val rendererStates = mutableListOf<GLRendererState>()

    private val lock = Any()

    private var textureId = NO_TEXTURE

    private val handler: Handler

    private val transformMatrix = FloatArray(16)

    // Given to the first renderer so that it sets up the window surface and the input texture
    private val beforeCreateAction: EglCore<*, *>.() -> Int = { setupSurface(this) }

    private var firstRender = true

    init {
        handler = Handler(thread.run { looper }, this)
    }

    private fun initEgl() {
        val eglContext = EGLContext.getEGL() as EGL10
        eglCore = EglSharedContext(eglContext, null, 1)
    }

    private fun setupSurface(windowSurface: EglCore<*, *>): Int =
        windowSurface.run {
            // Stored so later frames and teardown can make it current and release it.
            this@GLRender.windowSurface = this@run
            makeCurrent()
            textureId = createOesTexture()
            // The SurfaceTexture's buffer takes the window surface's size, and every frame it
            // receives posts a draw before running the listener set through
            // setOnFrameAvailableListener.
            surfaceTexture = SurfaceTexture(textureId).apply {
                setDefaultBufferSize(getWidth(), getHeight())
                setOnFrameAvailableListener { render ->
                    this@GLRender.requestRender()
                    frameAvailableRunnable?.run()
                }
            }
            // Hands the new SurfaceTexture to the callback given to start, so the caller can
            // connect its frame producer.
            onTextureCreated?.invoke(surfaceTexture!!)

            textureId
        }

    /**
     * Creates and binds one external OES texture with nearest minification, linear magnification
     * and edge clamping on both axes, checking for GL errors after each stage.
     */
    private fun createOesTexture(): Int {
        val textures = IntArray(1)
        glGenTextures(1, textures, 0)
        GlUtil.checkGlError("glGenTextures")
        val textureId = textures[0]
        glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GlUtil.checkGlError("glBindTexture $textureId")

        glTexParameterf(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_NEAREST.toFloat()
        )
        glTexParameterf(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR.toFloat()
        )
        glTexParameteri(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S,
            GLES20.GL_CLAMP_TO_EDGE
        )
        glTexParameteri(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T,
            GLES20.GL_CLAMP_TO_EDGE
        )
        GlUtil.checkGlError("glTexParameter")

        return textureId
    }

    private fun releaseResources() {
        // Runs only after a surface was set up; the listener is cleared first so no further draw
        // messages are posted while the surface, texture and EGL context are released.
        if (surfaceTexture != null) {
            surfaceTexture?.setOnFrameAvailableListener(null)
            windowSurface?.release()
            surfaceTexture?.release()
            eglCore?.release()
            this.windowSurface = null
            this.surfaceTexture = null
            this.eglCore = null
        }
    }

    /**
     * Runs on the render thread after start. With no renderers yet, nothing is created here; the
     * first draw creates them instead.
     */
    private fun handleCreate(createCallback: (SurfaceTexture) -> Unit) {
        synchronized(lock) {
            onTextureCreated = createCallback
            initEgl()
            for (index in rendererStates.indices) {
                val glRendererState = rendererStates[index]
                // Each renderer's returned texture id becomes the input for the next one.
                textureId = glRendererState.create(eglCore, textureId, if (index == 0) beforeCreateAction else null)
            }
        }
    }

    /**
     * Handles the message posted by stop: destroys every renderer, then releases the shared GL
     * resources.
     */
    private fun handleRenderCreate() {
        synchronized(lock) {
            rendererStates.forEach { render ->
                render.destroy(eglCore, textureId)
            }
            releaseResources()
        }
    }

    private fun handleRunOnTexture(
        runnable: (SurfaceTexture) -> Unit
    ) = synchronized(lock) {
        // Skips the runnable when no SurfaceTexture exists yet or it has already been released.
        val surfaceTexture = this.surfaceTexture ?: return@synchronized
        runnable(surfaceTexture)
    }

    private fun handleDrawFrame() {
        synchronized(lock) {
            // Draws queued before stop do nothing once running is false.
            if (!running) return
            updateTexImage()
            for (index in rendererStates.indices) {
                val render = rendererStates[index]
                if (render.state == GLRendererState.State.UNINITIALIZED) {
                    // No surface exists yet, so this renderer is created (at index 0, setting up
                    // the surface) and the rest of this frame is skipped; the next frame-available
                    // event draws normally.
                    if (surfaceTexture == null) {
                        textureId = render.create(eglCore, textureId, if (index == 0) beforeCreateAction else null)
                        return
                    }
                    textureId = render.create(eglCore, textureId, null)
                }
                // Renderers are chained: for example, if renderer 0 returns texture 5, renderer 1
                // renders from 5 and its result feeds renderer 2.
                textureId = render.render(eglCore, textureId, transformMatrix, scaleX, scaleY, timestamp)
            }
        }
    }

    private fun updateTexImage() {
        if (surfaceTexture != null) {
            // The window surface's context is made current before latching so the texture update
            // happens in that context.
            windowSurface?.makeCurrent()
            surfaceTexture?.updateTexImage()
            surfaceTexture?.getTransformMatrix(transformMatrix)
            // The latched frame's transform and timestamp are stored for every renderer to use
            // during this draw.
            surfaceTexture?.let { timestamp = it.timestamp }
        }
    }

    fun addRenderer(renderer: Renderer) =
        synchronized(lock) {
            rendererStates.add(GLRendererState(renderer))
            // Only the first renderer ever added posts a draw, which lets lazy creation run when
            // no frame has arrived yet.
            if (firstRender) {
                requestRender()
                firstRender = false
            }
        }

    /**
     * Always returns true because every message type this handler posts is handled here; msg.obj
     * is cast to the callback type that start or runOnRenderThread put in it.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_CREATE -> {
                handleCreate(msg.obj as ((SurfaceTexture) -> Unit))
            }
            MSG_RENDER_CREATE -> {
                handleRenderCreate()
            }
            MSG_DRAW_FRAME -> {
                handleDrawFrame()
            }
            MSG_RUN_ON_TEXTURE -> {
                handleRunOnTexture(msg.obj as ((SurfaceTexture) -> Unit))
            }
        }
        return true
    }

    fun isRunning() = synchronized(lock) { running }

    fun start(createCallback: (SurfaceTexture) -> Unit) {
        synchronized(lock) {
            running = true
            // The creation message is posted under the lock, so it queues before any draw posted
            // afterwards by another thread.
            this.handler.sendMessage(Message.obtain(handler, MSG_CREATE, createCallback))
        }
    }

    fun stop() {
        synchronized(lock) {
            running = false
            // Pausing blocks any further draw or texture requests from being posted before the
            // teardown message is queued.
            if (!paused) pause()
            handler.sendMessage(Message.obtain(handler, MSG_RENDER_CREATE))
        }
    }

    fun pause() = synchronized(lock) { paused = true }

    fun resume() = synchronized(lock) { paused = false }

    fun removeRenderer(renderer: Renderer) {
        synchronized(lock) {
            rendererStates.remove(GLRendererState(renderer))
        }
    }

    fun requestRender() = synchronized(lock) {
        // While paused, requests are dropped, not queued.
        if (!paused) handler.sendMessage(Message.obtain(handler, MSG_DRAW_FRAME))
    }

    /**
     * The runnable gets the live SurfaceTexture on the render thread; it is dropped if paused or
     * if no texture exists when it runs.
     */
    fun runOnRenderThread(runnable: (SurfaceTexture) -> Unit) = synchronized(lock) {
        if (!paused) handler.sendMessage(Message.obtain(handler, MSG_RUN_ON_TEXTURE, runnable))
    }

    fun setScale(scaleX: Float, scaleY: Float) {
        this.scaleX = scaleX
        this.scaleY = scaleY
    }

    fun setOnFrameAvailableListener(onFrameAvailableListener: Runnable) {
        synchronized(lock) {
            frameAvailableRunnable = onFrameAvailableListener
        }
    }
}
