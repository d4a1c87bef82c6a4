/*
 * Callback taking an Animation that shows or hides a view according to the boolean captured when
 * it is built; the animation argument itself is never read.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import android.view.animation.Animation
import com.zenbelor.camera.ui.extensions.gone
import com.zenbelor.camera.ui.extensions.visible
import kotlin.jvm.internal.Lambda

class ConfirmButtonAnimationCallback(
    private val value: Boolean,
    private val view: View
) : Lambda<Unit>(1), (Animation) -> Unit {
    override fun invoke(animation: Animation) {
        // False calls gone, so the view also gives up its layout space; true calls visible.
        if (!value) view.gone() else view.visible()
    }
}
