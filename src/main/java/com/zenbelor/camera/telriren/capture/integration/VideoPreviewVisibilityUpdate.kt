/*
 * Reducer copying a NextButtonState whose nextButton is true only if all three flags are true; one
 * false hides it.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.NextButtonState

internal class VideoPreviewVisibilityUpdate(private val shouldShow: Boolean, private val hasValidImage: Boolean, private val nextButtonVisibility: Boolean) : Function1<NextButtonState, NextButtonState> {
    override fun invoke(state: NextButtonState): NextButtonState {
        return state.copy(nextButton = shouldShow && hasValidImage && nextButtonVisibility)
    }
}
