/*
 * Stateless mapper from an event model to its kind singleton: no-op action, empty behavior, empty
 * lens state and error state each map to one fixed instance.
 */
package com.belrorix.camerakit.internal;

public final class EventKindMapper extends LambdaBase implements app.lens.ParamFunction {
    public static final EventKindMapper INSTANCE = new EventKindMapper();

    @Override
    public Object invoke(Object core) {
        app.lens.BaseModel baseModel = (app.lens.BaseModel) core;
        app.lens.Preconditions6.checkNotNullParameter(
                baseModel,
                "event"
        );

        app.lens.BaseHolder4 baseHolder4;
        // Checks run in this order, so a model matching several types gets the first match's kind.
        if (baseModel instanceof app.lens.NoOpAction) {
            baseHolder4 = app.lens.NoOpKind.INSTANCE;
        } else if (baseModel instanceof app.lens.EmptyBehavior) {
            baseHolder4 = app.lens.EmptyKind.INSTANCE;
        } else if (baseModel instanceof app.lens.EmptyLensState) {
            baseHolder4 = app.lens.PlaceholderState.INSTANCE;
        } else if (baseModel instanceof app.lens.ErrorState) {
            baseHolder4 = app.lens.NoOpState6.INSTANCE;
        } else {
            // Any other event type throws instead of falling back to a default kind.
            throw new UnknownResultException();
        }

        return baseHolder4;
    }

    public EventKindMapper() {
        super(1);
    }
}
