/*
 * Maps a slider-style position to one of three brush sizes, each carrying a string resource for
 * its label.
 */
package com.zenbelor.camera.live.drawing

import androidx.annotation.StringRes
import com.zenbelor.camera.live.StringResources

enum class BrushSize(@StringRes val stringName: Int) {
    SMALL(StringResources.brushSizeSmall),
    MEDIUM(StringResources.brushSizeMedium),
    LARGE(StringResources.brushSizeLarge);

    companion object {
        /**
         * Below 90 gives SMALL, 90 to 179 gives MEDIUM, anything else LARGE; for example, 120
         * gives MEDIUM.
         */
        fun forPosition(position: Int) =
            when {
                position < 90 -> SMALL
                position < 180 -> MEDIUM
                else -> LARGE
            }
    }
}
