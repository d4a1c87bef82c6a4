package app.lens;

import com.belrorix.camerakit.internal.rf7;

import java.util.Objects;

public final class SubscriptionAdapter implements ValueConsumer6 {
    public final ComponentDependencies source;
    public final Class type;

    public SubscriptionAdapter( ComponentDependencies dependencies, Class cls) {
        this.source = dependencies;
        this.type = cls;
    }

    @Override
    public void dispatch( Object event3) {
        wl1 completable = wl1.b(new LeasedCallRunnable(this, event3)).c(this.source.scheduler);
        kb6 composite = this.source.clock;
        CompletionAction onComplete = new CompletionAction(this);
        ErrorRethrower errorRethrower = ErrorRethrower.INSTANCE;
        Objects.requireNonNull(composite, "composite is null");
        rf7 observer = new rf7<>(composite, cc5.d, errorRethrower, onComplete);
        composite.c(observer);
        completable.l(observer);
    }
}
