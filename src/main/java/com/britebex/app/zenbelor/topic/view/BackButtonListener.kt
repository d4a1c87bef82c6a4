/*
 * Closes the fullscreen image activity on click through finishAfterTransition, so any exit
 * transition plays first.
 */
package com.britebex.app.zenbelor.topic.view

import android.view.View

internal class BackButtonListener(private val activity: FullscreenImageActivity) :
  View.OnClickListener {
  override fun onClick(view: View?) {
    activity.finishAfterTransition()
  }
}
