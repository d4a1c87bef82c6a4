/*
 * Processing session that forwards configure and finish to the shared NoOpLensProvider and exposes
 * results through a lazily read value. The constructor creates a serialized event subject, queues
 * a task holding this hub on the lens engine, and then sets up lazyEvents. prepare, resume and
 * release only touch the delegate.
 */
package app.lens;

import java.util.Set;

public final class ProcessorHub implements ProcessingSession {
    public final NoOpLensProvider delegate;
    public final EventSubject<ProcessorEvent> eventSubject;
    public final LazyValue lazyEvents;

    public ProcessorHub(LensEngine lensEngine) {
        Preconditions6.checkParameterNotNull(lensEngine, "lensCore");
        this.delegate = NoOpLensProvider.INSTANCE;
        // toSerialized, as with reactive subjects, makes concurrent pushes emit one at a time.
        EventSubject serialized = EventPublisher.create().toSerialized();
        Preconditions6.checkExpressionNotNull(serialized, "PublishSubject.create<Pr…r.Event>().toSerialized()");
        this.eventSubject = serialized;
        // The task is queued before lazyEvents is assigned, so it receives this hub while that
        // field is still unset.
        lensEngine.enqueueTask(new com.belrorix.camerakit.internal.x35(this));
        this.lazyEvents = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.y35(this));
    }

    @Override
    public EventStream<ProcessorEvent> results() {
        // Casts whatever the lazy value yields. The stream is not built in the constructor.
        return (EventStream<ProcessorEvent>) this.lazyEvents.getValue();
    }

    @Override
    public void configure(Set<? extends LensMarker2> filters, Set<? extends com.belrorix.camerakit.internal.la5> backends) {
        Preconditions6.checkParameterNotNull(filters, "filters");
        Preconditions6.checkParameterNotNull(backends, "backends");
        // Both sets are checked for null here before the delegate sees them.
        this.delegate.configure(filters, backends);
    }

    @Override
    public Completion finish() {
        return this.delegate.finish();
    }

    @Override
    public void prepare() {
        // getClass is the only call made, so these lifecycle methods have no other effect.
        this.delegate.getClass();
    }

    @Override
    public void resume() {
        this.delegate.getClass();
    }

    @Override
    public void release() {
        this.delegate.getClass();
    }
}
