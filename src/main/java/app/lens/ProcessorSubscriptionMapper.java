package app.lens;

public final class ProcessorSubscriptionMapper<T, R> implements Function {
    public final ProcessorHolder holder;

    public ProcessorSubscriptionMapper(ProcessorHolder handler) {
        this.holder = handler;
    }

    @Override
    public Object apply(Object obj) {
        LensProcessor processor = (LensProcessor) obj;
        Preconditions6.checkParameter(processor, "processor");
        ProcessorSource source = this.holder.source;
        EventConsumer2 consumer = new EventConsumer2<>(processor);
        Consumer2 onError = Functions.EMPTY_RUNNABLE_CONSUMER;
        Action2 onComplete;
        Action2 onDispose = onComplete = Functions.EMPTY_TASK;
        return new CallbackObservable<>(source, consumer, onError, onComplete, onDispose);
    }
}
