/*
 * Alignment keyframe at a relative time; property comparison ignores the time, and newInstance
 * moves the same alignment to another time.
 */
package com.zenbelor.camera.nextgen.model

import com.zenbelor.camera.core.models.nextgen.MutableNextGenEffectProperties

data class TextAlignment(
    override val relativeTimeMs: Double,
    val alignment: String,
) : MutableNextGenEffectProperties<TextAlignment> {
    override fun comparePropertiesOnly(value: TextAlignment?): Boolean {
        // A null value yields false.
        return value?.alignment == alignment
    }

    override fun newInstance(newRelativeTime: Double): TextAlignment {
        return copy(relativeTimeMs = newRelativeTime)
    }
}
