/*
 * Builds a stream of lens states that carry an attribution flag. The store's actions are folded
 * into a current lens id. Each new id is switched to its own state stream, and that stream is
 * shared. It is combined with the attribution relay and mapped to attributed states. Each
 * EmptyStateSingleton action separately takes the latest shared state, keeps it only if it is a
 * VisibleState, and maps it with SnapToLensMapper. Both branches are merged into the returned
 * stream.
 */
package com.belrorix.camerakit.internal;

import app.lens.AttributionActionMapper;
import app.lens.AttributionStore;
import app.lens.CombineWithLatest;
import app.lens.EmptyStateSingleton;
import app.lens.InstanceFilter4;
import lens.Intrinsics9;
import app.lens.LensIdReducer;
import app.lens.NoOrigin;
import app.lens.Observable2;
import app.lens.PairCombiner4;
import app.lens.SecondValueSelector;
import app.lens.SnapToLensMapper;
import app.lens.SourcePairing;
import lens.StateSwitchMapper;
import app.lens.VisibleState;
import lens.ZeroArgFunction;

public final class AttributedStateSupplier extends Lambda2 implements ZeroArgFunction {
    public final AttributionStore actionsRelay;
    public final Observable2 attributionRelay;

    public AttributedStateSupplier(AttributionStore attributionStore, Observable2 observable2) {
        super(0);
        this.actionsRelay = attributionStore;
        this.attributionRelay = observable2;
    }

    @Override
    public Object invoke() {
        // skip(1) drops the NoOrigin seed that scan emits first, so only ids derived from real
        // actions pass. replay(1).refCount() lets the combineLatest branch and the withLatestFrom
        // branch below share one upstream subscription and replay the latest state to late
        // subscribers.
        Observable2 during2 = this.actionsRelay.actions.scan(NoOrigin.INSTANCE, LensIdReducer.INSTANCE).skip(1L).distinctUntilChanged().switchMap(new StateSwitchMapper<>(this)).replay(1).refCount();
        Intrinsics9.checkNotNullExpressionValue(during2, "actionsRelay.scan<Identi\u2026   }.replay(1).refCount()");
        // Seeding with FALSE lets combineLatest emit as soon as a state exists; without it no
        // attributed state would appear until the relay produced its first signal.
        Observable2 startWithItem = this.attributionRelay.startWith(Boolean.FALSE);
        SourcePairing sourcePairing = SourcePairing.INSTANCE;
        Intrinsics9.checkNotNullExpressionValue(startWithItem, "withAttributionSignal");
        sourcePairing.getClass();
        Intrinsics9.checkParameterIsNotNull(during2, "source1");
        Intrinsics9.checkParameterIsNotNull(startWithItem, "source2");
        Observable2 attributedStates = Observable2.combineLatest(during2, startWithItem, PairCombiner4.INSTANCE).map(AttributionActionMapper.INSTANCE).distinctUntilChanged();
        Observable2 aaStates = this.actionsRelay.actions.filter(new InstanceFilter4<>(EmptyStateSingleton.class)).cast(EmptyStateSingleton.class);
        Intrinsics9.checkExpressionValueIsNotNull(aaStates, "ofType(R::class.java)");
        SecondValueSelector secondValueSelector = new SecondValueSelector<>();
        // As the check message below says, this works like withLatestFrom: it emits only when an
        // EmptyStateSingleton action arrives and pairs it with the most recent state. An action
        // that arrives before any state has been emitted yields nothing.
        Observable2 withLatestFrom = new CombineWithLatest<>(aaStates, secondValueSelector, during2);
        Intrinsics9.checkExpressionValueIsNotNull(withLatestFrom, "withLatestFrom(other, Bi\u2026combiner.invoke(t, u)  })");
        Observable2 cast = withLatestFrom.filter(new InstanceFilter4<>(VisibleState.class)).cast(VisibleState.class);
        Intrinsics9.checkExpressionValueIsNotNull(cast, "ofType(R::class.java)");
        Observable2 state = cast.map(SnapToLensMapper.INSTANCE);
        // Only the attributed branch is replayed; snap states from the second branch reach current
        // subscribers only.
        return Observable2.merge(attributedStates.replay(1).refCount(), state.hide());
    }
}
