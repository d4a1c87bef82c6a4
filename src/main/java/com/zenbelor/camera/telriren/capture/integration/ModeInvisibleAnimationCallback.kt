/*
 * Callback taking an Animation that toggles a view with logic inverted from the other visibility
 * callbacks; the animation argument is never read.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import android.view.animation.Animation
import com.zenbelor.camera.ui.extensions.invisible
import com.zenbelor.camera.ui.extensions.visible
import kotlin.jvm.internal.Lambda

class ModeInvisibleAnimationCallback(
    private val value: Boolean,
    private val view: View
) : Lambda<Unit>(1), (Animation) -> Unit {
    override fun invoke(animation: Animation) {
        // False shows the view; true makes it invisible, which keeps its layout space, unlike
        // gone.
        if (!value) view.visible() else view.invisible()
    }
}
