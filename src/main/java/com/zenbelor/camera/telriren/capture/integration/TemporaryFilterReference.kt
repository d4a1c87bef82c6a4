/*
 * Singleton reference to FilterState.temporaryFilter, a CameraFilter held in the same state as
 * appliedFilter.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import capturestate.FilterState

/** Property reference to [FilterState.temporaryFilter] */
internal object TemporaryFilterReference : PropertyReference1Impl(
    FilterState::class.java,
    "temporaryFilter",
    "getTemporaryFilter()Lcom/zenbelor/camera/core/render/CameraFilter;",
    0
) {
    /**
     * Reads the property straight from the cast receiver with no reflective lookup.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as FilterState).temporaryFilter
}
