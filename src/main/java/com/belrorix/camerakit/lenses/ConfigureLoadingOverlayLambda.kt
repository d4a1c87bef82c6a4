/*
 * Singleton function that accepts a d_2 and performs no action on it.
 */
package com.belrorix.camerakit.lenses

private object ConfigureLoadingOverlayLambda : Function1<d_2, Unit> {
    override fun invoke(component: d_2) {}
}
