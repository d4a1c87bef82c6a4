/*
 * Clears progress on the current view state, then applies the staged video file as the final one.
 */
package com.zenbelor.recorder.core.ui.review

import java.io.File

internal fun ReviewVideoViewModel.finishFinalizedVideo(
    stagedVideoFile: File,
    finalVideoFile: File
) {
    savedState.postValue(viewState.value?.copy(progress = null))
    applyFinalizedVideo(stagedVideoFile, finalVideoFile)
}
