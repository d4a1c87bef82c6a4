/*
 * Collapses result models into two actions by runtime type, so callers only need to tell an
 * activated collection from an event.
 */
package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

/**
 * Maps given model {@link ContextBase} to a {@link BaseAction4}.
 */
public final class EventTypeMapper<T, R> implements Function<ContextBase, BaseAction4> {
    public static final EventTypeMapper INSTANCE = new EventTypeMapper();

    @Override
    public BaseAction4 apply(ContextBase it) {
        Preconditions6.checkNotNullParameter(it, "it");
        BaseAction4 result;
        // ActivatedCollection maps to EmptyLensState7, while EmptyMaybe2 and TriggeredEvent both
        // map to EmptyLensEvent; any other subtype throws UnknownResultException.
        if (it instanceof ActivatedCollection) {
            result = EmptyLensState7.INSTANCE;
        } else {
            if (!(it instanceof EmptyMaybe2) && !(it instanceof TriggeredEvent)) {
                throw new UnknownResultException();
            }
            result = EmptyLensEvent.INSTANCE;
        }

        return result;
    }
}
