/*
 * Hosts the recorder screen: it picks a StickerProvider class by API level, keeps a factory for
 * the upload-progress broadcast filter, and turns each RecorderViewState into a transition on the
 * overlay view. Nested types cover the transition sets, a listener that re-lays out the root when
 * system UI visibility changes, and a runnable that slides one view into place while pushing
 * another out.
 */
package com.britebex.app.zenbelor.recorder

import android.animation.TimeInterpolator
import android.os.Build
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.zenbelor.recorder.core.sticker.provider.StickerProvider
import com.britebex.app.zenbelor.R
import com.britebex.app.zenbelor.recorder.stickers.ZenbelorStickerProvider
import com.britebex.app.zenbelor.recorder.stickers.LegacyStickerProvider
import com.britebex.app.zenbelor.recorder.upload.UploadProgressNotifier
import d.y.b0
import d.y.d_2
import d.y.e_2
import d.y.f_2

class RecorderActivity : FragmentActivity() {
    /**
     * Above API 23 (Build.VERSION_CODES.M) the ZenbelorStickerProvider class is returned, and on
     * 23 and below the LegacyStickerProvider class. The check runs on every call, not once.
     */
    private val stickerProviderClassSupplier: () -> Class<out StickerProvider> = { if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) ZenbelorStickerProvider::class.java else LegacyStickerProvider::class.java }
    private val localBroadcastFilterFactory = { UploadProgressNotifier.createIntentFilter() }
    /**
     * Bound reference, so code holding the function can push state updates without reaching the
     * private method.
     */
    private val viewStateUpdateFunction = ::updateViewState
    private val returnTransitionSet = ReturnTransitionSet()
    private val sharedElementTransitionSet = SharedElementTransitionSet()

    /**
     * The three views are looked up again on every call, so the layout must contain state_camera,
     * state_marker and state_overlay whenever a state arrives.
     */
    private fun updateViewState(viewState: RecorderViewState) {
        val stateCamera = findViewById<View>(R.id.state_camera)
        val stateMarker = findViewById<View>(R.id.state_marker)
        val stateOverlay = findViewById<View>(R.id.state_overlay)
        when (viewState) {
            RecorderViewState.MARKER_REQUESTED -> {
                // The duration argument is the request button's width in pixels, so a 360 px wide
                // button gives 360 ms.
                stateOverlay.executeTransition(false, findViewById<View>(R.id.btn_request_marker), stateMarker, false, findViewById<View>(R.id.btn_request_marker).width.toLong())
            }
            RecorderViewState.MARKER_REVISED -> {
                // The direction flag follows the window's layout direction and is true only for
                // right-to-left layouts.
                val isRtl = ViewCompat.getLayoutDirection(window.decorView) == View.LAYOUT_DIRECTION_RTL
                stateOverlay.executeTransition(isRtl, findViewById<View>(R.id.state_marker), stateCamera, true, 400L)
            }
            RecorderViewState.RECORDING -> stateOverlay.executeTransition(true, findViewById<View>(R.id.btn_request_marker), stateCamera, false, 400L)
        }
    }

    /**
     * Keeps a strong reference to the activity and forwards every visibility change to it.
     */
    class SystemUiVisibilityListener(private val activity: RecorderActivity) : View.OnSystemUiVisibilityChangeListener {
        override fun onSystemUiVisibilityChange(visibility: Int) {
            activity.onSystemUiVisibilityChanged()
        }
    }

    private fun onSystemUiVisibilityChanged() {
        // Only asks the root view for a new layout pass; the visibility value is never read.
        findViewById<View>(R.id.root_layout).requestLayout()
    }

    private class ReturnTransitionSet : b0() {
        init {
            E0(0)
            w0(d_2())
            w0(f_2())
            w0(e_2())
        }
    }

    private class SharedElementTransitionSet : b0() {
        init {
            E0(0)
            w0(d_2())
            w0(f_2())
            w0(e_2())
        }
    }

    /**
     * Slides view into place from one side while nextView moves out the other way, both over
     * duration with the same interpolator.
     */
    private class SlideAnimationRunnable constructor(private val view: View,
                                                     private val toLeft: Boolean,
                                                     private val nextView: View,
                                                     private val noAnim: Boolean,
                                                     private val duration: Long) : Runnable {
        override fun run() {
            val horizontalDisplacement = view.width
            val displacement = if (toLeft) horizontalDisplacement else -horizontalDisplacement
            // Alpha and scale of both views are reset to 1 first, so an earlier fade or zoom never
            // shows during the slide.
            view.alpha = 1f
            nextView.alpha = 1f
            nextView.scaleX = 1f
            nextView.scaleY = 1f
            view.scaleX = 1f
            view.scaleY = 1f
            // Already in place: only park the next view off screen, without animating
            if (view.translationX == 0f && !noAnim) {
                nextView.translationX = (if (toLeft) -1 else 1) * horizontalDisplacement.toFloat()
                return
            }
            // With toLeft and a 1080 px wide view, view starts at +1080 and moves to 0 while
            // nextView moves from 0 to -1080. With toLeft false the signs flip. nextView's travel
            // also uses view's width.
            view.translationX = displacement.toFloat()
            nextView.translationX = 0f
            // A factor of 0.7 eases in more gently than the default acceleration curve.
            val interpolator: TimeInterpolator = AccelerateInterpolator(.7f)
            view.animate().setDuration(duration).translationX(0f).setInterpolator(interpolator).start()
            nextView.animate().setDuration(duration).translationX(horizontalDisplacement.toFloat() * if (toLeft) -1 else 1).setInterpolator(interpolator).start()
        }
    }
}
