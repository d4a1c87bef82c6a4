/*
 * Observes the audio controller's lensCore twice, once through the shared LensCoreMapper9 and once
 * through a LensCoreMapper8 holding this supplier. It returns the two streams merged and shared,
 * and builds them again on each invoke.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensCoreAudioController;
import app.lens.LensCoreMapper8;
import app.lens.LensCoreMapper9;
import app.lens.NullaryFunction;
import app.lens.Observable2;

public final class MergedSourceSupplier extends Lambda2 implements NullaryFunction {

  public final LensCoreAudioController component;

  @Override
  public Object invoke() {
    Observable2 first = this.component.lensCore.observe(LensCoreMapper9.INSTANCE);
    Observable2 second = this.component.lensCore.observe(new LensCoreMapper8<>(this));
    return Observable2.merge(first, second).share();
  }

  public MergedSourceSupplier(LensCoreAudioController component) {
    super(0);
    this.component = component;
  }
}
