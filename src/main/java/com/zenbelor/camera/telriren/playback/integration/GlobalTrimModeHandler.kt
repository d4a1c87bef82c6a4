/*
 * Reacts to trim mode changes by hiding the segment list when trim mode ends, then storing the new
 * mode in the view model.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.commonktx.extension.hide

internal class GlobalTrimModeHandler(
    private val fragment: PlaybackFragment
) : (Boolean) -> Unit {
    override fun invoke(isTrimMode: Boolean) = with(fragment) {
        if (!isTrimMode) {
            segmentRecyclerView.hide()
        }
        playbackViewModel.setTrimMode(isTrimMode)
    }
}
