/*
 * Singleton function that accepts an e_2 and performs no action on it.
 */
package com.belrorix.camerakit.lenses

private object ConfigureMediaPickerLambda : Function1<e_2, Unit> {
    override fun invoke(component: e_2) {}
}
