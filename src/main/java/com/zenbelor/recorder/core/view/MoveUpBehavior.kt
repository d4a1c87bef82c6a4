/*
 * Adjusts a target view's bottom padding as a Snackbar in the same CoordinatorLayout slides in and
 * out, and resets it to zero once the Snackbar is removed.
 */
package com.zenbelor.recorder.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.u_2
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Pads the bottom of the target view by the visible height of a Snackbar so that it is not covered.
 */
@Keep
class MoveUpBehavior(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * No-argument constructor for attaching the behavior in code.
     */
    constructor() : this(null, null)

    override fun layoutDependsOn(parent: CoordinatorLayout, targetView: View, snackBar: View): Boolean =
            snackBar is SnackbarLayout

    override fun onDependentViewChanged(parent: CoordinatorLayout, targetView: View, snackBar: View): Boolean {
        // translationY minus height is negative while the bar is on screen. Height 120 at
        // translationY 40 gives -80, so the padding is 80. Fully shown (translationY 0) gives a
        // padding of 120. Once translationY reaches the height, min clamps the result to 0.
        val negativeDiff = min(0F, snackBar.translationY - snackBar.height).roundToInt()
        u_2.d(targetView).b()
        targetView.setPadding(targetView.paddingLeft, targetView.paddingTop, targetView.paddingRight, -negativeDiff)
        return true
    }

    override fun onDependentViewRemoved(parent: CoordinatorLayout, targetView: View, snackBar: View) {
        targetView.setPadding(targetView.paddingLeft, targetView.paddingTop, targetView.paddingRight, 0)
    }

}
