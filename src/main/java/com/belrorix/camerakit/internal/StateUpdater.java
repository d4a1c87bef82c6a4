/*
 * Zero-argument function that releases the encoder's codec lease. It asks the lease manager,
 * obtained from the encoder's `lazyStats`, to release the encoder's own scope, then returns the
 * unit value.
 */
package com.belrorix.camerakit.internal;

import app.lens.CodecLease;
import app.lens.LeaseHolder;
import app.lens.LeaseManager;
import app.lens.NullaryFunction;
import app.lens.UnitValue;
import app.lens.VideoEncoderBase;

public final class StateUpdater extends LambdaBase implements NullaryFunction {
    public final VideoEncoderBase store;

    public StateUpdater(VideoEncoderBase videoEncoderBase) {
        super(0);
        this.store = videoEncoderBase;
    }

    @Override
    public Object obj_get() {
        // The value is cast to `LeaseHolder` here and to `LeaseManager` below, so it must
        // implement both types.
        LeaseHolder value = (LeaseHolder) this.store.lazyStats.getValue();
        CodecLease scope = this.store.scope;
        ((LeaseManager) value).releaseLease(scope);
        return UnitValue.INSTANCE;
    }
}
