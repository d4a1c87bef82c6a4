/*
 * Builds one stream that merges two views of the host's action subject. The first takes only items
 * of type EmptyState11, maps each to a constant result and shares it. The second maps every action
 * with ActionMapper4, filters it, and passes a value on only when it differs from the previous
 * one.
 */
package com.belrorix.camerakit.internal;

import app.lens.ActionMapper4;
import app.lens.ActionStore2;
import app.lens.ConstantResultMapper;
import app.lens.EmptyState11;
import lens.NoArgFunction;
import app.lens.NullSource;
import app.lens.Observable2;
import app.lens.Preconditions6;

public final class ActionsStream extends LambdaBase implements NoArgFunction {
    public final ActionStore2 host;

    public ActionsStream(ActionStore2 store) {
        super(0);
        this.host = store;
    }

    @Override
    public Object invoke() {
        Observable2 states = this.host.actionSubject.ofType(EmptyState11.class);
        Preconditions6.checkResultNotNull(states, "ofType(R::class.java)");
        Observable2 mapped = states.map(ConstantResultMapper.INSTANCE).share();
        // replay(1).refCount() hands the latest action to each new subscriber and keeps the
        // upstream connected only while someone is subscribed.
        Observable2 actions = this.host.actionSubject.map(ActionMapper4.INSTANCE).filter(NullSource.INSTANCE).distinctUntilChanged().replay(1).refCount();
        Preconditions6.checkValueNotNull(actions, "actionsRelay.map { actio\u2026)\n            .refCount()");
        return Observable2.merge(mapped, actions);
    }
}
