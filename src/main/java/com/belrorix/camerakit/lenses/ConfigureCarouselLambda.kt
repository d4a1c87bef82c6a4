/*
 * Singleton function taking a LensesComponent.Carousel.a_2 and applying no settings to it.
 */
package com.belrorix.camerakit.lenses

private object ConfigureCarouselLambda : Function1<LensesComponent.Carousel.a_2, Unit> {
    override fun invoke(builder: LensesComponent.Carousel.a_2) {}
}
