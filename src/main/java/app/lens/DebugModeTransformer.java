package app.lens;

public final class DebugModeTransformer<T, R> implements ValueMapper {
    public final DebugModeSource source;

    public DebugModeTransformer(DebugModeSource debugModeSource) {
        this.source = debugModeSource;
    }

    @Override
    public Object apply(Object obj) {
        com.belrorix.camerakit.internal.de4 debugMode = (com.belrorix.camerakit.internal.de4) obj;
        Preconditions6.checkNotNull(debugMode, "debugMode");
        DebugComponent component = (DebugComponent) this.source;
        Object presenter = component.debugPresenter;
        // Creates the presenter lazily, with double-checked locking.
        if (presenter instanceof UninitializedMarker) {
            synchronized (presenter) {
                Object current = component.debugPresenter;
                if (current instanceof UninitializedMarker) {
                    EventStream<DebugViewEvent> view = component.view;
                    DebugUseCase debugUseCase = component.debugUseCase();
                    StreamTransformer<DebugResult, DebugResult> observableTransformer = component.stateTransformer();
                    QualifiedSchedulers qualifiedSchedulers = component.qualifiedSchedulers();
                    Preconditions6.checkNotNull(view, "view");
                    Preconditions6.checkNotNull(debugUseCase, "debugUseCase");
                    Preconditions6.checkNotNull(observableTransformer, "observableTransformer");
                    Preconditions6.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
                    DebugPresenter created = new DebugPresenter(view, debugUseCase, observableTransformer, qualifiedSchedulers);
                    component.debugPresenter = LazyChecks.reentrantCheck(component.debugPresenter, created);
                    current = created;
                }
                presenter = current;
            }
        }
        DebugPresenter debugPresenter = (DebugPresenter) presenter;
        EventStream stream = ObservableFactory.fromSource(debugPresenter);
        DebugModeMapper mapper = new DebugModeMapper<>(this, debugMode);
        ValueConsumer<Object> consumer = StreamFunctions.NOOP_CONSUMER;
        Task task = StreamFunctions.EMPTY_TASK;
        return stream.doOnEach(mapper, consumer, task, task);
    }
}
