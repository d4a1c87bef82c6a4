/*
 * Shows or hides the wrapped image button from a boolean.
 */
package com.zenbelor.camera.telriren.playback.integration

import android.view.View
import android.widget.ImageButton

internal class ButtonVisibilityListener(private val button: ImageButton) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // GONE, not INVISIBLE, so the hidden button frees its layout space.
        button.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
