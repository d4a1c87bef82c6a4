/*
 * Forwards lens hint models to a SegmentController. The a_3 model shows text, preferring
 * setCustomHint over model.b() and passing model.a() as autoHide. The b_2 model hides the text.
 */
package com.telriren.plugins.lens

import com.belrorix.camerakit.lenses.f_2
import hint.SegmentController

internal class SnapchatHintTextViewWrapper(
  private val lensHintVisibilityListener: SegmentController,
  private val setCustomHint: () -> String?,
) : f_2 {
  override fun accept(model: f_2.a_2) {
    when (model) {
      is f_2.a_2.a_3 ->
        lensHintVisibilityListener.show(setCustomHint.invoke() ?: model.b(), model.a())
      is f_2.a_2.b_2 -> lensHintVisibilityListener.hide()
    }
  }
}
