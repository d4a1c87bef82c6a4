/*
 * Each produce call builds a new observable that maps every value of the lens availability stream
 * through ProcessorInfoMapper. It keeps emitting only while SpecialEventPredicate accepts the
 * mapped values and completes at the first value rejected.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensAvailability;
import app.lens.Observable;
import app.lens.ProcessorInfoMapper;
import app.lens.Producer;
import app.lens.SpecialEventPredicate;
import app.lens.TakeWhileObservable;

public final class StreamProvider extends LambdaBase implements Producer {

    public final LensAvailability lensAvailability;

    public StreamProvider(LensAvailability lensAvailability) {
        super(0);
        this.lensAvailability = lensAvailability;
    }

    @Override
    public Object produce() {
        Observable b = this.lensAvailability.stream.map(ProcessorInfoMapper.INSTANCE);
        SpecialEventPredicate predicate = SpecialEventPredicate.INSTANCE;
        return new TakeWhileObservable<>(b, predicate);
    }
}
