package app.lens;

import java.util.concurrent.Callable;

public final class LocationMarkerMetadataCall<V> implements Callable {

    public final LandmarkersUriDataHandler handler;

    public LocationMarkerMetadataCall(LandmarkersUriDataHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object call() {
        RpcChannel channel = this.handler.channel;
        return (LocationMarkerMetadataClient) StubFactory.newBlockingStub(
                new ComponentFactoryImpl(),
                channel);
    }

}
