/*
 * Builds a shared stream on each invoke from the broadcaster's state processor: subscription to
 * the processor is deferred, each emission is switched to an inner stream made by a mapper that
 * holds this provider, and share lets all subscribers use one upstream subscription.
 */
package com.belrorix.camerakit.internal;

import app.lens.DeferredSourceObservable;
import app.lens.EventSourceMapper;
import app.lens.LensRepositoryBroadcaster;
import lens.StateSource;
import lens.ValueSupplier;

/**
 * Provides a stream based on the {@link StateSource} of a {@link LensRepositoryBroadcaster}.
 */
public final class FlowableFromSource extends LambdaBase implements ValueSupplier {

  public final LensRepositoryBroadcaster source;

  public FlowableFromSource(LensRepositoryBroadcaster source) {
    super(0);
    this.source = source;
  }

  @Override
  public Object invoke() {
    // Read once per invoke, so each returned stream is bound to the processor present at that
    // moment.
    StateSource stateProcessor = source.stateProcessor;
    return
      new DeferredSourceObservable<>(stateProcessor)
        .switchMap(new EventSourceMapper<>(this))
        .share();
  }
}
