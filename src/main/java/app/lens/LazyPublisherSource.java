package app.lens;

public abstract class LazyPublisherSource implements ObservableSourceProvider {
    @Override
    public Observable2<Object> getObservable() {
        LazyComponents components = (LazyComponents) this;
        Object current = components.cachedPublisher;
        // Double-checked lazy creation of the publisher
        if (current instanceof UninitializedValue) {
            synchronized (current) {
                Object latest = components.cachedPublisher;
                if (latest instanceof UninitializedValue) {
                    Observable2<ComponentEvent> events = components.events;
                    ComponentConfig config = components.getConfig();
                    QualifiedSchedulers schedulers = components.getSchedulers();
                    StateTransformer<ComponentState, ComponentState> transformer = components.getTransformer();
                    LazyPublisher created = new LazyPublisher(events, config, schedulers, transformer);
                    components.cachedPublisher = LazyValues.swap(components.cachedPublisher, created);
                    latest = created;
                }
                Object previous = current;
                current = latest;
            }
        }
        LazyPublisher publisher = (LazyPublisher) (EventPublisher) current;
        return PublisherAdapters.toObservable(publisher);
    }

    @Override
    public Disposable getObs() {
        return getObservable().subscribe();
    }
}
