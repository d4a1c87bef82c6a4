/*
 * Animation callback that applies a visibility flag, fixed at construction, to one view.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import android.view.animation.Animation
import com.zenbelor.camera.ui.extensions.setGone
import com.zenbelor.camera.ui.extensions.setVisible

class EffectsDockVisibility(
    private val value: Boolean,
    private val view: View,
) : (Animation) -> Unit {
    /**
     * Ignores the animation itself; false calls setGone and true calls setVisible.
     */
    override fun invoke(animation: Animation) =
        if (!value) {
            view.setGone()
        } else {
            view.setVisible()
        }
}
