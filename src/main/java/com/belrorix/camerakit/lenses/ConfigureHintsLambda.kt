/*
 * Singleton function that accepts a b_2 and performs no action on it.
 */
package com.belrorix.camerakit.lenses

private object ConfigureHintsLambda : Function1<b_2, Unit> {
    override fun invoke(component: b_2) {}
}
