/*
 * Builds a lens lock state stream from the controller's actions. The actions are shared and replay
 * their latest value. Actions that pass NonTraitFilter are switched to event streams, which are
 * shared too. Each action is then switched through LensUnlockMapper with access to those events
 * and composed with an adapter over the same events. Repeated values are dropped, and the result
 * is hidden.
 */
package com.belrorix.camerakit.internal;

import app.lens.ActionToEventMapper;
import lens.Intrinsics9;
import app.lens.LensLockController;
import app.lens.LensUnlockMapper;
import app.lens.NonTraitFilter;
import app.lens.Observable2;
import app.lens.ObservableAdapter;
import lens.ZeroArgFunction;

public final class ReplayedActionsSupplier extends Lambda2 implements ZeroArgFunction {
    public final LensLockController relay;

    public ReplayedActionsSupplier(LensLockController lensLockController) {
        super(0);
        this.relay = lensLockController;
    }

    @Override
    public Object invoke() {
        // replay(1).refCount() lets both uses below share one subscription to the relay and gives
        // new subscribers the latest action.
        Observable2 replayedActions = this.relay.actions.replay(1).refCount();
        Intrinsics9.checkNotNullExpressionValue(replayedActions, "actionsRelay.replay(1).refCount()");
        // switchMap drops the event stream of the previous action whenever a new non-trait action
        // arrives.
        Observable2 replayedActions2 = replayedActions.filter(NonTraitFilter.INSTANCE).switchMap(new ActionToEventMapper<>(this)).replay(1).refCount();
        Intrinsics9.checkNotNullExpressionValue(replayedActions2, "replayedActions.filter {\u2026)\n            .refCount()");
        Observable2 hidden = replayedActions.switchMap(new LensUnlockMapper<>(this, replayedActions2)).compose(new ObservableAdapter<>(replayedActions2)).distinctUntilChanged();
        // hide stops callers from casting the result back to its concrete stream type.
        return hidden.hide();
    }
}
