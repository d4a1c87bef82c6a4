/*
 * Suspending callback that shows the mute button when given true and hides it when given false.
 */
package com.zenbelor.camera.telriren.playback.integration

import android.widget.ImageButton
import com.zenbelor.camera.ui.extensions.setVisible

internal class MuteButtonVisibilityHandler(private val muteButton: ImageButton) : suspend (Boolean) -> Unit {

    override suspend fun invoke(visible: Boolean) {
        muteButton.setVisible(visible)
    }
}
