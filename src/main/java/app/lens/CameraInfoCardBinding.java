package app.lens;

/**
 * A binding that mediates between the camera use case and the [InfoCardButtonUseCase].
 */
public final class CameraInfoCardBinding implements ObservableSourceProvider
{
    public final InfoCardButtonProvider cameraUseCase;

    public final Observable activationSource;

    public final InfoCardButtonUseCase infoCardButtonUseCase;


    @Override
    public Disposable subscribe()
    {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        Observable distinctOutputs = this.cameraUseCase.cameraUseCase.outputs().distinctUntilChanged(DiffCallback.INSTANCE);
        Preconditions6.checkNotNull(distinctOutputs, "distinctUntilChanged { o\u2026activated\n        }\n    }");
        Observable switchedOutputs = distinctOutputs.switchMap(new InfoCardMapper<>(this));
        Preconditions6.checkNotNull(switchedOutputs, "whenActivatedDeactivated\u2026bservable.empty()\n    }\n}");
        Disposable activationDisposable = switchedOutputs.subscribe();
        Preconditions6.checkNotNull(activationDisposable, "cameraUseCase\n          \u2026             .subscribe()");
        Preconditions6.checkArgumentNotNull(compositeDisposable, "$receiver");
        Preconditions6.checkArgumentNotNull(activationDisposable, "disposable");
        compositeDisposable.add(activationDisposable);
        InfoCardButtonUseCase useCase = this.infoCardButtonUseCase;
        Preconditions6.checkParameterNotNull(useCase, "$this$whenInfoCardOpened");
        Observable attribution = ((AttributionStore) useCase).attribution();
        PredicateHolder predicate = PredicateHolder.INSTANCE;
        Observable infoCardOpened = (new TakeWhileObservable<>(attribution, predicate)).map(new ClassCaster(InfoCardOpened.class));
        Preconditions6.checkNotNull(infoCardOpened, "this.filter { it is R }.cast(R::class.java)");
        LensIdConsumer lensIdConsumer = new LensIdConsumer<>(this);
        Consumer<Throwable> onError = Functions.ERROR_CONSUMER;
        Action onComplete = Functions.EMPTY_TASK;
        Consumer<Object> onSubscribe = Functions.NOOP_CONSUMER;
        Disposable infoCardDisposable = infoCardOpened.subscribe(lensIdConsumer, onError, onComplete, onSubscribe);
        Preconditions6.checkNotNull(infoCardDisposable, "infoCardButtonUseCase.wh\u2026     ))\n                }");
        Preconditions6.checkArgumentNotNull(infoCardDisposable, "$receiver");
        Preconditions6.checkArgumentNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(infoCardDisposable);
        Disposable lensDisposable = this.cameraUseCase.cameraUseCase.outputs().map(LensMapper.INSTANCE).subscribe(((AttributionStore) this.infoCardButtonUseCase).actions(), onError, onComplete, onSubscribe);
        Preconditions6.checkNotNull(lensDisposable, "cameraUseCase.outputs.ma\u2026CardButtonUseCase.inputs)");
        Preconditions6.checkArgumentNotNull(compositeDisposable, "$receiver");
        Preconditions6.checkArgumentNotNull(lensDisposable, "disposable");
        compositeDisposable.add(lensDisposable);
        return (Disposable) compositeDisposable;
    }

    @Override
    public Observable<Object> getObservable()
    {
        return ObservableFactory.fromSource(this);
    }

    public CameraInfoCardBinding(InfoCardButtonProvider cameraUseCase, Observable activationSource, InfoCardButtonUseCase infoCardButtonUseCase)
    {
        this.cameraUseCase = cameraUseCase;
        this.activationSource = activationSource;
        this.infoCardButtonUseCase = infoCardButtonUseCase;
    }
}
