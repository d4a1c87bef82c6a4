/*
 * Maps each incoming action singleton to an observable of the matching state. Four known actions
 * each give a one-item Observable2 holding a fixed state singleton, the IdleState8 action gives
 * back the actions stream passed to the constructor, and any other action throws
 * UnknownResultException.
 */
package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class ActionToStateMapper<T, R> implements Mapper2 {
    @Override
    public final Object apply(Object o) {
        BaseEmpty action = (BaseEmpty) o;
        NullChecks.checkParameter(action, "action");
        if (NullChecks.areEqual(action, NullDefaultSingleton.INSTANCE)) {
            return Observable2.just(LoadingState3.INSTANCE);
        } else if (NullChecks.areEqual(action, StartAction.INSTANCE)) {
            return Observable2.just(StartState.INSTANCE);
        } else if (NullChecks.areEqual(action, HideAction.INSTANCE)) {
            return Observable2.just(HiddenDisplayState.INSTANCE);
        } else if (NullChecks.areEqual(action, FallbackPolicy.INSTANCE)) {
            return Observable2.just(FallbackState.INSTANCE);
        } else if (NullChecks.areEqual(action, IdleState8.INSTANCE)) {
            // The stored stream itself is returned, so downstream receives whatever it emits
            // rather than one fixed state.
            return this.actions;
        } else {
            throw new UnknownResultException();
        }
    }

    public ActionToStateMapper(Observable2 observable2) {
        this.actions = observable2;
    }
    public final Observable2 actions;
}
