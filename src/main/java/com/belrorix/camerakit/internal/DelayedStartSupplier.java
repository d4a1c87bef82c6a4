/*
 * Zero-argument callback whose invoke builds an observable from a Subscriber tied to this
 * instance, keeps only its first item and subscribes.
 */
package com.belrorix.camerakit.internal;

import app.lens.EmptyMapper2;
import app.lens.Observable2;
import app.lens.Subscriber;
import app.lens.ZeroArgFunction;

public final class DelayedStartSupplier extends Lambda2 implements ZeroArgFunction {
  public EmptyMapper2 source;

  @Override public Object invoke() {
    Observable2.create(
        new Subscriber<>(this)).take(1).subscribe();
    throw null;
  }

  public DelayedStartSupplier(EmptyMapper2 source) {
    super(0);
  }
}
