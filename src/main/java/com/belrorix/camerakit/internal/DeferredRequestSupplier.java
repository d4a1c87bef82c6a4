/*
 * Supplies a stream built from the handler's blockingStub. The stub is flat-mapped through a
 * DeferredRequestMapper that receives this supplier, which gives it access to the stored request
 * dispatchers and callback factory, and share is applied to the result. A new stream is built on
 * each invoke.
 */
package com.belrorix.camerakit.internal;

import app.lens.DeferredRequestMapper;
import app.lens.LandmarkersUriDataHandler;
import app.lens.NullaryFunction;
import app.lens.ThreadedDispatchers;
import app.lens.TransformerFactory;

public final class DeferredRequestSupplier extends Lambda2 implements NullaryFunction {

  public final LandmarkersUriDataHandler client;
  public final ThreadedDispatchers request;
  public final TransformerFactory callback;

  @Override
  public Object invoke() {
    return this.client.blockingStub.flatMapStream(new DeferredRequestMapper<>(this)).share();
  }

  public DeferredRequestSupplier(LandmarkersUriDataHandler handler, ThreadedDispatchers threadedDispatchers, TransformerFactory transformerFactory) {
    super(0);
    this.client = handler;
    this.request = threadedDispatchers;
    this.callback = transformerFactory;
  }
}
