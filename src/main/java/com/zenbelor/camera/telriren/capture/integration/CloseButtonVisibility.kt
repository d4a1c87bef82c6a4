/*
 * Animation callback that shows or hides a view according to a Boolean captured when constructed.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import android.view.animation.Animation
import com.zenbelor.camera.ui.extensions.setGone
import com.zenbelor.camera.ui.extensions.setVisible

class CloseButtonVisibility(
    private val value: Boolean,
    private val view: View,
) : (Animation) -> Unit {
    /**
     * The animation passed in is unused; only value picks setGone or setVisible.
     */
    override fun invoke(animation: Animation) =
        if (!value) {
            view.setGone()
        } else {
            view.setVisible()
        }
}
