/*
 * Zero-argument callback of arity 0 with a public lensSource field of type EmptyMapper2.
 */
package com.belrorix.camerakit.internal;

import app.lens.EmptyMapper2;
import app.lens.ZeroArgFunction;

public final class PendingLensProvider extends Lambda2 implements ZeroArgFunction {
  public EmptyMapper2 lensSource;

  @Override public Object invoke() {
    throw null;
  }

  public PendingLensProvider(EmptyMapper2 source) {
    super(0);
  }
}
