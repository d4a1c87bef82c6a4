/*
 * On each invoke, reads three lazily held singles from the settings in the order third, first,
 * second, and zips them with an onboarding state combiner that receives them in that order; the
 * casts require the settings to be a LensConfigProvider.
 */
package com.belrorix.camerakit.internal;

import app.lens.CarouselTooltipController;
import app.lens.LensConfigProvider;
import app.lens.OnboardingStateCombiner;
import lens.SingleValue;
import lens.ValueSupplier;

/**
 * Zips three lazily provided singles into one.
 */
public final class TripleStateZipper
    extends LambdaBase implements ValueSupplier {

  public final CarouselTooltipController states;

  public TripleStateZipper(CarouselTooltipController lensStates) {
    super(0);
    this.states = lensStates;
  }

  @Override
  public Object invoke() {
    return SingleValue.zip((SingleValue) ((LensConfigProvider) states.carouselTooltipSettings).thirdState.getValue(),
      (SingleValue) ((LensConfigProvider) states.carouselTooltipSettings).firstState.getValue(),
      (SingleValue) ((LensConfigProvider) states.carouselTooltipSettings).secondState.getValue(),
      new OnboardingStateCombiner<>());
  }
}
