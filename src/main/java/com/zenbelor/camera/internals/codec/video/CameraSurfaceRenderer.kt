/*
 * Draws the camera's texture into a window surface taken from a SurfaceHolder, as a
 * GLRender.Renderer. onSurfaceCreated blocks on surfaceLock until surfaceChanged hands over a
 * holder. It then builds the EglCore and a FullFrameRect that draws with the default filter.
 * onSurfaceDestroyed releases both and clears initialized, so the next creation rebuilds them.
 * Each onDrawFrame installs a changed filter, rebuilds the EGL surface and output size when
 * needsUpdate is set, draws, saves any pending photo once, then swaps buffers.
 */
package com.zenbelor.camera.internals.codec.video

import android.annotation.TargetApi
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.GLES10
import android.opengl.Matrix
import android.util.Log
import android.view.SurfaceHolder
import com.zenbelor.camera.internals.codec.video.opengl.EglCore
import com.zenbelor.camera.internals.codec.video.opengl.EglSharedContext
import com.zenbelor.camera.internals.codec.video.opengl.FullFrameRect
import com.zenbelor.camera.internals.codec.video.opengl.GLRender
import com.zenbelor.camera.internals.render.ExternalTextureFilter
import com.zenbelor.camera.internals.render.GlFilter
import com.zenbelor.camera.internals.render.OpenGlUtils
import glutils.changeFilter
import kotlin.math.max

/**
 * Renders the camera texture onto the surface of a [SurfaceHolder].
 */
