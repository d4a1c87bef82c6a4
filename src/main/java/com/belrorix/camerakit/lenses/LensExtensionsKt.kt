package com.belrorix.camerakit.lenses

import java.io.Closeable

/**
 * Applies [lens] with [launchData] on this [LensesComponent.Processor], passing [callback] as the result consumer.
 */
public fun LensesComponent.Processor.apply(
    lens: LensesComponent.c_2,
    launchData: LensesComponent.c_2.a_2,
    callback: (Boolean) -> Unit
) {
    // Each call wraps callback in a new ConsumerAdapter, so the Boolean results arrive through the
    // Consumer interface.
    a(lens, launchData, ConsumerAdapter(callback))
}

/**
 * Configures the media picker of this builder with [withConfiguration].
 */
public fun LensesComponent.a_2.configureMediaPicker(
    withConfiguration: e_2.() -> Unit
): LensesComponent.a_2 =
    b { withConfiguration(it) }

/**
 * Creates a new launch data builder, applies [builderBlock] to it and returns the built launch data.
 */
public fun LensesComponent.c_2.a_2.b_2.invoke(
    builderBlock: LensesComponent.c_2.a_2.a_3.() -> Unit
): LensesComponent.c_2.a_2 =
    newBuilder().apply(builderBlock).i()

/**
 * Returns a new launch data builder.
 */
public fun LensesComponent.c_2.a_2.b_2.newBuilder(): LensesComponent.c_2.a_2.a_3 = LensesLaunchData.newBuilder()

/**
 * Passes [onEvent] to this processor as the consumer of its events and returns the resulting [Closeable].
 */
public fun LensesComponent.Processor.observe(onEvent: (LensesComponent.Processor.c_2) -> Unit): Closeable =
    x(ConsumerAdapter(onEvent))

/**
 * Observes results for [queryCriteria], passing them to [onResult].
 */
public fun LensesComponent.e_2.observe(
    queryCriteria: LensesComponent.e_2.b_2,
    onResult: (LensesComponent.e_2.c_2) -> Unit
): Closeable =
    a(queryCriteria, ConsumerAdapter(onResult))
