package app.lens;

import com.belrorix.camerakit.internal.LensFeature;

public final class LensLibraryLoader implements ArtifactHandler {
    public final AnalyticsEventHandler analyticsEventHandler;
    public final ComponentMarker hexagonLibraries;
    public final Tag hexagonSkelConsumer;
    public final Storage configurationRepository;
    public final ThreadedDispatchers qualifiedSchedulers;

    @Override
    public Completable prepare() {
        Completable completable;
        if (((SkeletonLibraryStatusProvider) this.hexagonSkelConsumer).getApplyStatus().isPresent()) {
            completable = EmptyCompletable.INSTANCE;
            Preconditions6.checkValueNotNull(completable, "Completable.complete()");
        } else {
            Observable2 flags = ResolverFactory.createFrom(this.configurationRepository, null, 1, null).observe(LensFeature.HEXAGON_NN_SKEL_ENABLED).take(1L);
            EnabledFilter filter = EnabledFilter.INSTANCE;
            Observable2 installs = new FilteredObservable<>(flags, filter).switchMap(new BooleanToLensMapper<>(this)).mapError(new InstallErrorMapper<>(this)).onErrorResumeNext(ErrorToEmptyMapper.INSTANCE);
            ErrorHandler errorHandler = new ErrorHandler<>(this);
            ValueConsumer2<Object> onNext = Callbacks.NOOP_CONSUMER;
            EmptyTask onComplete = Callbacks.EMPTY_TASK;
            Observable2 observed = installs.doOnEach(errorHandler, onNext, onComplete, onComplete);
            completable = new ElementsIgnoringCompletable<>(observed).subscribeOn(this.qualifiedSchedulers.io());
            Preconditions6.checkValueNotNull(completable, "configurationRepository.\u2026qualifiedSchedulers.io())");
        }
        return completable;
    }

    public LensLibraryLoader(ComponentMarker hexagonLibraries, ThreadedDispatchers qualifiedSchedulers, Storage configurationRepository, Tag hexagonSkelConsumer, AnalyticsEventHandler analyticsEventHandler) {
        Preconditions6.checkParameterNotNull(hexagonLibraries, "hexagonLibraries");
        Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        Preconditions6.checkParameterNotNull(configurationRepository, "configurationRepository");
        Preconditions6.checkParameterNotNull(hexagonSkelConsumer, "hexagonSkelConsumer");
        Preconditions6.checkParameterNotNull(analyticsEventHandler, "analyticsEventHandler");
        this.hexagonLibraries = hexagonLibraries;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.configurationRepository = configurationRepository;
        this.hexagonSkelConsumer = hexagonSkelConsumer;
        this.analyticsEventHandler = analyticsEventHandler;
        PublishSubject3 subject = PublishSubject3.create();
        if (((SkeletonLibraryStatusProvider) hexagonSkelConsumer).getApplyStatus().isPresent()) {
            OriginType origin = HexagonHolder.getDefaultOrigin();
            Object applied = ((SkeletonLibraryStatusProvider) hexagonSkelConsumer).getApplyStatus().get();
            Preconditions6.checkValueNotNull(applied, "hexagonSkelConsumer.applyStatus.get()");
            subject.onNext(new AcceleratedLibrary(origin, ((Boolean) applied).booleanValue()));
        }
        Preconditions6.checkValueNotNull(subject, "ReplaySubject.create<HwA\u2026       ))\n        }\n    }");
    }
}
