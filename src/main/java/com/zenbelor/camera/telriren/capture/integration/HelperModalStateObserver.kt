/*
 * Binds the helper modal view to the view model's helper modal state. One subscription shows or
 * hides the view from the isVisible flag, and a second fills the title and description from the
 * content. A click on the view calls the content's dismiss listener and then animates the modal
 * away. Call observe() only once the fragment's views and lifecycleScope are usable.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.commonktx.extension.playAnimation
import com.zenbelor.camera.ui.extensions.hide
import com.zenbelor.camera.ui.extensions.show
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.lifecycleScope
import ob.AnimationType

class HelperModalStateObserver(private val fragment: CaptureFragment) {

  fun observe() = fragment.run {

    val target = helperModalView
    captureViewModel.helperModalState
      .subscribeDistinct(
        select = { it.isVisible },
        collector = {
          if (it) {
            helperModalView.show()
          } else {
            helperModalView.hide()
          }
        }
      )

    captureViewModel.helperModalState.select { state -> state.content }
      .onEach { state ->
        helperModalView.setTitle(state?.message?.title?.getString(requireContext()))
        helperModalView.setDescription(state?.message?.description?.getString(requireContext()))
      }
      .launchIn(lifecycleScope)

    target.setOnClickListener {
      // The listener is read from the current state value at click time, not captured when
      // observe() runs.
      captureViewModel.helperModalState.value.content?.dismissListener?.onDismiss()
      val modal = helperModalView
      // Hide the modal once the dismiss animation has ended
      modal.playAnimation(AnimationType.DISMISS, onAnimationEnd = { modal.hide() })
    }
  }
}
