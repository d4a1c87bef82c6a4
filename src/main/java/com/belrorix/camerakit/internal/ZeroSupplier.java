package com.belrorix.camerakit.internal;

import app.lens.NoArgFunction;

/**
 * Singleton no-argument function that returns the Integer zero, boxed, on every call.
 */
public final class ZeroSupplier extends Lambda2 implements NoArgFunction {
  public static final ZeroSupplier INSTANCE = new ZeroSupplier();

  public ZeroSupplier() {
    super(0);
  }

  @Override
  public Object invoke() {
    return 0;
  }
}
