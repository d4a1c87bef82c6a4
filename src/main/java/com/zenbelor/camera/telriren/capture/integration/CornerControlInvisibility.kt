/*
 * Animation callback with inverted logic: the flag says whether the view should become invisible.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import android.view.animation.Animation
import com.zenbelor.camera.ui.extensions.setInvisible
import com.zenbelor.camera.ui.extensions.setVisible

class CornerControlInvisibility(
    private val value: Boolean,
    private val view: View,
) : (Animation) -> Unit {
    /**
     * Example: value false calls setVisible; value true calls setInvisible, so layout space is
     * kept.
     */
    override fun invoke(animation: Animation) =
        if (!value) {
            view.setVisible()
        } else {
            view.setInvisible()
        }
}
