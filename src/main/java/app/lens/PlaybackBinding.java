package app.lens;

public final class PlaybackBinding implements ObservableSourceProvider {
    public final VideoEditorProvider playbackState;
    public final Observable2 viewPositions;
    public final Scheduler scheduler;
    public final PositionProvider positionProvider;

    @Override
    public Disposable getScheduler() {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        DisposableExtensionsKt.addTo(this.viewPositions.distinctUntilChanged(), compositeDisposable);
        DisposableExtensionsKt.addTo(this.playbackState.editorUseCase.observe().switchMap(new ResultMapper23<>(this)).subscribeOn(((LensActionStore) this.scheduler).actions), compositeDisposable);
        ComponentHost componentHost = (ComponentHost) this.positionProvider;
        Object playbackPosition = componentHost.lazyPlaybackPosition;
        // the playback position stream is created once, on first use
        if (playbackPosition instanceof UninitializedValue) {
            synchronized (playbackPosition) {
                Object current = componentHost.lazyPlaybackPosition;
                if (current instanceof UninitializedValue) {
                    Observable2 viewProvider = componentHost.viewProvider;
                    Preconditions6.checkNotNull(viewProvider, "viewProvider");
                    current = viewProvider.switchMap(PlaybackPositionMapper.INSTANCE);
                    Preconditions6.checkNotNullExpressionValue(current, "viewProvider.switchMap { it.playbackPosition }");
                    componentHost.lazyPlaybackPosition = LazyValues.update(componentHost.lazyPlaybackPosition, current);
                }
                playbackPosition = current;
            }
        }
        DisposableExtensionsKt.addTo(((Observable2) playbackPosition).subscribeOn(this.playbackState.playbackPositionConsumer), compositeDisposable);
        return compositeDisposable;
    }

    @Override
    public Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    public PlaybackBinding(VideoEditorProvider playbackState2, Observable2 observable2, Scheduler scheduler2, PositionProvider positionProvider2) {
        this.playbackState = playbackState2;
        this.viewPositions = observable2;
        this.scheduler = scheduler2;
        this.positionProvider = positionProvider2;
    }
}
