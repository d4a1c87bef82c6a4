/*
 * Turns vertical drags on a view into camera zoom callbacks. onTouch passes touches to a
 * GestureDetectorCompat, and its inner listener publishes each scroll step as a GestureEvent in a
 * StateFlow. That flow is reset to null on every new down. initGestureDetection combines it with
 * the camera state flow, so events pass only while the camera is OPENED and not consumed. Each
 * event is mapped through GestureMapper.mapScroll and handed to the optional ZoomChangeListener.
 */
package com.zenbelor.camera.capture.touch

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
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

class ScrollZoomGestureListener(
    context: Context,
    private val cameraManager: CameraManager,
    private val zoomChangeListener: ZoomChangeListener?,
) :
    View.OnTouchListener {

    private lateinit var gestureDetectorCompat: GestureDetectorCompat
    private lateinit var gestureDetectorListener: ScrollListener
    private val gestureMapper: GestureMapper = cameraManager.getGestureMapper()

    init {
        initGestureDetection(context)
    }

    /**
     * Each call replaces the listener and detector and launches another collection in the
     * manager's scope. The init block makes the first call.
     */
    fun initGestureDetection(context: Context) {
        gestureDetectorListener = ScrollListener()
        gestureDetectorCompat = GestureDetectorCompat(context, gestureDetectorListener)
        // The transform reruns when either flow changes, so a camera state change can resend the
        // latest scroll event. flowOn runs the mapping and the onZoomChange call on the manager's
        // dispatcher.
        cameraManager.getCameraStateFlow()
            // Forward only unconsumed gestures while the camera is open.
            .combineTransform(gestureDetectorListener.flow) { state, event ->
                if (event != null && !event.consumed && state?.state == CameraManager.CameraState.State.OPENED) {
                    emit(event)
                }
            }
            .distinctUntilChanged()
            .catch { e -> Logger.e("", e) }
            .onEach { zoomChangeListener?.onZoomChange(gestureMapper.mapScroll(it)) }
            .flowOn(cameraManager.getDispatcher())
            .launchIn(cameraManager.getScope())
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null || v == null) {
            return false
        }
        // The view is set before detection so onScroll can attach it to the event.
        gestureDetectorListener.setView(v)
        return gestureDetectorCompat.onTouchEvent(event)
    }

    private inner class ScrollListener :
        GestureDetector.SimpleOnGestureListener() {

        private var view: View? = null
        private val stateFlow = MutableStateFlow<GestureEvent?>(null)
        val flow: StateFlow<GestureEvent?> = stateFlow

        fun setView(view: View) {
            this.view = view
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float,
        ): Boolean {
            stateFlow.value = GestureEvent().apply {
                this.view = this@ScrollListener.view
                // distanceY is the previous Y minus the current Y since the last onScroll.
                // Dragging up 20 pixels gives 20, and dragging down gives a negative value.
                this.scale = distanceY
                this.motionEvent = e2
            }
            return true
        }

        /**
         * Clearing on each down means a new drag starts with no event. Returning true marks the
         * down as handled, so onTouch returns true and the view keeps receiving the rest of the
         * gesture.
         */
        override fun onDown(e: MotionEvent): Boolean {
            stateFlow.value = null
            return true
        }
    }
}
