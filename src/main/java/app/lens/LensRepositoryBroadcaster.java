package app.lens;

import com.belrorix.camerakit.internal.FlowableFromSource;
import com.belrorix.camerakit.internal.ProcessorForwarder;

public final class LensRepositoryBroadcaster implements Transformer {
    public LensRepositoryBroadcaster(LensRepository lensRepository, Clock2 clock2) {
        Preconditions6.checkNotNull(lensRepository, "repository");
        Preconditions6.checkNotNull(clock2, "clock");
        this.repository = lensRepository;
        this.clock = clock2;
        MulticastProcessor<BaseSession> create = MulticastProcessor.create();
        create.start();
        Preconditions6.checkNotNullValue(create, "MulticastProcessor.creat\u2026y {\n        start()\n    }");
        this.stateProcessor = create;
        this.stateLazy = LazyFactory.createLazyDefault(new FlowableFromSource(this));
    }

    @Override
    public ValueConsumer2<BaseSession> stateStream() {
        ProcessorForwarder forwarder = new ProcessorForwarder(this.stateProcessor);
        return new FunctionConsumer3(forwarder);
    }

    @Override
    public Observable2<LensState> streamState() {
        return (Observable2) this.stateLazy.getValue();
    }

    public final LensRepository repository;
    public final Clock2 clock;
    public final MulticastProcessor<BaseSession> stateProcessor;
    public final ValueHolder stateLazy;
}
