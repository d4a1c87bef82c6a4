package com.zenbelor.camera.core.live.text

/**
 * Maps each text alignment to its stored string, and turns such a string back into an entry.
 */
enum class LiveTextAlignment(val value: String) {
    START("left"),
    END("right"),
    CENTER("center");

    companion object {
        /**
         * Matching is exact: only "left", "right" or "center" succeed, and anything else throws.
         */
        fun fromValue(value: String) = when (value) {
            START.value -> START
            END.value -> END
            CENTER.value -> CENTER
            else -> {
                throw IllegalArgumentException("$value unknown alignment needs to be either one of {start,end,center}")
            }
        }
    }
}
