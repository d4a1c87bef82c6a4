/*
 * Builds the AR bar hint visibility stream for a view model. ShowState3 actions from its action
 * subject are merged with a source built from an immediate SHOWN result and a timed hide. The
 * merged stream is replayed with a buffer of one and reference-counted, so each new subscriber
 * first gets the latest result and all subscribers share one upstream.
 */
package com.belrorix.camerakit.internal;

import app.lens.ActionsBuffer;
import app.lens.ArBarHintUseCase;
import app.lens.FirstThenSecondMapper;
import app.lens.LongToEmptyMapper;
import app.lens.Observable2;
import app.lens.Preconditions6;
import app.lens.ShowState3;
import app.lens.ValueSupplier;

public final class ArBarHintVisibilitySupplier extends LambdaBase implements ValueSupplier {
    public final ActionsBuffer viewModel;

    public ArBarHintVisibilitySupplier(ActionsBuffer viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object compute() {
        Observable2 just = Observable2.just(ArBarHintUseCase.SHOWN);
        Preconditions6.checkExpressionValueIsNotNull(just, "Observable.just<ArBarHin…HintUseCase.Result.Shown)");
        ActionsBuffer actions = this.viewModel;
        // The timed hide is built from the view model's timeout, time unit and scheduler, and each
        // emitted long is mapped to an empty result.
        Observable2 delayedHide = Observable2.merge(actions.timeout, actions.timeUnit, actions.qualifiedSchedulers.scheduler()).map(LongToEmptyMapper.INSTANCE);
        Observable2 ofType = this.viewModel.actionSubject.ofType(ShowState3.class);
        Preconditions6.checkNotNullExpressionValue(ofType, "ofType(R::class.java)");
        Observable2 mergeWith = ofType.mergeWith(new FirstThenSecondMapper(just, delayedHide));
        Preconditions6.checkExpressionValueIsNotNull(mergeWith, "actionsRelay.ofType<ArBa….mergeWith(delayedHide) }");
        DebugTag debugTag = DebugTag.LOOKSERY;
        return mergeWith.replay(1).refCount();
    }
}
