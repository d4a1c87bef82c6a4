/*
 * Z-index keyframe at relativeTimeMs; comparisons look only at zIndex, and newInstance keeps the
 * value at a new time.
 */
package com.zenbelor.camera.nextgen.model

import com.zenbelor.camera.core.models.nextgen.MutableNextGenEffectProperties

data class Index(override val relativeTimeMs: Double, val zIndex: Int) :
    MutableNextGenEffectProperties<Index> {
    override fun comparePropertiesOnly(value: Index?) = value?.zIndex == zIndex

    override fun newInstance(newRelativeTime: Double) = copy(relativeTimeMs = newRelativeTime)
}
