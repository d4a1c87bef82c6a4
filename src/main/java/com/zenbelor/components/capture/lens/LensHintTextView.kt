/*
 * Shows a hint text with a fade-in, and fades it out on request or after a timeout. Both show and
 * hide do nothing while the view is detached, and both cancel any hide still waiting on the view's
 * handler.
 */
package com.zenbelor.components.capture.lens

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zenbelor.camera.commonktx.extension.withAnimationListener
import hint.LensHintView

class LensHintTextView : AppCompatTextView, LensHintView {
  private val hideTask = Runnable(::onHideTimeout)
  private var shown = false

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  override fun hide() {
    if (!isAttachedToWindow) return

    handler.removeCallbacks(hideTask)

    animate()
      .alpha(0f)
      .setDuration(HIDE_DURATION)
      .withAnimationListener(onEnd = {
        if (isAttachedToWindow) {
          // Visibility becomes GONE only if the shown flag is false when the fade ends. The flag
          // is cleared afterwards in either case.
          if (!shown) {
            visibility = View.GONE
          }
          shown = false
        }
      })
      .start()
  }

  override fun show(
    text: String,
    autoHide: Boolean,
  ) {
    if (!isAttachedToWindow) return

    // Cancels the timer left by an earlier auto-hide show, so that timer cannot cut this hint
    // short.
    handler.removeCallbacks(hideTask)
    shown = true
    visibility = View.VISIBLE
    alpha = 0f
    animate()
      .alpha(1f)
      .setDuration(300)
      .start()

    setText(text)

    if (autoHide) {
      // After 6000 ms hideTask runs and calls hide, which fades the hint out over HIDE_DURATION.
      handler.postDelayed(hideTask, 6000)
    }
  }

  private fun onHideTimeout() {
    hide()
  }

  companion object {
    private const val HIDE_DURATION = 100L
  }
}
