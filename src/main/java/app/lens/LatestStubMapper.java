/*
 * Maps a channel stub to a Flowable fed by LensListSource2, which receives this mapper and the
 * stub.
 */
package app.lens;

import com.belrorix.camerakit.internal.OverflowStrategy;

public final class LatestStubMapper<T, R> implements ValueMapper {

    public final GrpcLensRepository source;

    @Override
    public Object apply(Object channel) {
        ChannelStub stub = (ChannelStub) channel;
        Preconditions6.checkNotNullParameter(stub, "stub");
        // With LATEST, a lagging downstream gets only the newest item; older undelivered items are
        // dropped.
        return FlowableFactory.create(new LensListSource2<>(this, stub), OverflowStrategy.LATEST);
    }

    public LatestStubMapper(GrpcLensRepository item) {
        this.source = item;
    }
}
