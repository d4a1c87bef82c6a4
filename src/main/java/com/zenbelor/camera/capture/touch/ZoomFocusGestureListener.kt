/*
 * Turns touches on a camera preview into focus taps and zoom scrolls. onTouch records the touched
 * view and feeds each event to a gesture detector, whose listener writes tap and scroll events
 * into two state flows. setupGestureFlows, called from init, combines each flow with the camera
 * state and forwards events only while the camera is open. Taps go to the focus handler and show a
 * focus indicator, while scrolls become zoom changes for the optional listener.
 */
package com.zenbelor.camera.capture.touch

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import com.zenbelor.camera.commonktx.extension.debounce
import com.zenbelor.camera.core.capture.CameraManager
import com.zenbelor.camera.core.capture.FocusHandler
import com.zenbelor.camera.core.capture.ZoomChangeListener
import indicator.SegmentController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger

class ZoomFocusGestureListener(
    context: Context,
    private val cameraManager: CameraManager,
    private val zoomChangeListener: ZoomChangeListener?
): View.OnTouchListener {
    private val focusHandler = cameraManager.focusHandler

    private lateinit var gestureDetectorListener: GestureListener
    private lateinit var gestureDetectorCompat: GestureDetectorCompat

    init {
        setupGestureFlows(context)
    }

    /**
     * Stores the view before dispatch so the listener can attach it to the events it builds;
     * returns false when either argument is null.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return if (event != null && v != null) {
            gestureDetectorListener.targetView = v
            gestureDetectorCompat.onTouchEvent(event)
        } else
            false
    }

    /**
     * Draws the indicator inside the touched view at the tap's position, using that view's
     * context.
     */
    private fun showFocusIndicator(focusEvent: FocusHandler.FocusEvent) {
        SegmentController.show(
            focusEvent.view?.context,
            focusEvent.view as ViewGroup?,
            focusEvent.motionEvent
        )
    }

    private inner class GestureListener: GestureDetector.SimpleOnGestureListener() {
        private val scrollEvents = MutableStateFlow<FocusHandler.FocusEvent?>(null)
        private val tapEvents = MutableStateFlow<FocusHandler.FocusEvent?>(null)

        /**
         * Read-only views of the state flows, so only this listener writes events.
         */
        val tapFlow = tapEvents as StateFlow<FocusHandler.FocusEvent?>
        val scrollFlow = scrollEvents as StateFlow<FocusHandler.FocusEvent?>

        var targetView: View? = null

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Each scroll step replaces the stored event; distanceY is the movement since the
            // previous onScroll, and e2 is the current move event.
            scrollEvents.value = FocusHandler.FocusEvent().apply {
                view = targetView
                this.distanceY = distanceY
                motionEvent = e2
            }
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent)= run {
            tapEvents.value = FocusHandler.FocusEvent().apply {
                motionEvent = e
                view = targetView
            }

            true
        }

        override fun onDoubleTap(e: MotionEvent) = true

        /**
         * Clearing the scroll state at the start of each gesture means a new gesture never reuses
         * the last scroll event, since null is filtered out downstream.
         */
        override fun onDown(e: MotionEvent): Boolean {
            scrollEvents.value = null
            return true
        }
    }

    fun setupGestureFlows(context: Context) {
        gestureDetectorListener = GestureListener()
        gestureDetectorCompat = GestureDetectorCompat(context, gestureDetectorListener)

        // Only unconsumed events are forwarded, and only while the camera is open.
        cameraManager.cameraState.combineTransform(gestureDetectorListener.tapFlow) { cameraState, tapEvent ->
            if (tapEvent != null
                    && !tapEvent.consumed
                    && cameraState?.state == CameraManager.CameraState.State.OPENED) {
                emit(tapEvent)
            }
        }
            .conflate()
            .debounce(DEBOUNCE_MILLIS)
            .catch { exception -> Logger.e("", exception) }
            .onEach {
                focusHandler.onFocusEvent(it)
                showFocusIndicator(it)
            }
            .flowOn(cameraManager.dispatcher)
            .launchIn(cameraManager.scope)

        cameraManager.cameraState.combineTransform(gestureDetectorListener.scrollFlow) { cameraState, scrollEvent ->
            if (scrollEvent != null
                    && !scrollEvent.consumed
                    && cameraState?.state == CameraManager.CameraState.State.OPENED)
                emit(scrollEvent)
        }
            .conflate()
            .catch { exception -> Logger.e("", exception) }
            .onEach {
                zoomChangeListener?.onZoomChanged(focusHandler.createZoomChange(it))
            }
            .flowOn(cameraManager.dispatcher)
            .launchIn(cameraManager.scope)
    }

    companion object {
        private const val DEBOUNCE_MILLIS = 500L
    }
}
