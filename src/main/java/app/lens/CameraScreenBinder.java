package app.lens;

import com.belrorix.camerakit.internal.ItemsTheSameComparator;
import com.belrorix.camerakit.internal.OnNextFunction5;
import com.belrorix.camerakit.internal.SelectionSeeds;
import com.belrorix.camerakit.internal.SubjectValueSink;

public final class CameraScreenBinder implements Supplier {
    public final CameraControllerBase cameraComponent;
    public final QualifiedSchedulers qualifiedSchedulers;
    public final Supplier<AbstractCarouselPresenter> carouselStateProvider;
    public final Supplier<ConfigObserver> snappableStateProvider;
    public final ValueConsumer2<Boolean> carouselHideSignal;
    public final ValueConsumer2<Boolean> startButtonHideSignal;
    public final ValueConsumer2<Boolean> carouselStopScrollSignal;
    public final LensEventSource5 captureUseCase;
    public final LensObservableSource cameraCustomActionUseCase;
    public final Observable<CameraLifecycleEvent> cameraLifecycle;
    public final ResultMapperContract cameraLensSourceUseCase;
    public final EventConverter cameraLensCollectionsUseCase;
    public final boolean fullScreenMode;
    public final boolean showSnappables;

    public CameraScreenBinder(CameraControllerBase cameraComponent, QualifiedSchedulers qualifiedSchedulers, Supplier<AbstractCarouselPresenter> carouselStateProvider,
                              Supplier<ConfigObserver> snappableStateProvider, ValueConsumer2<Boolean> carouselHideSignalConsumer,
                              ValueConsumer2<Boolean> startButtonHideSignalConsumer, ValueConsumer2<Boolean> carouselStopScrollSignalConsumer, LensEventSource5 captureUseCase,
                              LensObservableSource cameraCustomActionUseCase, Observable<CameraLifecycleEvent> cameraLifecycle, ResultMapperContract cameraLensSourceUseCase,
                              EventConverter cameraLensCollectionsUseCase, boolean fullScreenMode, boolean showSnappables) {
        Preconditions6.checkNotNull(cameraComponent, "cameraComponent");
        Preconditions6.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        Preconditions6.checkNotNull(carouselHideSignalConsumer, "carouselHideSignalConsumer");
        Preconditions6.checkNotNull(startButtonHideSignalConsumer, "startButtonHideSignalConsumer");
        Preconditions6.checkNotNull(carouselStopScrollSignalConsumer, "carouselStopScrollSignalConsumer");
        Preconditions6.checkNotNull(captureUseCase, "captureUseCase");
        Preconditions6.checkNotNull(cameraCustomActionUseCase, "cameraCustomActionUseCase");
        Preconditions6.checkNotNull(cameraLifecycle, "cameraLifecycle");
        Preconditions6.checkNotNull(cameraLensSourceUseCase, "cameraLensSourceUseCase");
        Preconditions6.checkNotNull(cameraLensCollectionsUseCase, "cameraLensCollectionsUseCase");
        this.cameraComponent = cameraComponent;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.carouselStateProvider = carouselStateProvider;
        this.snappableStateProvider = snappableStateProvider;
        this.carouselHideSignal = carouselHideSignalConsumer;
        this.startButtonHideSignal = startButtonHideSignalConsumer;
        this.carouselStopScrollSignal = carouselStopScrollSignalConsumer;
        this.captureUseCase = captureUseCase;
        this.cameraCustomActionUseCase = cameraCustomActionUseCase;
        this.cameraLifecycle = cameraLifecycle;
        this.cameraLensSourceUseCase = cameraLensSourceUseCase;
        this.cameraLensCollectionsUseCase = cameraLensCollectionsUseCase;
        this.fullScreenMode = fullScreenMode;
        this.showSnappables = showSnappables;
    }

