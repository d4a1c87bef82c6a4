/*
 * Function object used on animation events: when invoked, it hides the view if the flag is false
 * and shows it if true, ignoring the animation passed in.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import android.view.animation.Animation
import com.zenbelor.camera.ui.extensions.hide
import com.zenbelor.camera.ui.extensions.show

class InvisibleAnimationListener(private val value: Boolean, private val view: View) :
    (Animation) -> Unit {
    override fun invoke(animation: Animation) {
        if (!value) {
            view.hide()
        } else {
            view.show()
        }
    }
}
