package app.lens;

import com.belrorix.camerakit.internal.hx0;
import com.belrorix.camerakit.internal.ne4;

public final class UpcomingMessageComponent extends ObservableViewModel {
    public volatile Object messageProcessor = new LazyUninitialized();
    public volatile Object deferredCache = new LazyUninitialized();
    public volatile Object schedulersCache = new LazyUninitialized();
    public final Observable<UpcomingMessage> messageStream;
    public final LensCoreProvider lensCoreProvider;

    public QualifiedSchedulers getSchedulers() {
        Object schedulers = this.schedulersCache;
        if (schedulers instanceof LazyUninitialized) {
            synchronized (schedulers) {
                Object current = this.schedulersCache;
                if (current instanceof LazyUninitialized) {
                    CameraCallback schedulersProvider = ((CameraComponent) lensCoreProvider).getConfig();
                    hx0 attributedFeature = ((CameraComponent) lensCoreProvider).getExecutor();
                    Preconditions6.checkParameterNotNull(schedulersProvider, "schedulersProvider");
                    Preconditions6.checkParameterNotNull(attributedFeature, "attributedFeature");
                    TaggedFeature tagged = attributedFeature.a("UpcomingMessage");
                    current = ((ScheduledExecutor) schedulersProvider).scheduleAt(tagged);
                    this.schedulersCache = ScopedProvider.checkRecursiveResult(this.schedulersCache, current);
                }
                schedulers = current;
            }
        }
        return (QualifiedSchedulers) schedulers;
    }

    public final MessageProcessor getMessageProcessor() {
        Object processor = this.messageProcessor;
        if (processor instanceof LazyUninitialized) {
            synchronized (processor) {
                Object current = this.messageProcessor;
                if (current instanceof LazyUninitialized) {
                    Observable<LensCore> lensCore = ((CameraComponent)lensCoreProvider).lensCoreSignal();
                    LensesSource lensRepository = ((CameraComponent)lensCoreProvider).lensCoreDependency();
                    ConfigurationRepository configurationRepository = ((CameraComponent)lensCoreProvider).attachmentConfig();
                    Preconditions6.checkParameterNotNull(lensCore, "lensCore");
                    Preconditions6.checkParameterNotNull(lensRepository, "lensRepository");
                    Preconditions6.checkParameterNotNull(configurationRepository, "configurationRepository");
                    LensAvailability availability = new LensAvailability(lensCore, lensRepository,
                            ResolverFactory.createFrom(configurationRepository, (String)null, 1, (Object)null).forFeature(ne4.UPCOMING_MESSAGE_ENABLED));
                    this.messageProcessor = ScopedProvider.checkRecursiveResult(this.messageProcessor, availability);
                    current = availability;
                }
                processor = current;
            }
        }
        return (MessageProcessor) processor;
    }

    public UpcomingMessageComponent(LensCoreProvider lensCoreProvider, Observable<UpcomingMessage> messageStream) {
        super();
        this.messageStream = messageStream;
        this.lensCoreProvider = lensCoreProvider;
    }
}