    public static final Disposable bindSnappableSelection(CameraScreenBinder binder, LensEventSource6 lensEvents, OutputTransformer outputTransformer, Observable sourceStream, OutputPipe outputPipe, Observable stateStream) {
        DisposableList broadcaster = new DisposableList();
        Disposable broadcasterDisposable;
        if (binder.fullScreenMode) {
            broadcasterDisposable = stateStream.z0();
        } else {
            Observable activatedStates = lensEvents.outputs().z(StateDiffCallback.INSTANCE);
            Preconditions6.checkNotNullExpressionValue(activatedStates, "distinctUntilChanged { o\u2026activated\n        }\n    }");
            Observable activatedState = activatedStates
                    .x0(new ResultMapper19<>(binder, stateStream, lensEvents, outputTransformer, outputPipe, sourceStream));
            Preconditions6.checkNotNullExpressionValue(activatedState, "whenActivatedDeactivated\u2026bservable.empty()\n    }\n}");
            broadcasterDisposable = activatedState.z0();
        }

        broadcaster.add(broadcasterDisposable);
        Observable selectedItems = CameraUseCaseBinding.bindToCameraUseCase(outputTransformer.outputs(), lensEvents)
                .q0(SelectedItemMapper.INSTANCE)
                .m(SelectionSeeds.DEFAULT, ResultMerger.INSTANCE);
        Observable isSnappableSelected = new FilteringObservable<>(selectedItems, ActivePredicate.INSTANCE)
                .q0(UnwrapValueMapper.INSTANCE)
                .z(ItemStateComparator.INSTANCE)
                .q0(IsSelectedMapper.INSTANCE);
        FilteringObservable snappableSelected = new FilteringObservable<>(isSnappableSelected, SelectedPredicate.INSTANCE);

        LensEventSource5 captureUseCase = binder.captureUseCase;
        Preconditions6.checkNotNullExpressionValue(isSnappableSelected, "isSnappableSelected");
        Observable snappableSelections;
        if (binder.fullScreenMode) {
            snappableSelections = EmptyObservable3.EMPTY;

        } else {
            snappableSelections = isSnappableSelected.q0(AttachCarouselMapper.INSTANCE);
            Preconditions6.checkNotNullExpressionValue(snappableSelections, "snappableSelections\n    \u2026                        }");
        }
        Observable snappablesOutput = outputPipe.outputs().x0(AttachCarouselMapper2.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(snappablesOutput, "snappablesUseCase.output\u2026      }\n                }");
        Observable activatedForCapture = lensEvents.outputs().z(EntryDiffer.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(activatedForCapture, "distinctUntilChanged { o\u2026activated\n        }\n    }");
        Observable cameraUseCase = activatedForCapture.x0(new SnappableStateMapper<>(snappableSelections, snappablesOutput));
        Preconditions6.checkNotNullExpressionValue(cameraUseCase, "cameraUseCase.whenActiva\u2026      }\n                }");
        Observable cameraUseCase2 = cameraUseCase.w(binder.qualifiedSchedulers.mainThread());
        Preconditions6.checkNotNullExpressionValue(cameraUseCase2, "cameraUseCase.whenActiva\u2026dSchedulers.mainThread())");
        captureUseCase.getClass();
        Disposable captureDisposable = cameraUseCase2.e(ResultConsumer.INSTANCE, Functions.e, Functions.c, Functions.d);
        Preconditions6.checkNotNullExpressionValue(captureDisposable, "cameraUseCase.whenActiva\u2026eraCaptureUseCase.inputs)");
        broadcaster.add(captureDisposable);

        Observable snappableVisibility = isSnappableSelected.q0(SnappableMapper.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(snappableVisibility, "isSnappableSelected\n    \u2026on.Hide\n                }");
        broadcaster.add(snappableVisibility.L(outputPipe.inputs()));

        Observable activatedForCarousel = lensEvents.outputs().z(TaskMarker.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(activatedForCarousel, "distinctUntilChanged { o\u2026activated\n        }\n    }");
        Observable carouselUseCase = activatedForCarousel
                .x0(new CarouselVisibilityMapper<>(snappableSelected, binder, stateStream, lensEvents, outputTransformer, outputPipe, sourceStream));
        Preconditions6.checkNotNullExpressionValue(carouselUseCase, "whenActivatedDeactivated\u2026bservable.empty()\n    }\n}");

        Observable cameraUseCase3 = carouselUseCase.e0()
                .B(Functions.d, new FallbackObserver2(binder, stateStream, lensEvents, outputTransformer, outputPipe, sourceStream));
        Preconditions6.checkNotNullExpressionValue(cameraUseCase3, "cameraUseCase\n          \u2026t(true)\n                }");
        Observable cameraUseCase4 = cameraUseCase3.t0(new FilteringObservable<>(isSnappableSelected, NotSnappableFilter.INSTANCE));
        SnappableSelectionFunction selectionFunction = new SnappableSelectionFunction<>(snappableSelected);
        MappedObservable selectedMapped = new MappedObservable<>(cameraUseCase4, selectionFunction);
        Observable startButtonHides = new DelaySubscriptionObservable<>(selectedMapped, snappableSelected);
        Preconditions6.checkNotNullExpressionValue(startButtonHides, "cameraUseCase\n          \u2026iption(snappableSelected)");
        broadcaster.add(startButtonHides.L(binder.startButtonHideSignal));

        Observable activatedForActions = lensEvents.outputs().z(InstanceFilter4.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(activatedForActions, "distinctUntilChanged { o\u2026activated\n        }\n    }");
        Observable cameraActions = activatedForActions
                .x0(new CameraActionMapper<>(binder, stateStream, lensEvents, outputTransformer, outputPipe, sourceStream));
        Preconditions6.checkNotNullExpressionValue(cameraActions, "whenActivatedDeactivated\u2026bservable.empty()\n    }\n}");
        Observable lifecycleTriggers = binder.cameraLifecycle
                .H(new InstanceOfPredicate<>(CameraLifecycleTrigger.class))
                .i(CameraLifecycleTrigger.class);
        Preconditions6.checkExpressionValueIsNotNull(lifecycleTriggers, "ofType(R::class.java)");
        Observable triggeredActions = cameraActions.t0(lifecycleTriggers);
        CameraEventFilter eventFilter = new CameraEventFilter<>(binder, stateStream, lensEvents, outputTransformer, outputPipe, sourceStream);
        Observable taggedActions = new MappedObservable<>(triggeredActions, eventFilter).q0(ActionTagMapper.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(taggedActions, "cameraUseCase\n          \u2026ON_TAG)\n                }");
        broadcaster.add(taggedActions.L(lensEvents.inputs()));

        Observable activatedForHide = lensEvents.outputs().z(ActivationDiffer.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(activatedForHide, "distinctUntilChanged { o\u2026activated\n        }\n    }");
        Observable carouselHides = activatedForHide
                .x0(new CarouselHideMapper<>(binder, stateStream, lensEvents, outputTransformer, outputPipe, sourceStream));
        Preconditions6.checkNotNullExpressionValue(carouselHides, "whenActivatedDeactivated\u2026bservable.empty()\n    }\n}");
        broadcaster.add(carouselHides.L(binder.carouselHideSignal));
        return broadcaster;
    }

    public static final Disposable bindCarousel(CameraScreenBinder binder, LensEventSource6 lensEvents, OutputTransformer outputTransformer, Observable sourceStream, Observable stateStream) {
        binder.getClass();
        DisposableList snappableSelected = new DisposableList();
        Observable carouselUseCase = CameraUseCaseBinding.bindToCameraUseCase(outputTransformer.outputs(), lensEvents);
        Observable cameraUseCase2  = carouselUseCase.z(new LensItemDiffer(ItemsTheSameComparator.INSTANCE))
                .U(new CarouselActionMapper<>(binder, outputTransformer, lensEvents, sourceStream, stateStream));
        Preconditions6.checkNotNullExpressionValue(cameraUseCase2, "carouselUseCase.outputs\n\u2026      }\n                }");
        snappableSelected.add(cameraUseCase2
                .L(lensEvents.inputs()));

        Observable carouselActions = CameraUseCaseBinding.bindToCameraUseCase(sourceStream, lensEvents)
                .D(new SubscriptionMapper<>(binder, outputTransformer, lensEvents, sourceStream, stateStream))
                .e0();
        Observable carouselProducts = new FilteringObservable<>(carouselActions, ActionFilter3.INSTANCE)
                .q0(ActionToProductMapper.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(carouselProducts, "carouselUi\n             \u2026 action -> action.get() }");
        snappableSelected.add(carouselProducts.L(outputTransformer.inputs()));

        LensObservableSource customActionUseCase = binder.cameraCustomActionUseCase;
        DisposableList alwaysCarouselUseCase = new DisposableList();

        Observable activatedStates = lensEvents.outputs().z(StateComparator.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(activatedStates, "distinctUntilChanged { o\u2026activated\n        }\n    }");
        Observable cameraUseCase3 = activatedStates
                .x0(new ActionToObservable<>(lensEvents, outputTransformer, customActionUseCase));
        customActionUseCase.getClass();
        Disposable disposable4 =
                cameraUseCase3.e(ResultConsumer.INSTANCE, Functions.e, Functions.c, Functions.d);

        alwaysCarouselUseCase.add(disposable4);
        UseCaseGuard.check((BaseUseCase) customActionUseCase);
        Observable emptySource = EmptyObservable3.EMPTY;
        alwaysCarouselUseCase.add(emptySource.x0(ResultIgnoringMapper.instance).L(outputTransformer.inputs()));
        snappableSelected.add(alwaysCarouselUseCase);

        ValueHolder3 carouselVisible = ValueHolder3.createDefault(Boolean.FALSE);
        Preconditions6.checkNotNullExpressionValue(carouselVisible, "BehaviorSubject.createDefault(false)");
        ConsumerAdapter2 carouselVisibilityConsumer = new ConsumerAdapter2(new SubjectValueSink(carouselVisible));

        DisposableList anyCarouselOrSnappableUseCase = new DisposableList();

        NoOpProvider2 cameraLensCollections = (NoOpProvider2) binder.cameraLensCollectionsUseCase;
        cameraLensCollections.getClass();
        UseCaseGuard.check(cameraLensCollections);
        DisposableExtensionsKt.addTo(emptySource
                .x0(new LensResultMapper2<>(binder, lensEvents, stateStream, carouselVisibilityConsumer))
                .L(lensEvents.inputs()), anyCarouselOrSnappableUseCase);

        ValueHolder3 droppedLensCollections = new ValueHolder3<>();
        Preconditions6.checkNotNullExpressionValue(droppedLensCollections, "BehaviorSubject.create<CameraState>()");
        NoOpProvider2 cameraLensCollections2 = (NoOpProvider2) binder.cameraLensCollectionsUseCase;
        cameraLensCollections2.getClass();
        UseCaseGuard.check(cameraLensCollections2);
        Observable activatedCollections = emptySource.z(LensDiffPredicate.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(activatedCollections, "distinctUntilChanged { o\u2026activated\n        }\n    }");
        Observable collectionUpdates = activatedCollections
                .x0(new ResultMapper7<>(droppedLensCollections, binder, lensEvents, stateStream, carouselVisibilityConsumer))
                .B(Functions.d, new AcceptFalseRunnable(binder, lensEvents, stateStream, carouselVisibilityConsumer));
        Preconditions6.checkNotNullExpressionValue(collectionUpdates, "cameraLensCollectionsUse\u2026lConsumer.accept(false) }");
        Disposable disposable8 = collectionUpdates
                .e(carouselVisibilityConsumer, Functions.e, Functions.c, Functions.d);
        DisposableExtensionsKt.addTo(disposable8, anyCarouselOrSnappableUseCase);

        EmptyLensProvider2 cameraLensSource = (EmptyLensProvider2) binder.cameraLensSourceUseCase;
        cameraLensSource.getClass();
        UseCaseGuard.check(cameraLensSource);
        Observable lensOutputs = emptySource.e0()
                .x0(new LensOutputsMapper<>(binder, lensEvents, stateStream, carouselVisibilityConsumer));
        Preconditions6.checkNotNullExpressionValue(lensOutputs, "cameraLensSourceUseCase.\u2026          }\n            }");
        OnNextFunction5 droppedCollectionsSink = new OnNextFunction5(droppedLensCollections);
        Disposable disposable10 = lensOutputs.e(new ConsumerAdapter2(droppedCollectionsSink), Functions.e, Functions.c, Functions.d);
        DisposableExtensionsKt.addTo(disposable10, anyCarouselOrSnappableUseCase);

        DisposableExtensionsKt.addTo(anyCarouselOrSnappableUseCase, snappableSelected);

        EmptyLensProvider2 cameraLensSource2 = (EmptyLensProvider2) binder.cameraLensSourceUseCase;
        cameraLensSource2.getClass();
        UseCaseGuard.check(cameraLensSource2);
        Observable scrollStops = Observable.u(emptySource.e0().D(MuteStateSource.INSTANCE), carouselVisible, CarouselScrollCombiner.INSTANCE).e0();
        Preconditions6.checkNotNullExpressionValue(scrollStops, "Observable.combineLatest\u2026  .distinctUntilChanged()");
        DisposableExtensionsKt.addTo(scrollStops.L(binder.carouselStopScrollSignal), snappableSelected);
        return snappableSelected;
    }

    @Override
    public Object i() {
        LensEventSource6 lensEvents = ((CameraComponent)this.cameraComponent).cameraUseCase();
        Supplier<AbstractCarouselPresenter> supplier = this.carouselStateProvider;
        AbstractCarouselPresenter carouselPresenter;
        if (supplier != null) {
            carouselPresenter = supplier.i();
        } else {
            carouselPresenter = null;
        }

        OutputTransformer carouselCameraUseCase;
        if (carouselPresenter == null || (carouselCameraUseCase = carouselPresenter.carouselUseCase()) == null) {
            carouselCameraUseCase = NoOpCarouselUseCase.INSTANCE;
        }

        Observable carouselView;
        if (carouselPresenter != null) {
            carouselView = ((CarouselComponent) carouselPresenter).viewProvider;
        } else {
            carouselView = null;
        }

        if (carouselView == null) {
            carouselView = Observable.k0(EmptyLensSink.INSTANCE);
            Preconditions6.checkNotNullExpressionValue(carouselView, "Observable.just(CarouselView.Noop)");
        }

        Observable carouselEvents;
        if (carouselPresenter != null) {
            carouselEvents = carouselPresenter.getObservable().v0();
        } else {
            carouselEvents = EmptyObservable3.EMPTY;
        }

        Supplier<ConfigObserver> snappableSupplier = this.snappableStateProvider;
        ConfigObserver snappableState;
        if (snappableSupplier != null) {
            snappableState = snappableSupplier.i();
        } else {
            snappableState = null;
        }

        OutputPipe snappablesUseCase;
        if (snappableState == null || (snappablesUseCase = snappableState.snappablesUseCase()) == null) {
            snappablesUseCase = NoOpSnappablesUseCase.INSTANCE;
        }

        Observable snappableEvents;
        if (snappableState != null) {
            snappableEvents = snappableState.getObservable().v0();
        } else {
            snappableEvents = EmptyObservable3.EMPTY;
        }
        return new CameraScreenSession(carouselPresenter, snappableState, lensEvents, carouselCameraUseCase, carouselEvents, carouselView, snappablesUseCase, snappableEvents, this);
    }
}
