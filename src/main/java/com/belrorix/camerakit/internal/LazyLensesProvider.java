/*
 * On each call, reads the controller's tooltip visibility observable, keeps items while
 * TakeWhileCondition holds and maps each kept item through IgnoreResultMapper5.
 */
package com.belrorix.camerakit.internal;

import app.lens.CarouselTooltipController;
import app.lens.IgnoreResultMapper5;
import app.lens.Observable2;
import app.lens.TakeWhileCondition;
import app.lens.TakeWhileObservable;
import app.lens.ZeroArgFunction;

public final class LazyLensesProvider extends Lambda2 implements ZeroArgFunction {
  public final CarouselTooltipController lazyLenses;

  @Override public Object invoke() {
    // The observable is fetched through getValue on every invoke, not held in this class.
    Observable2 value = (Observable2) lazyLenses.tooltipVisibility.getValue();
    TakeWhileCondition condition = TakeWhileCondition.INSTANCE;
    return new TakeWhileObservable<>(value, condition)
        .map(IgnoreResultMapper5.INSTANCE);
  }

  public LazyLensesProvider(CarouselTooltipController controller) {
    super(0);
    lazyLenses = controller;
  }
}
