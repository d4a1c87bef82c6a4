package com.zenbelor.recorder.core.ui.recorders.camera

import android.view.MotionEvent
import android.view.View
import com.zenbelor.recorder.core.R

internal class CameraFragmentOnCreateView2(
    private val fragment: CameraFragment
) : (MotionEvent) -> Boolean {
    override fun invoke(it: MotionEvent): Boolean {
        // Forward the touch to the matching view in the parent fragment
        fragment.parentFragment?.view
            ?.findViewById<View>(R.id.touchTargetView)
            ?.dispatchTouchEvent(it)
        // Always reports the event as consumed, even when the parent view or touch target is
        // absent.
        return true
    }
}
