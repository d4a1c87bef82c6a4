package app.lens;

import com.belrorix.camerakit.internal.ReplayProvider;

public final class LensLockerStore implements LensUseCase {
    public final SessionProvider2 lensLocker;
    public final gv3<AbstractSupport> actionSubject;
    public final ValueConsumer2<AbstractSupport> actions;
    public final ValueHolder state;

    public LensLockerStore(SessionProvider2 lensLocker) {
        Preconditions6.checkParameter(lensLocker, "lensLocker");
        this.lensLocker = lensLocker;
        gv3 actionSubject = PublishSubject4.create().toSerialized();
        Preconditions6.checkValue(actionSubject, "PublishSubject.create<Lo….Action>().toSerialized()");
        this.actionSubject = actionSubject;
        this.actions = new EventForwarder3<>(this);
        this.state = LazyFactory.createLazyDefault(new ReplayProvider(this));
    }

    @Override
    public ty6<LensLockerResult> results() {
        return (ty6) this.state.getValue();
    }

    @Override
    public ValueConsumer2<AbstractSupport> actions() {
        return this.actions;
    }
}
