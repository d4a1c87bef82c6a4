package app.lens;

import com.belrorix.camerakit.internal.q13;

public final class ActionResultsHub implements StateTransformer {
    public final SerializedSubject<Action> actions;
    public final PublishSubject4<ActionOutcome> transientResults;
    public final ValueConsumer2<Action> actionConsumer;
    public final Observable<ActionOutcome> results;

    public ActionResultsHub() {
        SerializedSubject<Action> serializedSubject = PublishSubject4.create().toSerialized();
        Preconditions6.checkExpressionNotNull(serializedSubject, "PublishSubject.create<Action>().toSerialized()");
        this.actions = serializedSubject;

        PublishSubject4<ActionOutcome> publishSubject = PublishSubject4.create();
        Preconditions6.checkExpressionNotNull(publishSubject, "PublishSubject.create<Result>()");
        this.transientResults = publishSubject;
        this.actionConsumer = new ActionConsumerWrapper(new q13(actions));

        Observable<ActionOutcome> merged = (Observable.defer(new DeferredSupplier<>(this)).replay(1)).autoConnect().mergeWith(transientResults);
        Preconditions6.checkExpressionNotNull(merged, "Observable.defer {\n     …rgeWith(transientResults)");
        this.results = merged;
    }

    @Override
    public ValueConsumer2<Action> getActionConsumer() {
        return this.actionConsumer;
    }

    @Override
    public Observable<ActionOutcome> getResults() {
        return this.results;
    }

}
