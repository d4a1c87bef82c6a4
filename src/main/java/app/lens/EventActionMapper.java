/*
 * Stateless function that maps each of two known event singletons to a matching action singleton.
 */
package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class EventActionMapper<T, R> implements Function {
    public static final EventActionMapper INSTANCE = new EventActionMapper<>();

    @Override
    public Object apply(Object v) {
        AbstractLensSupport event = (AbstractLensSupport) v;
        Preconditions6.checkNotNullParameter(event, "event");
        ActionState action;
        // Matching uses areEqual, not identity: EmptyDispatcher gives ActiveState and
        // ImmediateState gives EmptyState32.
        if (Preconditions6.areEqual(event, EmptyDispatcher.INSTANCE)) {
            action = ActiveState.INSTANCE;
        } else if (Preconditions6.areEqual(event, ImmediateState.INSTANCE)) {
            action = EmptyState32.INSTANCE;
        } else {
            // Any other event throws instead of returning a default action.
            throw new UnknownResultException();
        }
        return action;
    }
}
