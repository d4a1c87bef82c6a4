/*
 * Builds a fresh stream on each invoke: an observable of false and a single of false, converted to
 * an observable, are combined by a shared pair combiner, and the result is mapped by a shared
 * mapper.
 */
package com.belrorix.camerakit.internal;

import app.lens.AvatarBuilderMapper;
import lens.BitmojiLensDependencies;
import app.lens.Observable2;
import app.lens.PairCombiner4;
import lens.SingleValue;
import lens.ValueSupplier;

/**
 * Combines two constant {@code false} sources and maps the combined result.
 */
public final class BitmojiLensAvailabilityProvider extends LambdaBase implements ValueSupplier {

  public final BitmojiLensDependencies bitmojiLensInteractor;

  public BitmojiLensAvailabilityProvider(BitmojiLensDependencies bitmojiLensInteractor) {
    super(0);
    this.bitmojiLensInteractor = bitmojiLensInteractor;
  }

  @Override
  public Object invoke() {
    return Observable2.combine(
        Observable2.just(Boolean.FALSE),
        SingleValue.just(Boolean.FALSE).toObservable(),
        PairCombiner4.INSTANCE
      )
      .map(AvatarBuilderMapper.INSTANCE);
  }
}
