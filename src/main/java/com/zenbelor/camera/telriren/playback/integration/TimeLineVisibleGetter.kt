/*
 * Selector that reads the visible flag from a timeline state.
 */
package com.zenbelor.camera.telriren.playback.integration

import playbackstates.TimeLineState

internal object TimeLineVisibleGetter : (TimeLineState) -> Boolean {

    override fun invoke(state: TimeLineState): Boolean {
        return state.visible
    }

}
