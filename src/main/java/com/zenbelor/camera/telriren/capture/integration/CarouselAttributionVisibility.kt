/*
 * Animation callback that sets the captured view's visibility from a flag fixed at construction.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import android.view.animation.Animation
import com.zenbelor.camera.ui.extensions.setGone
import com.zenbelor.camera.ui.extensions.setVisible

class CarouselAttributionVisibility(
    private val value: Boolean,
    private val view: View,
) : (Animation) -> Unit {
    /**
     * The Animation argument is ignored: false calls setGone, true calls setVisible.
     */
    override fun invoke(animation: Animation) =
        if (!value) {
            view.setGone()
        } else {
            view.setVisible()
        }
}
