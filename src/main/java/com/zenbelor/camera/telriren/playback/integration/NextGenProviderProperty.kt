/*
 * Property reference to NextGenEffectsState.nextGenProvider, typed by its descriptor as
 * core.nextgen.NextGenProvider; get casts the receiver and returns the provider as Any.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.NextGenEffectsState
import kotlin.jvm.internal.PropertyReference1Impl

internal object NextGenProviderProperty : PropertyReference1Impl(
    NextGenEffectsState::class.java, "nextGenProvider", "getNextGenProvider()Lcom/zenbelor/camera/core/nextgen/NextGenProvider;",
    0
) {
    override fun get(receiver: Any): Any? = (receiver as NextGenEffectsState).nextGenProvider
}
