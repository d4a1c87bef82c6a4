/*
 * Builds the merged event stream of a video editor component. this must be a VideoEditorComponent,
 * and its getters supply every input. getObservable fills four cached fields, lazyM through lazyP,
 * on first use. The first holds a PlaybackViewModel fed by the frame stream, use case, preview
 * frames, view-model transformer and zoom subject. The other three hold suppliers for back press,
 * lens core and playback bindings. The view model's stream is merged with a stream observed over
 * the three suppliers. getScheduler subscribes to that merged stream and returns the handle.
 */
package app.lens;

public abstract class LensComponent4 implements Marker19, ObservableSourceProvider {
    static {
        // Runs once when the class is initialised, before any instance is used.
        new ScopeInitializer();
    }

    @Override
    public Disposable getScheduler() {
        // Subscribes with no handlers and hands the returned Disposable to the caller, who owns
        // it.
        Disposable disposable = getObservable().subscribe();
        Preconditions6.checkNotNullExpressionValue(disposable, "observe().subscribe()");
        return disposable;
    }

    @Override
    public Observable2<Object> getObservable() {
        Object lazyTemp;
        Object obj;

        // Each provider is created lazily with double-checked locking.
        {
            // Every block casts this the same way to reach the component's lazy fields and
            // getters; a component of any other type throws ClassCastException.
            VideoEditorComponent component = (VideoEditorComponent) this;
            lazyTemp = component.lazyM;
            // Double-checked creation: a field still holding the LazyUninitialized marker is
            // locked on that marker and re-read inside the lock. Of two threads racing here, only
            // the first builds the view model. A field already filled skips the lock entirely.
            if (lazyTemp instanceof LazyUninitialized) {
                synchronized (lazyTemp) {
                    obj = component.lazyM;
                    if (obj instanceof LazyUninitialized) {
                        Observable2<EventConsumer4> viewProvider = component.frameStream;
                        ModelMapper2 useCase = component.getUseCase();
                        BitmapFrameProcessor previewFramesProvider = component.getVideoEditorScheduler();
                        StreamTransformer<BaseLensPlan, BaseLensPlan> viewModelTransformer = component.getWindowRectMapper();
                        Observable2 playbackPositionSubject = component.getZoomSubject();
                        ThreadedDispatchers schedulers = component.getSchedulers();
                        // All six inputs are checked before any object is built, so a missing
                        // input stops creation with the field still uninitialised.
                        Preconditions6.checkNotNull(viewProvider, "viewProvider");
                        Preconditions6.checkNotNull(useCase, "useCase");
                        Preconditions6.checkNotNull(previewFramesProvider, "previewFramesProvider");
                        Preconditions6.checkNotNull(viewModelTransformer, "viewModelTransformer");
                        Preconditions6.checkNotNull(playbackPositionSubject, "playbackPositionSubject");
                        Preconditions6.checkNotNull(schedulers, "schedulers");
                        // Playback positions are moved onto schedulers.sharedScheduler() before
                        // the view model receives them.
                        lazyTemp = playbackPositionSubject.observeOn(schedulers.sharedScheduler());
                        Preconditions6.checkNotNullExpressionValue(lazyTemp, "playbackPositionSubject.\u2026(schedulers.mainThread())");
                        lazyTemp = new PlaybackViewModel(viewProvider, useCase, previewFramesProvider, viewModelTransformer, (Observable2) lazyTemp, schedulers);
                        // checkRecursiveResult gets the field's current value and the new object,
                        // and its result is stored. This replaces the marker, so later calls take
                        // the path without the lock.
                        component.lazyM = ScopedProvider.checkRecursiveResult(component.lazyM, lazyTemp);
                        obj = lazyTemp;
                    }
                    // Whether the object was built here or already set by another thread, lazyTemp
                    // ends up holding the cached value.
                    lazyTemp = obj;
                }
            }
        }

        // getClass() dereferences the cached view model, so a null value fails here with
        // NullPointerException.
        PlaybackViewModel viewModelProvider = (PlaybackViewModel) (Lifecycled) lazyTemp;
        viewModelProvider.getClass();
        // The view model becomes the first of the two streams to be merged.
        Observable2 observable = ObservableFactory.fromSource(viewModelProvider);

        {
            VideoEditorComponent component = (VideoEditorComponent) this;
            lazyTemp = component.lazyN;

            if (lazyTemp instanceof LazyUninitialized) {
                synchronized (lazyTemp) {
                    obj = component.lazyN;

                    // Same locked re-check as above; the back-press supplier is built from the use
                    // case and the component's settings.
                    if (obj instanceof LazyUninitialized) {
                        ModelMapper2 useCase = component.getUseCase();
                        LensSettingsMarker settings = component.settings;
                        Preconditions6.checkNotNull(useCase, "useCase");
                        Preconditions6.checkNotNull(settings, "backPressInteractor");
                        lazyTemp = new BackPressUseCaseProvider(useCase, settings);
                        component.lazyN = ScopedProvider.checkRecursiveResult(component.lazyN, lazyTemp);
                        obj = lazyTemp;
                    }
                    lazyTemp = obj;
                }
            }
        }

        Supplier backPressProvider = (Supplier) lazyTemp;

        {
            VideoEditorComponent component = (VideoEditorComponent) this;
            lazyTemp = component.lazyO;

            if (lazyTemp instanceof LazyUninitialized) {
                synchronized (lazyTemp) {
                    obj = component.lazyO;

                    if (obj instanceof LazyUninitialized) {
                        ModelMapper2 useCase = component.getUseCase();
                        // The lens core signal comes from the parent component, which must be a
                        // CameraComponent for the cast to succeed.
                        Observable2<LensCore> lensCoreSignal = ((CameraComponent) component.parentComponent).lensCoreSignal$camerakit_release();
                        Preconditions6.checkNotNull(useCase, "useCase");
                        Preconditions6.checkNotNull(lensCoreSignal, "lensCore");
                        lazyTemp = new LensCoreSupplier(useCase, lensCoreSignal);
                        component.lazyO = ScopedProvider.checkRecursiveResult(component.lazyO, lazyTemp);
                        obj = lazyTemp;
                    }
                    lazyTemp = obj;
                }
            }
        }

        Supplier lensCoreProvider = (Supplier) lazyTemp;

        {
            VideoEditorComponent component = (VideoEditorComponent) this;
            lazyTemp = component.lazyP;
            if (lazyTemp instanceof LazyUninitialized) {
                synchronized (lazyTemp) {
                    obj = component.lazyP;
                    if (obj instanceof LazyUninitialized) {
                        // PlaybackBindings.bind receives the component, its use case, frame stream
                        // and zoom subject. Unlike the other three blocks, no null checks run
                        // first.
                        obj = PlaybackBindings.bind(component, component.getUseCase(), component.frameStream, component.getZoomSubject());
                        component.lazyP = ScopedProvider.checkRecursiveResult(component.lazyP, obj);
                    }
                    lazyTemp = obj;
                }
            }
        }

        Supplier observations = (Supplier) lazyTemp;
        int i = com.belrorix.camerakit.internal.rm.m;
        // The three suppliers go through rm.a and LensObservables.observe. merge then interleaves
        // that stream with the view-model stream, so events from both reach subscribers as they
        // arrive.
        Observable2 combined = Observable2.merge(
            observable,
            LensObservables.observe(com.belrorix.camerakit.internal.rm.a(3, backPressProvider, lensCoreProvider, observations))
        );
        Preconditions6.checkNotNullExpressionValue(combined, "Observable.merge(\n      \u2026nents.observe()\n        )");
        return combined;
    }


    /**
     * Supplies the use case read by all four lazy blocks above; it is called again by each block
     * that is built.
     */
    public abstract ModelMapper2 getUseCase();
}
