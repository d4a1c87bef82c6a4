/*
 * On each get call, builds a stream that merges the use case's observed values with the actions
 * collected into a list. The collected stream is shared through toShared and autoConnect.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;

import app.lens.ActionDispatcher;
import app.lens.ActionsCollector;
import app.lens.ObservableConverter;
import app.lens.Observable2;
import app.lens.Preconditions6;
import app.lens.ValueSupplier;

public final class ActionsStreamProvider extends LambdaBase implements ValueSupplier {
    public final ActionDispatcher actionsHolder;

    public ActionsStreamProvider(ActionDispatcher actionsHolder) {
        super(0);
        this.actionsHolder = actionsHolder;
    }

    @Override
    public Object get() {
        // Each call seeds collect with a new ArrayList, so streams from separate get calls never
        // share one list.
        Observable2 observable = actionsHolder.actions.collect(new ArrayList<>(), new ActionsCollector<>(this));
        Preconditions6.checkNotNullExpressionValue(observable, "actionsRelay\n           …   actions\n            })");
        Observable2 actions = ObservableConverter.toShared(observable).autoConnect();
        return Observable2.merge(actionsHolder.useCase.observe(), actions);
    }
}
