/*
 * Singleton function taking a LensesComponent.Processor.a_2 and applying no settings to it.
 */
package com.belrorix.camerakit.lenses

private object ConfigureProcessorLambda : Function1<LensesComponent.Processor.a_2, Unit> {
    override fun invoke(builder: LensesComponent.Processor.a_2) {}
}
