/*
 * Outline color keyframe at relativeTimeMs, holding an optional color string;
 * comparePropertiesOnly ignores the time, so two null colors match, and newInstance keeps the
 * color at a new time.
 */
package com.zenbelor.camera.nextgen.model

import com.zenbelor.camera.core.models.nextgen.MutableNextGenEffectProperties

data class OutlineColor(
    override val relativeTimeMs: Double,
    val outlineColor: String? = null
) : MutableNextGenEffectProperties<OutlineColor> {
    override fun comparePropertiesOnly(value: OutlineColor?) =
        value?.outlineColor == outlineColor

    override fun newInstance(newRelativeTime: Double) = copy(relativeTimeMs = newRelativeTime)
}
