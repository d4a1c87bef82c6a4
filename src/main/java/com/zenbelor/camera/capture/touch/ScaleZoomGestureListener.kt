/*
 * Turns pinch gestures on a view into camera zoom callbacks. onTouch passes touches to a
 * ScaleGestureDetector, and its inner listener publishes the latest pinch as a GestureEvent in a
 * StateFlow, which is cleared to null when the pinch ends. initGestureDetection combines that flow
 * with the camera state flow and maps each event through the manager's GestureMapper. It then
 * passes the result to the optional ZoomChangeListener.
 */
package com.zenbelor.camera.capture.touch

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.zenbelor.camera.core.capture.CameraManager
import com.zenbelor.camera.core.capture.GestureMapper
import com.zenbelor.camera.core.capture.GestureMapper.GestureEvent
import com.zenbelor.camera.core.capture.ZoomChangeListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger

class ScaleZoomGestureListener(
    context: Context,
    private val cameraManager: CameraManager,
    private val zoomChangeListener: ZoomChangeListener?,
) :
    View.OnTouchListener {

    private lateinit var mScaleDetector: ScaleGestureDetector
    private lateinit var scaleListener: ScaleListener
    private val gestureMapper: GestureMapper = cameraManager.getGestureMapper()

    init {
        initGestureDetection(context)
    }

    /**
     * Each call builds a new listener and detector and starts another collection in the manager's
     * scope. The init block makes the first call.
     */
    fun initGestureDetection(context: Context) {
        scaleListener = ScaleListener()
        mScaleDetector = ScaleGestureDetector(context, scaleListener)
        // combineTransform reruns when either flow emits, using the latest value of the other. A
        // camera state change can therefore pass along the current pinch again. flowOn moves
        // everything above it, including onZoomChange, onto the manager's dispatcher.
        cameraManager.getCameraStateFlow()
            // Forward only unconsumed gestures while the camera is open.
            .combineTransform(scaleListener.flow) { state, gestureEvent ->
                if (gestureEvent != null && !gestureEvent.consumed && state?.state == CameraManager.CameraState.State.OPENED) {
                    emit(gestureEvent)
                }
            }
            .distinctUntilChanged()
            .catch { e -> Logger.e("", e) }
            .onEach { zoomChangeListener?.onZoomChange(gestureMapper.mapScale(it)) }
            .flowOn(cameraManager.getDispatcher())
            .launchIn(cameraManager.getScope())
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null || v == null) {
            return false
        }
        // The view is stored before detection, so the GestureEvent built in onScale carries the
        // view being touched.
        scaleListener.setView(v)
        return mScaleDetector.onTouchEvent(event)
    }

    private inner class ScaleListener :
        ScaleGestureDetector.SimpleOnScaleGestureListener() {

        private var view: View? = null
        private val stateFlow = MutableStateFlow<GestureEvent?>(null)
        val flow: StateFlow<GestureEvent?> = stateFlow

        fun setView(view: View) {
            this.view = view
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            stateFlow.value = GestureEvent().apply {
                this.view = this@ScaleListener.view
                this.scale = detector.scaleFactor
            }
            // Returning true tells the detector the event was handled, so scaleFactor restarts
            // from the current span. Spreading fingers from 100 to 110 to 121 pixels reports about
            // 1.1 twice, not 1.1 and then 1.21.
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            // A null value makes the combine step emit nothing until the next pinch.
            stateFlow.value = null
            super.onScaleEnd(detector)
        }
    }
}
