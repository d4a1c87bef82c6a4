package app.lens;

import com.belrorix.camerakit.internal.xw;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class ProtoRequestCallable<V> implements Callable {
    public final UriRequestHandler client;
    public final UriRequest2 request;

    @Override
    public Object call() throws xw {
        LocationInfo locationInfo = LocationInfo.parseFrom(request.data);
        Clock2 clock = client.decoder.component.appComponent.clock;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        clock.read(unit);
        FetchResponse fetchResponse = client.scheduler.execute(locationInfo);

        client.decoder.component.appComponent.clock.read(unit);
        LensId lensId = request.id;
        String url = request.uri;
        byte[] bytes = fetchResponse.toByteArray();
        Preconditions6.checkNotNullExpressionValue(bytes, "response.toByteArray()");
        UriResponse uriResponse = new UriResponse(lensId, url, "", bytes, "application/x-protobuf", null, 32, null);
        return uriResponse;
    }

    public ProtoRequestCallable(UriRequestHandler client, UriRequest2 request) {
        this.client = client;
        this.request = request;
    }
}
