/*
 * Animation callback that applies a fixed visibility flag to one view when invoked.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import android.view.animation.Animation
import com.zenbelor.camera.ui.extensions.setGone
import com.zenbelor.camera.ui.extensions.setVisible

class CapturedSelfieVisibility(
    private val value: Boolean,
    private val view: View,
) : (Animation) -> Unit {
    /**
     * Only value matters here: false calls setGone and true calls setVisible.
     */
    override fun invoke(animation: Animation) =
        if (!value) {
            view.setGone()
        } else {
            view.setVisible()
        }
}
