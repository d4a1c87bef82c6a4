package app.lens;

public final class NgsGatedSource<T, R> implements Function<Boolean, Observable2<ItemConsumer>> {

    public final Observable2<ItemConsumer> upstream;

    public NgsGatedSource(Observable2<ItemConsumer> upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Observable2<ItemConsumer> apply(Boolean ngsEnabled) {
        Preconditions6.checkNotNullParameter(ngsEnabled, "ngsEnabled");
        return !ngsEnabled ? this.upstream :
                this.upstream.doOnEach(new ConsumerForwarder2<Object>(
                        new Configuration3(com.belrorix.camerakit.h_2.E, com.belrorix.camerakit.h_2.D, com.belrorix.camerakit.h_2.A)), (ValueConsumer2<Object>)Functions.NOOP_CONSUMER, (Task)Functions.EMPTY_TASK, (Task)Functions.EMPTY_TASK);
    }
}
