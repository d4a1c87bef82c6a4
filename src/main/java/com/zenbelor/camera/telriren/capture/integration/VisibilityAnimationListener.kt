/*
 * Function object, usable as an animation callback, that shows or hides a view according to the
 * flag given at construction.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import android.view.animation.Animation
import com.zenbelor.camera.ui.extensions.hide
import com.zenbelor.camera.ui.extensions.show

class VisibilityAnimationListener(private val value: Boolean, private val view: View) :
    (Animation) -> Unit {
    /**
     * The when covers both Boolean values, so it needs no else branch.
     */
    override fun invoke(animation: Animation) = when (value) {
        false -> view.hide()
        true -> view.show()
    }
}
