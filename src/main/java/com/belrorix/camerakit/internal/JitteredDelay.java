/*
 * Supplies a delay in milliseconds: the base delay scaled by one minus a factor read on each call.
 */
package com.belrorix.camerakit.internal;

import app.lens.ZeroArgFunction;

public final class JitteredDelay extends Lambda2 implements ZeroArgFunction {
  public final long baseDelayMillis;
  public final ZeroArgFunction jitterFactorSource;

  @Override public Object invoke() {
    // The scale is clamped to 0.001..1; base 1000 with factor 0.25 gives 750, factor 1 gives 1.
    return (long) (baseDelayMillis * Math.min(1.0F, Math.max(0.001F, 1.0F - ((Number) jitterFactorSource.invoke()).floatValue())));
  }

  public JitteredDelay(long baseDelay, ZeroArgFunction jitterFactor) {
    super(0);
    baseDelayMillis = baseDelay;
    jitterFactorSource = jitterFactor;
  }
}
