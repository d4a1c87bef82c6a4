/*
 * Shows short-lived hint text that fades in over 300 ms and, when asked, hides itself after six
 * seconds by posting hideRunnable, which runs the same fade-out as onComplete. Both entry points
 * return early while the view is detached, and both cancel any pending auto-hide first, so a new
 * hint restarts the timer.
 */
package com.zenbelor.recorder.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zenbelor.recorder.core.extension.addEndAction

class LensHintTextView : AppCompatTextView, ViewCallback {

    private var shown = false
    private val hideRunnable = Runnable { runHide() }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    private fun runHide() = onComplete()

    override fun onEvent(text: String, autoHide: Boolean) {
        if (!isAttachedToWindow) return
        with(handler) {
            removeCallbacks(hideRunnable)
            shown = true
            visibility = View.VISIBLE
            alpha = 0F
            animate()
                    .alpha(1F)
                    .setDuration(300)
                    .start()
            this@LensHintTextView.text = text
            if (autoHide) postDelayed(hideRunnable, 6000)
        }
    }

    override fun onComplete() {
        if (!isAttachedToWindow) return
        with(handler) {
            removeCallbacks(hideRunnable)
            // The end action sets the view GONE only if shown is already false when the fade ends,
            // then clears shown. After onEvent, the first fade-out therefore leaves it visible at
            // alpha 0, and a second one with no onEvent in between sets it GONE.
            animate()
                    .alpha(0F)
                    .setDuration(HIDE_DURATION)
                    .addEndAction(endAction = {
                        if (!isAttachedToWindow) return@addEndAction
                        if (!shown) visibility = View.GONE
                        shown = false
                    })
                    .start()
        }
    }

    companion object {
        private const val HIDE_DURATION = 100L
    }

}
