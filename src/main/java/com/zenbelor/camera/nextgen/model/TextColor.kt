/*
 * Text color keyframe at a relative time; comparison checks only the color string, so keyframes at
 * different times can match.
 */
package com.zenbelor.camera.nextgen.model

import com.zenbelor.camera.core.models.nextgen.MutableNextGenEffectProperties

data class TextColor(
    override val relativeTimeMs: Double,
    val textColor: String,
) : MutableNextGenEffectProperties<TextColor> {
    override fun comparePropertiesOnly(value: TextColor?): Boolean {
        // Null input gives false.
        return value?.textColor == textColor
    }

    override fun newInstance(newRelativeTime: Double): TextColor {
        return copy(relativeTimeMs = newRelativeTime)
    }
}
