/*
 * On each call, returns a new stream made by observing the provider's lensCore through the shared
 * LensCoreStreamMapper; nothing is cached between calls.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensCoreProvider2;
import app.lens.LensCoreStreamMapper;
import app.lens.NullaryFunction;

public final class SourceValueSupplier extends Lambda2 implements NullaryFunction {

  public final LensCoreProvider2 source;

  @Override
  public Object invoke() {
    Object stream = this.source.lensCore.observe(LensCoreStreamMapper.INSTANCE);
    return stream;
  }

  public SourceValueSupplier(LensCoreProvider2 lensCoreProvider) {
    super(0);
    this.source = lensCoreProvider;
  }
}
