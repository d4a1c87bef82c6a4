package app.lens;

import com.belrorix.camerakit.internal.jx0;
import com.belrorix.camerakit.internal.wq8;

public final class CarouselController implements ObservableSourceProvider {

    public final UseCaseListener snapListener;
    public final UseCaseListener focusListener;
    public final UseCaseListener carouselListener;
    public final UseCaseListener stateListener;
    public final UseCaseListener sessionListener;
    public final Observable inputs;
    public final ScreenStateStore arBarUseCase;
    public final ArBarLensBuilder cameraUseCase;

    @Override
    public Observable<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    @Override
    public Disposable getScheduler() {
        DisposableSet disposables = new DisposableSet();

        Observable stream = this.cameraUseCase.cameraUseCase.outputs().distinctUntilChangedBy(ArBarActivationComparator.INSTANCE);
        Preconditions6.checkExpressionNotNull(stream, "distinctUntilChanged { o…activated\n        }\n    }");
        stream = stream.switchMap(new ArBarMapper<>(this));
        Preconditions6.checkExpressionNotNull(stream, "whenActivatedDeactivated…bservable.empty()\n    }\n}");
        Disposable disposable = stream.subscribe();
        Preconditions6.checkExpressionNotNull(disposable, "cameraUseCase\n          …             .subscribe()");
        disposables.add(disposable);
        stream = this.cameraUseCase.cameraUseCase.outputs().distinctUntilChangedBy(SameKindPredicate.INSTANCE);
        Preconditions6.checkExpressionNotNull(stream, "distinctUntilChanged { o…activated\n        }\n    }");
        stream = stream.map(ResultMapper9.INSTANCE).distinctUntilChanged();
        Preconditions6.checkExpressionNotNull(stream, "cameraUseCase.whenActiva…  .distinctUntilChanged()");
        jx0 tag = jx0.LOOKSERY;
        disposable = stream.subscribeTo(this.arBarUseCase.inputs());
        Preconditions6.checkExpressionNotNull(disposable, "cameraUseCase.whenActiva…ribe(arBarUseCase.inputs)");

        disposables.add(disposable);
        OrganicResult organic = OrganicResult.INSTANCE;
        wq8 pair = new wq8<>(organic, organic);
        stream = this.cameraUseCase.cameraUseCase
                .outputs()
                .distinctUntilChangedBy(ItemTypeDiffCallback.INSTANCE);
        Preconditions6.checkExpressionNotNull(stream, "distinctUntilChanged { o…activated\n        }\n    }");
        stream = stream.switchMap(new CameraLensResultMapper<>(this, pair));
        Preconditions6.checkExpressionNotNull(stream, "whenActivatedDeactivated…bservable.empty()\n    }\n}");
        disposable = stream.subscribeTo(this.cameraUseCase.cameraUseCase.inputs());
        Preconditions6.checkExpressionNotNull(disposable, "cameraUseCase\n          …ibe(cameraUseCase.inputs)");
        disposables.add(disposable);
        stream = this.cameraUseCase
                .cameraUseCase
                .outputs()
                .distinctUntilChangedBy(LensStateComparator.INSTANCE);
        Preconditions6.checkExpressionNotNull(stream, "distinctUntilChanged { o…activated\n        }\n    }");
        stream = stream.switchMap(new CameraResultMapper<>(this));
        Preconditions6.checkExpressionNotNull(stream, "cameraUseCase.whenActiva…                        }");
        disposable = stream.subscribeTo(this.arBarUseCase.inputs());
        Preconditions6.checkExpressionNotNull(disposable, "cameraUseCase.whenActiva…ribe(arBarUseCase.inputs)");

        disposables.add(disposable);
        stream = this.cameraUseCase
                .cameraUseCase
                .outputs()
                .distinctUntilChangedBy(LensActivationComparator.INSTANCE);
        Preconditions6.checkExpressionNotNull(stream, "distinctUntilChanged { o…activated\n        }\n    }");
        stream = stream.switchMap(new LensSwitchMapper<>(this));
        Preconditions6.checkExpressionNotNull(stream, "whenActivatedDeactivated…bservable.empty()\n    }\n}");
        disposable = stream.subscribeTo(this.arBarUseCase.inputs());
        Preconditions6.checkExpressionNotNull(disposable, "cameraUseCase\n          …ribe(arBarUseCase.inputs)");

        disposables.add(disposable);
        stream = this.cameraUseCase.cameraUseCase.outputs().distinctUntilChangedBy(EventDiffCallback.INSTANCE);
        Preconditions6.checkExpressionNotNull(stream, "distinctUntilChanged { o…activated\n        }\n    }");
        stream = stream.switchMap(new ArBarVisibilityMapper<>(this));
        Preconditions6.checkExpressionNotNull(stream, "whenActivatedDeactivated…bservable.empty()\n    }\n}");
        disposable = stream.subscribe();
        Preconditions6.checkExpressionNotNull(disposable, "cameraUseCase\n          …             .subscribe()");
        disposables.add(disposable);
        stream = this.arBarUseCase.outputs();
        Preconditions6.checkNotNull(stream, "$this$whenDeactivatedActivated");
        Observable scanned = stream.map(ResultMapper8.INSTANCE).scan(IdleState20.INSTANCE, StateMerger.INSTANCE);
        Preconditions6.checkExpressionNotNull(scanned, "map { result ->\n        …\n            }\n        })");

        stream = scanned
                .filter(new InstanceFilter4<>(ActivatedState.class))
                .cast(ActivatedState.class);
        Preconditions6.checkValueNotNull(stream, "ofType(R::class.java)");

        stream = (new PairPredicate<>(stream, EnabledFilter2.INSTANCE)).map(ValueExtractor.INSTANCE);
        Preconditions6.checkExpressionNotNull(stream, "map { result ->\n        …       .map { it.result }");

        disposable = stream.subscribeAll(new ResultConsumer<>(this), Functions.ERROR_CONSUMER, Functions.EMPTY_TASK, Functions.NOOP_CONSUMER);
        Preconditions6.checkExpressionNotNull(disposable, "arBarUseCase.whenDeactiv…te)\n                    }");
        disposables.add(disposable);
        stream = this.arBarUseCase.outputs().filter(new InstanceFilter4<>(DeactivatedState.class)).cast(DeactivatedState.class);
        Preconditions6.checkValueNotNull(stream, "ofType(R::class.java)");
        disposable = stream.subscribeAll(
                new CameraEventConsumer<>(this),
                Functions.ERROR_CONSUMER,
                Functions.EMPTY_TASK,
                Functions.NOOP_CONSUMER);
        Preconditions6.checkExpressionNotNull(disposable, "arBarUseCase.outputs\n   …oy)\n                    }");
        disposables.add(disposable);
        return disposables;
    }

    public CarouselController(
            ArBarLensBuilder cameraUseCase,
            Observable inputs,
            ScreenStateStore arBarUseCase,
            UseCaseListener carouselListener,
            UseCaseListener snapListener,
            UseCaseListener stateListener,
            UseCaseListener focusListener,
            UseCaseListener sessionListener) {
        this.cameraUseCase = cameraUseCase;
        this.inputs = inputs;
        this.arBarUseCase = arBarUseCase;
        this.carouselListener = carouselListener;
        this.snapListener = snapListener;
        this.stateListener = stateListener;
        this.focusListener = focusListener;
        this.sessionListener = sessionListener;
    }
}
