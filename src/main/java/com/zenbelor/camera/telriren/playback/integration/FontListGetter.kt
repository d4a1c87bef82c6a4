/*
 * Selector that returns the font list of a text font state as an untyped list.
 */
package com.zenbelor.camera.telriren.playback.integration

import textstates.TextFontState

internal object FontListGetter : (TextFontState) -> List<*> {

    override fun invoke(state: TextFontState): List<*> {
        return state.fontList
    }

}
