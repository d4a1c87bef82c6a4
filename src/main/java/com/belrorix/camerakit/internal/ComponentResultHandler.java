/*
 * Stateless two-argument function, shared through INSTANCE, that reacts to a result for a
 * component. An EmptyEventSource result pushes the default empty-state action into the component's
 * use case, and any other result throws.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractBase;
import app.lens.DefaultEmptyState3;
import app.lens.EmptyEventSource;
import app.lens.LensOutputProvider;
import app.lens.LensSaveDesModel;
import app.lens.Preconditions6;
import app.lens.TwoArgFunction;
import app.lens.UnitValue;

public final class ComponentResultHandler extends Lambda2 implements TwoArgFunction {
    public static final ComponentResultHandler INSTANCE = new ComponentResultHandler();

    public ComponentResultHandler() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        LensOutputProvider component = (LensOutputProvider) obj;
        AbstractBase result = (AbstractBase) obj2;
        Preconditions6.checkNotNullParameter(component, "component");
        Preconditions6.checkNotNullParameter(result, "result");
        // Only EmptyEventSource is handled; any other result type reaches the
        // UnknownResultException below.
        if (result instanceof EmptyEventSource) {
            DefaultEmptyState3 action = DefaultEmptyState3.instance;
            // The use case is cast to LensSaveDesModel, so a component that returns another type
            // fails with ClassCastException.
            LensSaveDesModel useCase = (LensSaveDesModel) component.createUseCase();
            useCase.actionStream.accept(action);
            return UnitValue.INSTANCE;
        }
        throw new UnknownResultException();
    }
}
