/*
 * Singleton reference to FilterState.appliedFilter, whose getter returns a CameraFilter.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import capturestate.FilterState

/** Property reference to [FilterState.appliedFilter] */
internal object AppliedFilterReference : PropertyReference1Impl(
    FilterState::class.java,
    "appliedFilter",
    "getAppliedFilter()Lcom/zenbelor/camera/core/render/CameraFilter;",
    0
) {
    /**
     * Returns the filter as Any?; whether it can be null is set by FilterState.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as FilterState).appliedFilter
}
