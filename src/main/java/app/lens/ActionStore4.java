package app.lens;

import com.belrorix.camerakit.internal.StateSupplier;
import com.belrorix.camerakit.internal.SubjectOnNextFunction;

public final class ActionStore4 implements ScreenStateStore {
    public final ValueConsumer2<Action> actions;
    public final SerializedSubject<Action> actionSubject;
    public final LazyValue state;

    @Override
    public ValueConsumer2<Action> inputs() {
        return this.actions;
    }

    @Override
    public Observable2<StoryIdResult> outputs() {
        return (Observable2) this.state.getValue();
    }

    public ActionStore4() {
        SerializedSubject<Action> subject = PublishSubject4.F0().D0();
        Preconditions6.g(subject, "PublishSubject.create<Ar\u2026.Action>().toSerialized()");
        this.actionSubject = subject;
        SubjectOnNextFunction onNextFunction = new SubjectOnNextFunction(this.actionSubject);
        this.actions = new ConsumerAdapter4(onNextFunction);
        this.state = LazyFactory.b(new StateSupplier(this));
    }
}
