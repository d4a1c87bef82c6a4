/*
 * Declares a no-argument function object that carries a ComponentFactory field.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentFactory;
import app.lens.NullaryFunction;

public final class ThrowingSupplier extends Lambda2 implements NullaryFunction {

  public ComponentFactory dependency;

  @Override
  public Object invoke() {

    throw null;
  }

  public ThrowingSupplier(ComponentFactory componentFactory) {
    super(0);
  }
}
