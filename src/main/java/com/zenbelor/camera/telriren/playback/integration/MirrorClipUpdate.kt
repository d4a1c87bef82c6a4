/*
 * Sets the mirror flag of every video clip in the dock's clip collection to the given value. Clips
 * of other kinds are kept unchanged, and the clip order is preserved.
 */
package com.zenbelor.camera.telriren.playback.integration

import clips.VideoClip
import dock.ControlsDockState

class MirrorClipUpdate(private val isMirrored: Boolean) : (ControlsDockState) -> ControlsDockState {
    override fun invoke(state: ControlsDockState): ControlsDockState {
        return state.copy(
            clipCollection = state.clipCollection.withClips(
                newClips = state.clipCollection.clips.map { clip ->
                    if (clip is VideoClip) {
                        clip.copy(isMirrored = isMirrored)
                    } else {
                        clip
                    }
                }.toList()
            )
        )
    }
}
