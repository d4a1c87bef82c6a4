package app.lens;

import com.belrorix.camerakit.internal.ComponentFactoryProvider;
import com.belrorix.camerakit.internal.MergedActionStream;

public final class ActionsHub implements ModelMapper2 {
    
    public final SerializedSubject<Action> actions;

    public final ValueHolder stateStream;
    public final ValueHolder effects;

    @Override
    public ValueConsumer2<Action> getActions() {
        return (ValueConsumer2) stateStream.getValue();
    }

    @Override
    public Observable<State> getState() {
        return (Observable) effects.getValue();
    }

    public ActionsHub() {
        final SerializedSubject actions = PublishSubject4.create().toSerialized();
        Preconditions6.checkExpressionValue(actions, "PublishSubject.create<Vi\u2026.Action>().toSerialized()");
        this.actions = actions;
        stateStream = LazyFactory.createLazyDefault(
            new ComponentFactoryProvider(this));
        effects = LazyFactory.createLazyDefault(
            new MergedActionStream(this));
    }
}
