/*
 * Animation-end callback: shows view when value is false, otherwise makes it invisible; ignores
 * the Animation.
 */
package com.zenbelor.camera.ui.extensions

import android.view.View
import android.view.animation.Animation

private class ViewInvisibleWithAnimationLambda(
  private val value: Boolean,
  private val view: View,
) : Function1<Animation, Unit> {
  override fun invoke(it: Animation) {
    if (!value) view.visible() else view.invisible()
  }
}
