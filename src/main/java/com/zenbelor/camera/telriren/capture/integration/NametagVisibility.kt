/*
 * Animation callback that shows or hides a view based on a stored flag.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import android.view.animation.Animation
import com.zenbelor.camera.ui.extensions.setGone
import com.zenbelor.camera.ui.extensions.setVisible

class NametagVisibility(
    private val value: Boolean,
    private val view: View,
) : (Animation) -> Unit {
    /**
     * The animation parameter is ignored; false calls setGone, true calls setVisible.
     */
    override fun invoke(animation: Animation) =
        if (!value) {
            view.setGone()
        } else {
            view.setVisible()
        }
}
