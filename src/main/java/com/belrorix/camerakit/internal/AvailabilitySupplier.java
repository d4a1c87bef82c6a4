/*
 * Adapts a boolean availability check to a no-argument function: invoke returns the result of
 * isAvailable, boxed as a Boolean.
 */
package com.belrorix.camerakit.internal;

import app.lens.EmptyDelegate;
import app.lens.NullaryFunction;

public final class AvailabilitySupplier extends Lambda2 implements NullaryFunction {

  public EmptyDelegate dependency;

  public final boolean isAvailable() {

    throw null;
  }

  public AvailabilitySupplier(EmptyDelegate emptyDelegate) {
    super(0);
  }

  @Override
  public Object invoke() {
    return isAvailable();
  }
}
