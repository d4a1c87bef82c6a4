package app.lens;

public final class ConsumerForwarder3 implements LensListProvider, ValueConsumer2<LensCollectionStateV2> {
    public static final ConsumerForwarder3 INSTANCE = new ConsumerForwarder3();
    public final ValueConsumer2<LensCollectionStateV2> delegate;

    @Override // app.lens.ValueConsumer2
    public void accept(LensCollectionStateV2 pendingList) {
        delegate.accept(pendingList);
    }

    public ConsumerForwarder3() {
        LensListConsumers consumers = LensListConsumers.INSTANCE;
        this.delegate = ConsumerCombiner.INSTANCE;
    }
}
