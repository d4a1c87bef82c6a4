package app.lens;

import com.belrorix.camerakit.internal.Handshake;
import com.belrorix.camerakit.internal.Headers2;
import com.belrorix.camerakit.internal.Protocol;

import java.io.Closeable;

public final class Response3 implements Closeable {
    public final CloseableSource body;
    public final Response3 cacheResponse;
    public final int code;
    public final Headers2 headers;
    public final Handshake handshake;
    public final String message;
    public final Response3 networkResponse;
    public final Response3 priorResponse;
    public final Protocol protocol;
    public final long receivedResponseAtMillis;
    public final HttpRequest request;
    public final long sentRequestAtMillis;

    public Response3(ResponseBuilder responseBuilder) {
        this.request = responseBuilder.request;
        this.protocol = responseBuilder.protocol;
        this.code = responseBuilder.code;
        this.message = responseBuilder.message;
        this.handshake = responseBuilder.handshake;
        this.headers = responseBuilder.headers.build();
        this.body = responseBuilder.body;
        this.networkResponse = responseBuilder.networkResponse;
        this.cacheResponse = responseBuilder.cacheResponse;
        this.priorResponse = responseBuilder.priorResponse;
        this.sentRequestAtMillis = responseBuilder.sentRequestAtMillis;
        this.receivedResponseAtMillis = responseBuilder.receivedResponseAtMillis;
    }

    public boolean isSuccessful() {
        int code = this.code;
        return code >= 200 && code < 300;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        CloseableSource closeableSource = this.body;
        if (closeableSource != null) {
            closeableSource.close();
            return;
        }
        throw new IllegalStateException("response is not eligible for a body and must not be closed");
    }

    @Override
    public String toString() {
        return "Response{protocol=" + this.protocol + ", code=" + this.code + ", message=" + this.message + ", url=" + this.request.url + '}';
    }
}
