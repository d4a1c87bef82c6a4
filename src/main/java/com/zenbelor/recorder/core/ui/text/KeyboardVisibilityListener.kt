/*
 * Measures on-screen keyboard height with a zero-width, full-height popup over parentView whose
 * window uses adjust-resize soft input, comparing the display height with the popup's visible
 * frame. Each global layout pass of the popup content runs dispatchVisibility, which sends the
 * hidden height and a shown flag to the VisibilityCallback. The layout listener is attached only
 * between ON_RESUME and ON_PAUSE, and only after observeLifecycle registers this object;
 * ON_DESTROY dismisses the popup.
 */
package com.zenbelor.recorder.core.ui.text

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zenbelor.recorder.core.extension.dpToPx

class KeyboardVisibilityListener(
    context: Context,
    private val parentView: View,
    private val listener: VisibilityCallback
) : PopupWindow(context), LifecycleObserver {
    interface VisibilityCallback {
        fun onVisibilityChanged(visibility: Int, isVisible: Boolean)
    }

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Gaps smaller than this pixel value, derived from 100f by dpToPx, are reported as 0 rather
     * than as a keyboard.
     */
    private val thresholdPx = context.dpToPx(100f)

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        dispatchVisibility()
    }

    init {
        initPopup(context)
    }

    private fun dispatchVisibility() {
        val displayMetrics = DisplayMetrics().also {
            windowManager.defaultDisplay.getMetrics(it)
        }
        val visibleDisplayRect = Rect().also {
            contentView.getWindowVisibleDisplayFrame(it)
        }

        // Height hidden by the keyboard; small differences below the threshold count as hidden keyboard
        val visibility = (displayMetrics.heightPixels - (visibleDisplayRect.bottom - visibleDisplayRect.top))
            .let { if (it < thresholdPx) 0 else it }

        // Example: display height 2000 px and visible frame 0..1200 give 800, reported as (800,
        // true); a gap below thresholdPx becomes (0, false).
        listener.onVisibilityChanged(visibility, visibility > 0)
    }

    private fun initPopup(context: Context) {
        val layout = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        contentView = layout
        // Adjust-resize lets the popup window shrink when the keyboard appears, so its visible
        // display frame changes with the keyboard.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
        // Posted to run after parentView can supply a window token; a BadTokenException is caught,
        // leaving the popup unshown.
        parentView.post {
            try {
                showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
            } catch (e: WindowManager.BadTokenException) {
            }
        }
    }

    private fun registerLayoutListener() {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private fun unregisterLayoutListener() {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy() {
        dismiss()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        unregisterLayoutListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        registerLayoutListener()
    }

    companion object
}
