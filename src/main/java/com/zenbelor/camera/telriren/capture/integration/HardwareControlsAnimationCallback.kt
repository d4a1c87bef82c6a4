/*
 * Callback taking an Animation that shows or removes the hardware controls view according to a
 * boolean captured at construction; the animation itself is ignored.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import android.view.animation.Animation
import com.zenbelor.camera.ui.extensions.gone
import com.zenbelor.camera.ui.extensions.visible
import kotlin.jvm.internal.Lambda

class HardwareControlsAnimationCallback(
    private val value: Boolean,
    private val view: View
) : Lambda<Unit>(1), (Animation) -> Unit {
    override fun invoke(animation: Animation) {
        // False calls gone, freeing the view's layout space; true calls visible.
        if (!value) view.gone() else view.visible()
    }
}
