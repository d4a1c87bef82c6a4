package app.lens;

public final class LensUnlockCoordinator implements LensEffectStore {
    public final SessionProvider2 lensLocker;
    public final ConfigurationRepository configurationRepository;
    public final Clock2 clock;
    public final MulticastProcessor<LensBaseState> lensSubject;

    public final ValueConsumer2<LensBaseState> lensEvents;

    public final Observable<AbstractBase> lensStream;

    public LensUnlockCoordinator(SessionProvider2 lensLocker, ConfigurationRepository configurationRepository,
                                 Clock2 clock) {
        super();
        Preconditions6.checkParameterNotNull(lensLocker, "lensLocker");
        Preconditions6.checkParameterNotNull(configurationRepository, "configurationRepository");
        Preconditions6.checkParameterNotNull(clock, "clock");
        this.lensLocker = lensLocker;
        this.configurationRepository = configurationRepository;
        this.clock = clock;

        MulticastProcessor<LensBaseState> processor = MulticastProcessor.create();
        processor.start();

        this.lensSubject = processor;

        this.lensEvents = new LensEventConsumer(this);

        Observable stream = Observable.defer(new ActionsObservableFactory(this)).replay(1).refCount();

        this.lensStream = stream;
    }

    @Override
    public ValueConsumer2<LensBaseState> getLensEvents() {
        return this.lensEvents;
    }

    @Override
    public Observable<AbstractBase> getLensStream() {
        return this.lensStream;
    }
}
