/*
 * A click on the close icon ends the fullscreen image activity via finishAfterTransition,
 * reversing its entry transition.
 */
package com.britebex.app.zenbelor.topic.view

import android.view.View

internal class CloseIconListener(private val activity: FullscreenImageActivity) :
  View.OnClickListener {
  override fun onClick(view: View?) {
    activity.finishAfterTransition()
  }
}
