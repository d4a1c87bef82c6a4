/*
 * A click on the overlay ends the fullscreen image activity via finishAfterTransition instead of a
 * plain finish.
 */
package com.britebex.app.zenbelor.topic.view

import android.view.View

internal class CloseOverlayListener(private val activity: FullscreenImageActivity) :
  View.OnClickListener {
  override fun onClick(view: View?) {
    activity.finishAfterTransition()
  }
}
