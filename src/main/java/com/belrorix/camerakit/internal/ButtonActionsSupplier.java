/*
 * Builds the start-button result stream for a LensStartController by merging three sources: user
 * actions from the controller's action subject, lens-side requests from its lens core, and the
 * controller's lens stream turned into actions. The merged stream goes through the controller's
 * startButtonResultTransformer, drops consecutive duplicates and is shared among subscribers, so
 * all of them read one combined stream.
 */
package com.belrorix.camerakit.internal;

import app.lens.ActionStreams;
import app.lens.ButtonStartMapper;
import app.lens.Functions;
import app.lens.LensStartController;
import app.lens.NeverObservable2;
import app.lens.NoParamFunction;
import app.lens.Observable2;
import app.lens.Preconditions6;
import app.lens.ResultConsumer5;
import app.lens.StartButtonActionMapper;
import app.lens.StartButtonRequestMapper;
import app.lens.Task;
import app.lens.UserActionConsumer;
import app.lens.ValueConsumer2;

public final class ButtonActionsSupplier extends LambdaBase implements NoParamFunction {
    public final LensStartController source;

    public ButtonActionsSupplier(LensStartController lensStartController) {
        super(0);
        this.source = lensStartController;
    }

    @Override // app.lens.NoParamFunction
    public Object invoke() {
        Observable2 actionSubject = this.source.actionSubject;
        DebugTag debugTag = DebugTag.LOOKSERY;
        // Each action from the subject is switched through StartButtonActionMapper, which is given
        // this supplier.
        Observable2 userActions = actionSubject.switchMap(new StartButtonActionMapper(this));
        UserActionConsumer userActionConsumer = new UserActionConsumer(this);
        ValueConsumer2<Object> valueConsumer2 = Functions.NOOP_CONSUMER;
        Task task = Functions.EMPTY_TASK;
        // UserActionConsumer is attached in the first slot, with a no-op consumer and the empty
        // task in the other three.
        Observable2 userResults = userActions.doOnEach(userActionConsumer, valueConsumer2, task, task);
        Preconditions6.checkExpressionNotNull(userResults, "actionsRelay\n           \u2026tton.ActionSource.User) }");
        LensStartController lensStartController = this.source;
        // When showStartButton is set, NeverObservable2.NEVER_OBSERVABLE takes the place of the
        // lens core, so lens requests come only from lensCore through StartButtonRequestMapper
        // when it is clear; either way results pass through ButtonStartMapper and ResultConsumer5.
        Observable2 lensResults = (lensStartController.showStartButton ? NeverObservable2.NEVER_OBSERVABLE : lensStartController.lensCore.switchMap(new StartButtonRequestMapper(this))).switchMap(new ButtonStartMapper(this)).doOnEach(new ResultConsumer5(this), valueConsumer2, task, task);
        Preconditions6.checkExpressionNotNull(lensResults, "startButtonRequests\n    \u2026tton.ActionSource.Lens) }");
        // The transformer runs on the merged stream, so it sees user, lens and lens-stream results
        // alike before duplicates are removed.
        Observable2 buttonResults = Observable2.merge(userResults, lensResults, ActionStreams.toActions(LensStartController.getLensStream(this.source))).compose(this.source.startButtonResultTransformer).distinctUntilChanged();
        Preconditions6.checkExpressionNotNull(buttonResults, "Observable.merge(commonR\u2026  .distinctUntilChanged()");
        return buttonResults.share();
    }
}
