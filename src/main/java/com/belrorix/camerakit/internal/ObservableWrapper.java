/*
 * On each invoke, builds a stream that switches to a new inner stream from CanShowMapper on every
 * availability change, dropping the previous one. share() lets all subscribers use one upstream
 * subscription.
 */
package com.belrorix.camerakit.internal;

import app.lens.CanShowMapper;
import app.lens.LensAvailability;
import app.lens.NoArgFunction;

public final class ObservableWrapper extends Lambda2 implements NoArgFunction {
  public final LensAvailability source;

  @Override
  public Object invoke() {
    return source.changes
        .switchMap(
            new CanShowMapper<>(this))
        .share();
  }

  public ObservableWrapper(LensAvailability zoneOffsetNode) {
    super(0);
    this.source = zoneOffsetNode;
  }
}
