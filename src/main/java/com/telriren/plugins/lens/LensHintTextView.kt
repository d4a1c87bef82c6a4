/*
 * Text view that fades hint text in and out, optionally hiding it after HIDE_DELAY. show cancels
 * any pending auto-hide and sets hideCanceled, so a fade-out still running does not end with the
 * view set to GONE. Both methods do nothing while the view is detached, because handler and the
 * animation callbacks need a window.
 */
package com.telriren.plugins.lens

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenbelor.camera.commonktx.extension.setAnimationListener
import hint.SegmentController

class LensHintTextView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle) :
  AppCompatTextView(context, attrs, defStyle), SegmentController {

  private val hideRunnable = Runnable { hide() }
  // Set by show and cleared at the end of each hide animation, so one show suppresses at most one
  // GONE.
  private var hideCanceled: Boolean = false

  override fun hide() {
    if (!isAttachedToWindow) return

    handler.removeCallbacks(hideRunnable)
    animate()
      .alpha(0f)
      .setDuration(HIDE_DURATION)
      .setAnimationListener(
        onEnd = {
          if (isAttachedToWindow) {
            if (!hideCanceled) {
              visibility = GONE
            }
            hideCanceled = false
          }
        },
      )
      .start()
  }

  override fun show(text: String, autoHide: Boolean) {
    if (!isAttachedToWindow) return

    handler.removeCallbacks(hideRunnable)
    hideCanceled = true
    visibility = VISIBLE
    // The fade always starts from fully transparent, even if a hide left the view partly faded.
    alpha = 0f
    animate().alpha(1f).setDuration(SHOW_DURATION).start()
    this.text = text
    if (autoHide) {
      // hide this text after timeout
      handler.postDelayed(hideRunnable, HIDE_DELAY)
    }
  }

  companion object {
    const val HIDE_DURATION = 100L
    const val SHOW_DURATION = 300L

    /**
     * 6000 ms, so an auto-hidden hint stays for six seconds before its 100 ms fade-out.
     */
    const val HIDE_DELAY = 6000L
  }
}
