/*
 * Renders attached views into an offscreen bitmap and sends each changed frame to a listener while
 * active. View pre-draw callbacks feed a one-slot redraw flow. That flow is throttled, then
 * captured and delivered on the camera manager's dispatcher and scope, and it starts at
 * construction.
 */
package com.zenbelor.camera.capture.live

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Size
import android.view.View
import com.zenbelor.camera.commonktx.extension.throttleLatest
import com.zenbelor.camera.core.capture.CameraManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import drawing.CanvasDrawable
import logging.Logger

typealias BitmapListener = (Bitmap) -> Unit

class LiveViewBitmapStream(
    private val cameraManager: CameraManager,
    private val fallbackBitmapSize: Size
) {
    private var active = false
    private val bitmapBuffer = BitmapCanvasBuffer(fallbackBitmapSize)
    private var listener: BitmapListener = {}
    /**
     * There is no replay and one buffered slot with DROP_OLDEST, so tryEmit always succeeds and a
     * burst of requests collapses into one pending redraw.
     */
    private val redrawFlow =
        MutableSharedFlow<Boolean>(0, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val views = mutableListOf<View>()
    private var lastBitmap: Bitmap? = null

    fun attachView(view: View) {
        views.add(view)
        // Returning true lets drawing proceed, so each frame the view draws requests a redraw.
        view.viewTreeObserver.addOnPreDrawListener {
            requestRedraw()
            true
        }
    }

    fun captureBitmap(): Bitmap {
        // With no views attached, a 1x1 ARGB_8888 placeholder is returned instead of the buffer
        // bitmap.
        if (views.isEmpty()) return createPlaceholderBitmap()

        val exportBitmapAndCanvas = bitmapBuffer.getBitmapAndCanvas()
        val exportBitmap = exportBitmapAndCanvas?.first ?: createPlaceholderBitmap()
        // If the buffer gives nothing, a fresh 1x1 placeholder with its own canvas is drawn into.
        val exportCanvas = exportBitmapAndCanvas?.second ?: Canvas(exportBitmap)

        exportCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        views.forEach {
            val canvasDrawable = it is CanvasDrawable
            // CanvasDrawable views get prepare, draw and finish export calls in that order, while
            // other views draw themselves directly.
            if (canvasDrawable) (it as CanvasDrawable).prepareForExport()
            if (canvasDrawable) (it as CanvasDrawable).drawForExport(exportCanvas) else it.draw(exportCanvas)
            if (canvasDrawable) (it as CanvasDrawable).finishExport()
        }
        return exportBitmap
    }

    val isActive: Boolean
        get() = active

    fun reset() {
        views.clear()
        bitmapBuffer.clear()
    }

    fun setActive(value: Boolean) {
        if (active == value) return
        active = value

        // The first frame is captured and delivered at once on the caller's thread, outside the
        // throttle.
        if (active) listener(captureBitmap())
    }

    fun resizeBuffer(width: Int, height: Int) {
        bitmapBuffer.resize(width, height)
    }

    fun setListener(listener: BitmapListener) {
        this.listener = listener
    }

    private fun requestRedraw() {
        if (!active) return
        redrawFlow.tryEmit(true)
    }

    private fun createPlaceholderBitmap(): Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    private fun subscribeToBitmapExportQueue() {
        // The window is 1000 / 60 = 16 ms in integer math, which caps delivery near 60 frames per
        // second.
        redrawFlow
            .throttleLatest(1000L / MAX_FRAMERATE)
            .map {
                try {
                    val latestBitmap = captureBitmap()
                    // A frame identical to the last delivered one is dropped. Since sameAs with a
                    // null lastBitmap is false, the first frame always passes.
                    if (latestBitmap.sameAs(lastBitmap)) return@map null
                    bitmapBuffer.swap()
                    latestBitmap
                } catch (throwable: Throwable) {
                    Logger.e("failed to subscribeToBitmapExportQueue", throwable)
                    return@map null
                }
            }
            .catch {
                // Errors escaping upstream become a placeholder bitmap, which onEach then delivers
                // if the stream is still active.
                emit(createPlaceholderBitmap())
            }
            .onEach {
                // Active is checked again because it may have turned off while the capture was
                // pending.
                if (!active || it == null) return@onEach
                lastBitmap = it
                listener(it)
            }
            .flowOn(cameraManager.dispatcher)
            .launchIn(cameraManager.scope)
    }

    init {
        subscribeToBitmapExportQueue()
    }

    companion object {
        private const val MAX_FRAMERATE = 60
    }

}
