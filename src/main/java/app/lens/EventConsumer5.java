/*
 * A consumer that casts each received object to UriRequest2 and hands it to the request handler's
 * processor. Objects of other types fail the cast.
 */
package app.lens;

import com.belrorix.camerakit.internal.RequestHandler;

public final class EventConsumer5<T> implements ValueConsumer2 {

    public final RequestHandler requestHandler;

    @Override
    public void accept(Object obj) {
        UriRequest2 request = (UriRequest2) obj;
        this.requestHandler.requestProcessor.process(request);
    }

    public EventConsumer5(RequestHandler requestHandler) {
        this.requestHandler = requestHandler;
    }
}
