package app.lens;

import com.belrorix.camerakit.internal.pj3;

public final class LensSettingsStore implements LensSource {

    public final LensStateStore settings;
    public final SubjectBase<LensAction> actionSubject;
    public final ValueConsumer2<LensAction> actionRelay;
    public final Observable2<LensState> stateStream;

    public LensSettingsStore(LensStateStore settings) {
        Preconditions6.checkNotNull(settings, "settings");
        this.settings = settings;
        SubjectBase serialized = PublishSubject4.create().toSerialized();
        Preconditions6.checkExpressionNotNull(serialized, "PublishSubject.create<Action>().toSerialized()");
        this.actionSubject = serialized;
        pj3 relay = new pj3(this.actionSubject);
        this.actionRelay = new ActionConsumer10(relay);
        Observable2 ty = Observable2.defer(new ActionsCallable<>(this)).replay(1).refCount();
        Preconditions6.checkExpressionNotNull(ty, "Observable.defer {\n     \u2026ay(1)\n        .refCount()");
        this.stateStream = ty;
    }

    @Override
    public ValueConsumer2<LensAction> getActions() {
        return this.actionRelay;
    }

    @Override
    public Observable2<LensState> getStates() {
        return this.stateStream;
    }

}
