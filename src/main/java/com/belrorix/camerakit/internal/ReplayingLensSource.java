/*
 * Turns session events into a shared stream. Lens events are filtered out of the session events,
 * and each value, error and completion is recorded into a LatestValueHolder through doOnEach. That
 * shared stream is wrapped together with the holder. It is then combined with the session states,
 * and every combined emission is switched through LensSwitchMapper, which receives this object,
 * the raw events and the wrapped lens stream. The final stream is shared.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractLensBase4;
import app.lens.CompletionRunnable;
import app.lens.ConfiguredObservable;
import app.lens.ErrorConsumer2;
import app.lens.ForwardingConsumer;
import app.lens.Functions;
import app.lens.LatestValueHolder;
import app.lens.LensSwitchMapper;
import app.lens.NoArgFunction;
import app.lens.Observable2;
import app.lens.ObservableHooks;
import app.lens.Preconditions6;
import app.lens.SessionComponents;

public final class ReplayingLensSource extends Lambda2 implements NoArgFunction {
    public final SessionComponents sessionSource;

    @Override
    public Object invoke() {
        Observable2 events = sessionSource.events;
        DebugTag debugTag = DebugTag.LOOKSERY;
        // ofType keeps only events that are AbstractLensBase4 instances.
        Observable2 lenses = events.ofType(AbstractLensBase4.class);
        Preconditions6.checkResultNotNull(lenses, "ofType(R::class.java)");
        Preconditions6.checkParameterNotNull(lenses, "$this$replayingShare");
        LatestValueHolder holder = new LatestValueHolder<>();
        Observable2 observable = Observable2.wrap(new ConfiguredObservable<>(
                lenses.doOnEach(
                        new ForwardingConsumer<>(holder),
                        new ErrorConsumer2<>(holder),
                        new CompletionRunnable<>(holder),
                        Functions.EMPTY_ACTION).share(),
                holder));
        Preconditions6.checkValueNotNull(observable, "this.compose(ReplayingShare.instance())");
        // The wrapped lens stream goes through ObservableHooks.onAssembly before being combined
        // with the session states.
        return Observable2.combineLatest(sessionSource.states, ObservableHooks.onAssembly(observable))
                .switchMap(new LensSwitchMapper<>(this, events, observable))
                .share();
    }

    public ReplayingLensSource(SessionComponents jc7Var) {
        super(0);
        this.sessionSource = jc7Var;
    }
}
