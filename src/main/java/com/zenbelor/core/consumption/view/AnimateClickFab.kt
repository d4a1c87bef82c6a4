/*
 * A floating button that scales to 1.2x with an overshoot when pressed and back to 1.0x when
 * released or cancelled, each over 300 ms.
 */
package com.zenbelor.core.consumption.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.i_2

class AnimateClickFab(context: Context, attrs: AttributeSet) : i_2(context, attrs) {

    private fun animatePressDown() {
        scaleTo(1.2F, 300, OvershootInterpolator(3.0F))
    }

    private fun animateRelease() {
        scaleTo(1.0F, 300, DecelerateInterpolator())

    }

    /**
     * withLayer uses a hardware layer while scaling. A new animate() call on the same properties
     * replaces one that is running, so a quick release cuts the press animation short.
     */
    private fun scaleTo(amount: Float, animationDuration: Long, interpolator: Interpolator, startDelay: Long = 0L, endAction: () -> Unit = {}) {

        animate()
            .withLayer()
            .scaleX(amount)
            .scaleY(amount)
            .setDuration(animationDuration)
            .setInterpolator(interpolator)
            .setStartDelay(startDelay)
            .withEndAction(endAction)
            .start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                animatePressDown()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                animateRelease()
            }
        }
        // Returns the superclass result, so the animation never consumes the touch and clicks
        // still work.
        return super.onTouchEvent(event)
    }
}
