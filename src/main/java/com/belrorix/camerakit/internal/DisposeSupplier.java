/*
 * Runs LooperThread2.release on the held resource each time it is invoked, then returns the unit
 * value as a no-argument function must.
 */
package com.belrorix.camerakit.internal;

import app.lens.LooperThread2;
import app.lens.NullaryFunction;
import app.lens.UnitValue;

public final class DisposeSupplier extends Lambda2 implements NullaryFunction {

  public final LooperThread2 resource;

  @Override
  public Object invoke() {
    LooperThread2.release(this.resource);
    return UnitValue.INSTANCE;
  }

  public DisposeSupplier(LooperThread2 looperThread2) {
    super(0);
    this.resource = looperThread2;
  }
}
