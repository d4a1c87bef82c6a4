/*
 * Maps an incoming action to an Observable of states: one action type yields a single empty state,
 * another follows the store's source state stream mapped through EnabledStateMapper, and any other
 * action throws.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ActionMapper8<T, R> implements Function {
    /**
     * Its source's state stream backs the second branch of apply.
     */
    public final LensSearchCallable store;

    public ActionMapper8(LensSearchCallable lensSearchCallable) {
        this.store = lensSearchCallable;
    }

    @Override
    public final Object apply(Object obj) {
        BaseAction4 stateEvent = (BaseAction4) obj;
        Preconditions6.checkNotNullParameter(stateEvent, "action");
        if (stateEvent instanceof EmptyLensEvent) {
            return Observable.just(EmptyState29.INSTANCE);
        }
        if (stateEvent instanceof EmptyLensState7) {
            return this.store.source.states.map(EnabledStateMapper.INSTANCE);
        }
        throw new vq8();
    }
}
