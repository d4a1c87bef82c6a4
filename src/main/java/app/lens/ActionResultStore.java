package app.lens;

import com.belrorix.camerakit.internal.SubjectConsumer;

public final class ActionResultStore implements StreamProcessor {
    public final SerializedSubject<ViewBase> actions;
    public final PublishSubject4<BaseConfig3> results;
    public final ValueConsumer2<ViewBase> state;
    public final Observable2<BaseConfig3> stateStream;

    public ActionResultStore() {
        SerializedSubject serialized = PublishSubject4.create().toSerialized();
        Preconditions6.checkNotNullExpressionValue(serialized, "PublishSubject.create<Action>().toSerialized()");
        this.actions = serialized;
        PublishSubject4<BaseConfig3> subject = PublishSubject4.create();
        Preconditions6.checkNotNullExpressionValue(subject, "PublishSubject.create<Result>()");
        this.results = subject;
        SubjectConsumer consumer = new SubjectConsumer(this.actions);
        this.state = new ConsumerAdapter21(consumer);
        Observable2 stream = Observable2.defer(new ActionFilterCallable<>(this)).replay(1).autoConnect().mergeWith(this.results);
        Preconditions6.checkNotNullExpressionValue(stream, "Observable.defer {\n     \u2026rgeWith(transientResults)");
        this.stateStream = stream;
    }

    @Override
    public ValueConsumer2<ViewBase> getActions() {
        return this.state;
    }

    @Override
    public Observable2<BaseConfig3> getResults() {
        return this.stateStream;
    }
}
