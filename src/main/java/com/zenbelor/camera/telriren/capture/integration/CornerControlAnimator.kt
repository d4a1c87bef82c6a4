/*
 * Fades an image button in or out, then fixes its final visibility.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.widget.ImageButton
import com.zenbelor.camera.commonktx.extension.animateVisibility
import animation.AnimationType

internal class CornerControlAnimator(
    private val button: ImageButton,
) : (Boolean) -> Unit {
    /**
     * Visible is negated for the inverted callback: true fades in then setVisible, false fades out
     * then setInvisible.
     */
    override fun invoke(visible: Boolean) = button.animateVisibility(
        type = if (visible) AnimationType.FADE_IN else AnimationType.FADE_OUT,
        doOnEnd = CornerControlInvisibility(visible.not(), button),
    )
}
