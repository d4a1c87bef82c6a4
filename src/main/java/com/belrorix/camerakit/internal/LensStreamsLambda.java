/*
 * Builds one shared stream from a LensCoreRelay. Bitmoji popup events come from lensSubject
 * through RequestsToBitmojiMapper and BitmojiPopupTransformer. A second branch of lensSubject is
 * mapped by ModelToValueMapper, limited by TakeWhileObservable with LifecycleEventFilter2, and
 * switched through a LifecycleObservableSelector that receives the popup stream. That branch is
 * merged with the relay stream mapped by RelayMapper, and share() lets all subscribers use one
 * upstream subscription.
 */
package com.belrorix.camerakit.internal;

import app.lens.BitmojiPopupTransformer;
import app.lens.Function0;
import app.lens.LensCoreRelay;
import app.lens.LifecycleEventFilter2;
import app.lens.LifecycleObservableSelector;
import app.lens.ModelToValueMapper;
import app.lens.Observable;
import app.lens.RelayMapper;
import app.lens.RequestsToBitmojiMapper;
import app.lens.TakeWhileObservable;

public final class LensStreamsLambda extends LambdaBase implements Function0 {

    public final LensCoreRelay lensCore;

    public LensStreamsLambda(LensCoreRelay lensCore) {
        super(0);
        this.lensCore = lensCore;
    }

    @Override
    public Object invoke() {
        Observable bitmojiPopups = lensCore.lensSubject
                .switchMap(RequestsToBitmojiMapper.INSTANCE)
                .switchMap(new BitmojiPopupTransformer<>(this));
        // Reads the constant only to initialise its class.
        LensCoreVendor vendor = LensCoreVendor.LOOKSERY;
        Observable lensEngines = lensCore.lensSubject.switchMap(ModelToValueMapper.INSTANCE);
        LifecycleEventFilter2 filter = LifecycleEventFilter2.INSTANCE;
        Observable within = new TakeWhileObservable<>(lensEngines, filter)
                .switchMap(new LifecycleObservableSelector<>(this, bitmojiPopups));
        Observable relayed = lensCore.relay.switchMap(new RelayMapper<>(this));
        return Observable
                .merge(within, relayed)
                .share();
    }
}
