package app.lens;

import com.belrorix.camerakit.internal.AttributionLoader;
import com.belrorix.camerakit.internal.SubjectEmitter;

/** Default implementation of {@link AttributionProvider} that processes {@link AttributionAction}s. */
public final class AttributionStore implements AttributionProvider {
    public final LensListProvider2 repository;
    public final SerializedSubject<AttributionAction> actions;
    public final LazyValue attributionObservable;

    public AttributionStore(LensListProvider2 lensRepository, Observable<Boolean> showAttributionObservable) {
        NullChecks.checkNotNullParameter(lensRepository, "lensRepository");
        NullChecks.checkNotNullParameter(showAttributionObservable, "showAttributionObservable");
        repository = lensRepository;
        SerializedSubject subject = PublishSubject4.create().toSerialized();
        NullChecks.checkNotNullExpressionValue(subject, "PublishSubject.create<In\u2026.Action>().toSerialized()");
        actions = subject;
        attributionObservable = LazyFactory.createLazyDefault(new AttributionLoader(this, showAttributionObservable));
    }

    @Override
    public ValueConsumer2<AttributionAction> actions() {
        SubjectEmitter emitter = new SubjectEmitter(actions);
        return new ForwardingConsumer(emitter);
    }

    @Override
    public Observable<AttributionState> attribution() {
        return (Observable) attributionObservable.getValue();
    }
}