@TargetApi(17)
class CameraSurfaceRenderer(
        private var cameraId: Int,
        private val rotation: Int
) : GLRender.Renderer {

    /**
     * A request to write the next drawn frame to file at the given scale; the callback is passed
     * on to EglCore.saveFrame.
     */
    data class PhotoProps(
            val file: String, val scale: Int,
            val onSaveFrameCallback: OpenGlUtils.OnSaveFrameCallback)

    /**
     * Reset to identity on each output-size update and handed to the frame rect; it is not the
     * per-frame matrix that onDrawFrame receives.
     */
    private val transformMatrix = FloatArray(16)
    private var eglCore: EglCore<EGLContext, EGLDisplay>? = null
    private var fullFrameRect: FullFrameRect? = null
    private var filter: GlFilter? = null
    /**
     * The filter currently installed in fullFrameRect; onDrawFrame compares it by identity with
     * filter to detect a change.
     */
    private var defaultFilter: GlFilter? = null
    /**
     * True from onSurfaceCreated until onSurfaceDestroyed; while set, repeat creations reuse the
     * EglCore and frame rect.
     */
    private var initialized = false
    private var pendingPhoto: PhotoProps? = null

    private var viewWidth = 0
    private var viewHeight = 0
    private var scale = 0f
    private var outputWidth = 0
    private var outputHeight = 0

    private var surfaceHolder: SurfaceHolder? = null
    /**
     * Starts true so the first frame creates the EGL surface and computes the output size.
     */
    private var needsUpdate = true
    private val surfaceLock = Object()

    /**
     * Only stores the filter; it is installed on the next onDrawFrame, when the identity check
     * sees the difference.
     */
    fun setFilter(filter: GlFilter?) {
        this.filter = filter
    }

    /**
     * Built for the cameraId at call time; if no filter was set, it also becomes filter, so the
     * first draw sees no change.
     */
    private fun createDefaultFilter() {
        defaultFilter = ExternalTextureFilter(cameraId)
        if (filter == null) {
            filter = defaultFilter
        }
    }

    override fun onSurfaceCreated(
        sharedContext: EglSharedContext?,
        prevTexture: Int,
        configure: ((EglCore<*, *>) -> Int)?
    ): Int {
        Log.d(TAG, "onSurfaceCreated")
        // Parks the GL thread until surfaceChanged publishes a holder and calls notify; an
        // interrupt is only logged and creation goes on.
        synchronized(surfaceLock) {
            if (surfaceHolder == null) {
                try {
                    surfaceLock.wait()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            }

            // An invalid surface returns the dummy texture id and leaves the renderer
            // uninitialized, so a later call retries.
            if (surfaceHolder?.surface?.isValid == false) {
                return GLRender.DUMMY_GL_TEXTURE_ID
            }

            var texture = prevTexture

            if (!initialized) {
                eglCore = EglCore(sharedContext, surfaceHolder)
            }

            // The configure callback receives the EglCore, and its return value replaces the
            // texture id this method returns.
            if (configure != null) {
                texture = configure(eglCore ?: error("Input window surface needs to exist on creation"))
            }
            if (defaultFilter == null) {
                createDefaultFilter()
            }
            if (!initialized) {
                // Makes the new context current before the frame rect is built with the default
                // filter.
                eglCore?.makeCurrent()
                // primary drawer
                fullFrameRect = FullFrameRect(defaultFilter)
            }
            initialized = true
            return texture
        }
    }

    /**
     * Keeps defaultFilter, but clearing initialized makes the next onSurfaceCreated create a new
     * EglCore and frame rect.
     */
    override fun onSurfaceDestroyed(sharedContext: EglSharedContext?, texture: Int) {
        fullFrameRect?.release()
        eglCore?.releaseSurface()
        initialized = false
    }

    fun surfaceChanged(holder: SurfaceHolder?, width: Int, height: Int) {
        Log.d(TAG, "onSurfaceChanged ${width}x$height")
        viewWidth = width
        viewHeight = height
        // Sets the holder and calls notify under the lock, which wakes a waiting onSurfaceCreated;
        // needsUpdate then makes the next frame rebuild the surface.
        synchronized(surfaceLock) {
            surfaceHolder = holder
            surfaceLock.notify()
        }
        needsUpdate = true
    }

    override fun onDrawFrame(sharedContext: EglSharedContext?, prevTexture: Int, transformMatrix: FloatArray, width: Float, height: Float, timestamp: Long): Int {
        eglCore?.makeCurrent()
        // defaultFilter holds the filter in use; a different filter means the frame rect has to be updated.
        if (defaultFilter !== filter) {
            // The new filter is wrapped for the camera before it replaces the one in the frame
            // rect.
            changeFilter(fullFrameRect, ExternalTextureFilter.create(filter, cameraId))
            defaultFilter = filter
            needsUpdate = true
        }
        if (needsUpdate) {
            setupEglSurface(sharedContext)
            Log.i(TAG, "setTexSize on display Texture width:$viewWidth height:$viewHeight" +
                    "Surface size: width:${eglCore?.getSurfaceWidth()} height:${eglCore?.getSurfaceHeight()} " +
                    "origin surface width: $width origin surface height: $height")
            updateOutputSize(width, height)
            needsUpdate = false
        }
        // The output size can exceed the surface, so the part drawn outside it is clipped.
        GLES10.glViewport(0, 0, outputWidth, outputHeight)

        fullFrameRect?.drawFrame(prevTexture, transformMatrix)

        // Saved after drawing and before swapBuffers, so this frame is captured; without an
        // EglCore the request stays pending.
        pendingPhoto?.let {
                if (eglCore != null) {
                    saveFrame(it.file, it.scale, it.onSaveFrameCallback)
                    pendingPhoto = null
                }
            }

        eglCore?.swapBuffers()
        return prevTexture
    }

    private fun saveFrame(file: String, scale: Int, onSaveFrameCallback: OpenGlUtils.OnSaveFrameCallback) {
        eglCore?.saveFrame(file, scale, null, onSaveFrameCallback)
    }

    private fun updateOutputSize(width: Float, height: Float) {
        Matrix.setIdentityM(transformMatrix, 0)
        var targetWidth = viewWidth
        var targetHeight = viewHeight
        // the view dimensions are swapped for rotation 2
        if (rotation == 2) {
            targetWidth = viewHeight
            targetHeight = viewWidth
        }
        // Scales to cover the view: a 1080x1920 view with a 1280x720 frame at rotation 1 gives
        // max(0.84, 2.67) = 2.67, so the output is 3413x1920.
        scale = max(targetWidth / width, targetHeight / height)
        // Rotation values other than 1 and 2 keep the previous output size.
        when (rotation) {
            1 -> {
                outputWidth = (width * scale).toInt()
                outputHeight = (height * scale).toInt()
            }
            2 -> {
                outputHeight = (width * scale).toInt()
                outputWidth = (height * scale).toInt()
            }
        }
        fullFrameRect?.getFilter()?.onOutputSizeChanged(outputWidth, outputHeight)
        fullFrameRect?.setTransformMatrix(transformMatrix)
    }

    fun setPendingPhoto(photoProps: PhotoProps?) {
        pendingPhoto = photoProps
    }

    /**
     * Affects only filters created afterwards, in createDefaultFilter or on a filter change in
     * onDrawFrame.
     */
    fun setCameraId(id: Int) {
        cameraId = id
    }

    /**
     * Releases the old window surface, then creates a new one from the current holder and makes it
     * current.
     */
    private fun setupEglSurface(sharedContext: EglSharedContext?) {
        eglCore?.releaseSurface()
        eglCore?.createSurface(sharedContext, surfaceHolder)
        eglCore?.makeCurrent()
    }

    companion object {
        private val TAG = "CameraSurfaceRenderer"
    }
}
