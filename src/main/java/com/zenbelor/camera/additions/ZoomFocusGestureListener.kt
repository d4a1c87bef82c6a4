/*
 * Turns touch gestures on a camera preview into focus and zoom actions. onTouch records the
 * touched view and feeds the event to a GestureDetectorCompat. The inner listener then publishes
 * single taps and mostly vertical scrolls into two state flows. setupGestures combines each flow
 * with the camera state, so only unhandled events pass, and only while the camera is opened. Taps
 * drive the focus controller and a focus circle; scrolls become a progress value for the callback,
 * and both pipelines run in the camera manager's scope.
 */
package com.zenbelor.camera.additions

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import com.zenbelor.camera.cameramanager.CameraManager
import com.zenbelor.camera.utils.debounce
import focus.FocusController
import focus.FocusController.Event
import logging.ErrorLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import rx.subscriptions.b_2

class ZoomFocusGestureListener(context: Context, private val cameraManager: CameraManager, private val callback: ProgressListener?) : View.OnTouchListener {
    private lateinit var gestureDetectorCompat: GestureDetectorCompat
    private lateinit var gestureDetectorListener: GestureListener
    private lateinit var globalSubscription: b_2
    private val focusController: FocusController = cameraManager.touchListener

    init {
        setupGestures(context)
    }

    fun setupGestures(context: Context) {
        // The listener must exist before the flows below read its tapEvents and scrollEvents.
        gestureDetectorListener = GestureListener()
        gestureDetectorCompat = GestureDetectorCompat(context, gestureDetectorListener)

        globalSubscription = b_2()

        // Tap events focus the camera, only while it is open
        cameraManager.observeCameraState().combineTransform<CameraManager.CameraState?, Event?, Event>(gestureDetectorListener.tapEvents) { state, event ->
            if (event != null && !event.handled && state?.state == CameraManager.CameraState.State.OPENED) {
                // A camera-state change re-runs this block with the latest stored tap, so the same
                // event can reach this point again; distinctUntilChanged drops it when it equals
                // the previous emission.
                emit(event)
            }
        }
            .distinctUntilChanged()
            .debounce(debounceTime)
            .catch { ErrorLogger.log(it) }
            .onEach {
                // Each tap that passes is handed to the focus controller first, and the focus
                // circle is drawn afterwards.
                focusController.onEvent(it)
                showFocusIndicator(it)
            }
            .flowOn(cameraManager.coroutineContext)
            .launchIn(cameraManager.scope)

        // Vertical scroll events zoom the camera, only while it is open
        cameraManager.observeCameraState().combineTransform<CameraManager.CameraState?, Event?, Event>(gestureDetectorListener.scrollEvents) { state, event ->
            if (event != null && !event.handled && state?.state == CameraManager.CameraState.State.OPENED) {
                // Scroll events are not debounced, so the callback gets a progress value for every
                // qualifying movement.
                emit(event)
            }
        }
            .distinctUntilChanged()
            .catch { ErrorLogger.log(it) }
            .onEach { callback?.onProgressChanged(focusController.calculateProgress(it)) }
            .flowOn(cameraManager.coroutineContext)
            .launchIn(cameraManager.scope)
    }

    fun dispose() {
        globalSubscription.unsubscribe()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return if (v != null && event != null) {
            // The view is stored before the detector runs, so events created inside the gesture
            // callbacks refer to the view that was touched.
            gestureDetectorListener.view = v
            gestureDetectorCompat.onTouchEvent(event)
        } else {
            false
        }
    }

    private fun showFocusIndicator(event: Event) {
        // The touched view must be a ViewGroup or null, or this cast throws.
        PulsingDrawable.showFocusCircle(event.view?.context, event.view as ViewGroup?, event.motionEvent)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        var view: View? = null
        private val scrollFlow = MutableStateFlow<Event?>(null)
        private val tapFlow = MutableStateFlow<Event?>(null)
        val tapEvents: StateFlow<Event?> = tapFlow
        val scrollEvents: StateFlow<Event?> = scrollFlow

        override fun onDown(e: MotionEvent?): Boolean {
            // Each new gesture starts with no pending scroll event.
            scrollFlow.value = null
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            // distanceY is how far the finger has moved up or down since the last onScroll call
            return if (Math.abs(distanceX) > scrollThreshold) {
                // A horizontal move beyond the threshold cancels the zoom. For example, distanceX
                // 20 and distanceY 30 takes this branch, while distanceX 5 and distanceY -20 emits
                // an event with scrollDistance -20.
                scrollFlow.value = null
                false
            } else if (distanceY < -scrollThreshold || distanceY > scrollThreshold) {
                scrollFlow.value = Event().apply {
                    view = this@GestureListener.view
                    scrollDistance = distanceY
                    motionEvent = e2
                }
                true
            } else {
                scrollFlow.value = null
                super.onScroll(e1, e2, distanceX, distanceY)
            }
        }

        /**
         * Consuming double taps means they never produce a focus event, because
         * onSingleTapConfirmed only fires for taps not followed by a second one.
         */
        override fun onDoubleTap(e: MotionEvent?): Boolean {
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            tapFlow.value = Event().apply {
                motionEvent = e
                view = this@GestureListener.view
            }
            return true
        }
    }

    companion object {
        /**
         * debounceTime is passed to debounce in the tap pipeline, and scrollThreshold is compared
         * with the detector's scroll distances, which are in pixels.
         */
        private val debounceTime = 500L
        private val scrollThreshold = 15f
    }
}
