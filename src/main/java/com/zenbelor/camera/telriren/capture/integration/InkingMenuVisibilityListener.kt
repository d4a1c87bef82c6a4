/*
 * An animation callback that shows the view when constructed with true and hides it when
 * constructed with false; the animation argument is ignored, so null is accepted.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import android.view.animation.Animation
import com.zenbelor.camera.ui.extensions.hide
import com.zenbelor.camera.ui.extensions.show

class InkingMenuVisibilityListener(
  private val value: Boolean,
  private val view: View
) : (Animation?) -> Unit {
  override fun invoke(animation: Animation?) {
    if (!value) {
      view.hide()
    } else {
      view.show()
    }
  }
}
