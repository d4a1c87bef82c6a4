/*
 * Stateless handler, shared as INSTANCE, that takes a presenter and its result. Only an
 * EmptyEventSource result is accepted, and it makes the presenter's LensLockerStore receive
 * DefaultState.INSTANCE on its actions; any other result throws UnknownResultException. The use
 * case must be a LensLockerStore or the cast fails.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractBase;
import app.lens.BiFunction;
import app.lens.DefaultState;
import app.lens.EmptyEventSource;
import app.lens.LensLockerStore;
import app.lens.LensScreenPresenter;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class PostResultHandler extends LambdaBase implements BiFunction {
    public static final PostResultHandler INSTANCE = new PostResultHandler();

    public PostResultHandler() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        LensScreenPresenter lensScreenPresenter = (LensScreenPresenter) obj;
        AbstractBase modelHolder = (AbstractBase) obj2;
        Preconditions6.checkParameterNotNull(lensScreenPresenter, "component");
        Preconditions6.checkParameterNotNull(modelHolder, "result");
        if (!(modelHolder instanceof EmptyEventSource)) {
            throw new UnknownResultException();
        }
        ((LensLockerStore) lensScreenPresenter.useCase()).actions.accept(DefaultState.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
