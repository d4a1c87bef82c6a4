package app.lens;

import com.belrorix.camerakit.internal.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HttpCall implements Copyable2 {

    public final HttpClient client;

    public final RetryInterceptor retryAndFollowUpInterceptor;

    public final HttpRequest originalRequest;

    public final boolean forWebSocket;

    public boolean executed;

    public Wrapper eventListener;

    public HttpCall(HttpClient client, HttpRequest originalRequest, boolean forWebSocket) {
        this.client = client;
        this.originalRequest = originalRequest;
        this.forWebSocket = forWebSocket;
        this.retryAndFollowUpInterceptor = new RetryInterceptor(client, forWebSocket);
    }

    public Response3 execute() throws IOException {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already Executed");
            }
            executed = true;
        }
        Object callStackTrace = Platforms.current.stackTraceForCloseable("response.body().close()");
        retryAndFollowUpInterceptor.callStackTrace = callStackTrace;
        eventListener.getClass();
        try {
            CallDispatcher dispatcher = client.dispatcher;
            synchronized (dispatcher) {
                dispatcher.runningCalls.add(this);
            }
            Response3 result = getResponseWithInterceptorChain();
            if (result == null) {
                throw new IOException("Canceled");
            }
            return result;
        } catch (IOException e) {
            eventListener.getClass();
            throw e;
        } finally {
            client.dispatcher.finished(this);
        }
    }

    public Response3 getResponseWithInterceptorChain() {
        List<Mapper> interceptors = new ArrayList<>(client.interceptors);
        interceptors.add(retryAndFollowUpInterceptor);
        NoOpListener2 k = this.client.cookieJar;
        interceptors.add(new HeaderBridgeInterceptor(k));
        interceptors.add(new ResponseCacheInterceptor(null));
        interceptors.add(new ConnectionInterceptor(client));
        if (!forWebSocket) {
            interceptors.addAll(client.networkInterceptors);
        }
        interceptors.add(new ServerCallInterceptor(forWebSocket));
        HttpRequest originalRequest = this.originalRequest;
        Wrapper listener = this.eventListener;
        int x = client.connectTimeout;
        int y = client.readTimeout;
        int z = client.writeTimeout;
        final InterceptorChain realInterceptorChain = new InterceptorChain(interceptors, null, null, null, 0,
                originalRequest, this, listener, x, y,
                z);
        return realInterceptorChain.proceed(originalRequest);
    }

    public void cancel() {
        RetryInterceptor interceptor = this.retryAndFollowUpInterceptor;
        interceptor.canceled = true;
        ConnectionAllocation exchange = interceptor.allocation;
        if (exchange != null) {
            ConnectionAllocation exchange2 = exchange;
            HttpCodec codec;
            PooledConnection connection;
            synchronized (exchange2.lock) {
                exchange2.canceled = true;
                codec = exchange2.codec;
                connection = exchange2.connection;
            }
            if (codec != null) {
                codec.cancel();
            } else if (connection != null) {
                IoUtils.closeQuietly(connection.rawSocket);
            }
        }
    }

    @Override
    public Object clone() {
        HttpCall clone = new HttpCall(client, this.originalRequest, this.forWebSocket);
        clone.eventListener = ((OwnerRef) this.client.eventListenerFactory).owner;
        return clone;
    }
}
