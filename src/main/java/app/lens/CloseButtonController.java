package app.lens;

import com.belrorix.camerakit.internal.ts2;

public final class CloseButtonController implements ReducerStore {
    public final PublishSubject4<ParamBase> actionSubject;
    public final ValueConsumer2<ParamBase> actionStream;
    public final Observable<AbstractOptions> state;

    public CloseButtonController() {
        PublishSubject4<ParamBase> subject = PublishSubject4.create();
        Preconditions6.checkNotNullExpressionValue(subject, "PublishSubject.create<CloseButtonUseCase.Action>()");
        this.actionSubject = subject;
        this.actionStream = new ActionConsumer4(new ts2(this.actionSubject));
        Observable<AbstractOptions> stateStream = Observable.defer(new CloseButtonStateSupplier<>(this)).replay(1).refCount();
        Preconditions6.checkNotNullExpressionValue(stateStream, "Observable.defer {\n     …ay(1)\n        .refCount()");
        this.state = stateStream;
    }

    @Override
    public ValueConsumer2<ParamBase> actions() {
        return this.actionStream;
    }

    @Override
    public Observable<AbstractOptions> state() {
        return this.state;
    }
}
