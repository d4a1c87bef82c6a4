/*
 * Drives the capture button's animations: a view popping in or out, a border whose fill, corner
 * radius and stroke width change, a one-shot shrink or grow of the button layout, and an endless
 * pulse of that layout. On each frame, scale and stroke values are written to the view or drawable
 * and also passed to CaptureButtonAnimationState, which stopBreathingAnimation reads back. The
 * pulse uses one ValueAnimator held for the life of the instance, so start and stop act on the
 * same animator. The other animations create a new animator on each call.
 */
package com.microsoft.camera.primary_control.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import com.zenbelor.camera.commonktx.extension.animateScale

/**
 * The overshoot interpolator with tension 4 makes a change run past its target and spring back.
 * The breathing animator moves between 1.0 and 0.9.
 */
class CaptureButtonAnimations(
    private val overshootInterpolator: OvershootInterpolator = OvershootInterpolator(4.0f),
    private val linearOutSlowInInterpolator: LinearOutSlowInInterpolator = LinearOutSlowInInterpolator(),
    private val breathingLayoutAnimator: ValueAnimator = ValueAnimator.ofFloat(
        1.0f,
        0.9f
    )
) {

    fun animateVisibility(isRecording: Boolean, view: View) {
        // When showing, the scale is reset to 0 first so the view grows from nothing. When hiding,
        // it shrinks from whatever scale it has.
        if (isRecording) {
            view.scaleX = 0.0f
            view.scaleY = 0.0f
        }

        // Scale and alpha share one target: 1 shows the view and 0 hides it, over 200 ms with the
        // overshoot curve.
        val value = if (isRecording) 1.0f else 0.0f
        view.animateScale(value).alpha(value).setDuration(200L)
            .setInterpolator(overshootInterpolator).start()
    }

    fun animateBorder(
        buttonBorder: GradientDrawable,
        buttonBorderStrokeColor: Int,
        toRadiusDp: Float,
        toStrokeWidthDp: Int,
        fromStrokeWidthDp: Int,
        borderCenterFillColorInt: Int
    ) {
        // The center fill is set at once, without animation, before the radius and stroke
        // animations start.
        buttonBorder.setColor(borderCenterFillColorInt)
        // The corner radius is animated only above Android M, starting from the drawable's current
        // radius. At M and below it stays unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ValueAnimator.ofFloat(buttonBorder.cornerRadius, toRadiusDp)
                .setDuration(200L).apply { addUpdateListener {
                    updateCornerRadius(
                        buttonBorder,
                        it
                    )
                } }.start()
        }
        // The stroke starts from the passed fromStrokeWidthDp rather than from the drawable, and
        // runs alongside the radius animation for the same 200 ms.
        ValueAnimator.ofInt(fromStrokeWidthDp, toStrokeWidthDp)
            .setDuration(200L).apply { addUpdateListener {
                updateStroke(
                    buttonBorder,
                    buttonBorderStrokeColor,
                    it
                )
            } }.start()
    }

    private fun updateCornerRadius(
        captureButtonBorder: GradientDrawable,
        animation: ValueAnimator
    ) {
        captureButtonBorder.cornerRadius = animation.animatedValue as Float
    }

    private fun updateStroke(
        captureButtonBorder: GradientDrawable,
        captureButtonBorderStrokeColor: Int,
        animation: ValueAnimator
    ) {
        val animatedValue: Int = animation.animatedValue as Int
        captureButtonBorder.setStroke(animatedValue, captureButtonBorderStrokeColor)
        CaptureButtonAnimationState.updateStrokeWidth(animatedValue)
    }

    fun startScalingAnimation(
        toCarouselSelector: Boolean,
        buttonLayout: ConstraintLayout,
        doOnEndBlock: () -> Unit = {}
    ) {
        val scalingAnimator = createScaleAnimator(toCarouselSelector, buttonLayout)
        // Android's Animator also calls onAnimationEnd after a cancel, so doOnEndBlock runs
        // whether the scale finishes or is cancelled.
        scalingAnimator.addListener(DoOnEndListener(doOnEndBlock))
        scalingAnimator.start()
    }

    /**
     * Going to the carousel selector shrinks from 1.0 to 0.82, and going back grows from 0.82 to
     * 1.0. Each takes 200 ms with the default interpolator.
     */
    private fun createScaleAnimator(
        toCarouselSelector: Boolean,
        captureButtonLayout: ConstraintLayout
    ) =
        ValueAnimator.ofFloat(
            if (toCarouselSelector) 1.0f else 0.82f,
            if (toCarouselSelector) 0.82f else 1.0f
        ).apply {
            this.duration = 200
            this.addUpdateListener { updateLayoutScale(captureButtonLayout, it) }
        }

    private fun updateLayoutScale(
        captureButtonLayout: ConstraintLayout,
        animation: ValueAnimator
    ) {
        val animatedValue: Float = animation.animatedValue as Float
        captureButtonLayout.scaleX = animatedValue
        captureButtonLayout.scaleY = animatedValue
        // Both this and the breathing animation record here, so stopBreathingAnimation reads
        // whichever wrote last.
        CaptureButtonAnimationState.updateScale(animatedValue)
    }

    /**
     * Each pass takes 1000 ms, and REVERSE plays every second pass backwards. One shrink-and-grow
     * cycle therefore takes 2000 ms and repeats until cancelled.
     */
    fun startBreathingAnimation(buttonLayout: View) {
        breathingLayoutAnimator.apply {
            this.duration = 1000
            this.addUpdateListener { updateViewScale(buttonLayout, it) }
        }.apply {
            this.interpolator = linearOutSlowInInterpolator
            this.repeatCount = ValueAnimator.INFINITE
            this.repeatMode = ValueAnimator.REVERSE
        }.start()
    }

    fun stopBreathingAnimation(buttonLayout: View) {
        // The view is pinned to the last recorded scale before the cancel, so the 200 ms return to
        // 1.0 starts where the pulse stopped.
        buttonLayout.scaleX = CaptureButtonAnimationState.currentScale()
        buttonLayout.scaleY = CaptureButtonAnimationState.currentScale()
        breathingLayoutAnimator.cancel()
        buttonLayout.animateScale(1.0f).setDuration(200)
            .setInterpolator(linearOutSlowInInterpolator).start()
    }

    private fun updateViewScale(
        capturedButtonLayout: View,
        animation: ValueAnimator
    ) {
        val animatedValue: Float = animation.animatedValue as Float
        capturedButtonLayout.scaleX = animatedValue
        capturedButtonLayout.scaleY = animatedValue
        CaptureButtonAnimationState.updateScale(animatedValue)
    }

    /**
     * Only the end callback does anything; start, cancel and repeat are ignored.
     */
    class DoOnEndListener(private val doOnEndBlock: () -> Unit) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            // no-op
        }

        override fun onAnimationEnd(animator: Animator) {
            doOnEndBlock()
        }

        override fun onAnimationCancel(animator: Animator) {
            // no-op
        }

        override fun onAnimationRepeat(animator: Animator) {
            // no-op
        }
    }

    companion object
}
