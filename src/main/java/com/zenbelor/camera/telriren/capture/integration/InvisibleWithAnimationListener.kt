/*
 * Animation callback that sets a view's visibility from a fixed flag, whatever animation is
 * passed, including null: false makes the view visible and true makes it invisible.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import android.view.animation.Animation
import com.zenbelor.camera.ui.extensions.makeInvisible
import com.zenbelor.camera.ui.extensions.makeVisible

class InvisibleWithAnimationListener(private val value: Boolean, private val view: View) :
    (Animation?) -> Unit {
    override fun invoke(animation: Animation?) {
        if (!value) {
            makeVisible(view)
        } else {
            makeInvisible(view)
        }
    }
}
