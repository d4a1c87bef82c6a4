/*
 * Mapper that wraps each incoming action in a LensActionEvent, together with the flip event, lens
 * list, action source and additional actions captured at construction.
 */
package app.lens;

import java.util.List;

public final class LensActionMapper2<T, R> implements Mapper2 {
    public final CameraFlipEvent2 flipEvent;
    public final List lenses;
    public final ListTransform actionSource;
    public final List additionalActions;

    public LensActionMapper2(CameraFlipEvent2 flipEvent, List lenses, ListTransform actionSource, List additionalActions) {
        this.flipEvent = flipEvent;
        this.lenses = lenses;
        this.actionSource = actionSource;
        this.additionalActions = additionalActions;
    }

    @Override
    public Object apply(Object obj) {
        BaseComponent5 action = (BaseComponent5) obj;
        SafeList3.checkParameterNotNull(action, "action");
        // The captured values are checked on every apply, so a null flipEvent, lenses or
        // additionalActions fails at mapping time; actionSource is passed on unchecked.
        SafeList3.checkExpressionNotNull(this.flipEvent, "flipEvent");
        SafeList3.checkExpressionNotNull(this.lenses, "lenses");
        SafeList3.checkExpressionNotNull(this.additionalActions, "additionalActions");
        return new LensActionEvent(
                this.flipEvent,
                action,
                this.lenses,
                this.actionSource,
                this.additionalActions);
    }
}
