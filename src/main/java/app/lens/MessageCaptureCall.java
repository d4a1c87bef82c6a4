/*
 * Wraps a client call to remember the last request message sent. It also puts a
 * CachingCallListener, built from this call and the request headers, around the caller's response
 * listener.
 */
package app.lens;

public final class MessageCaptureCall extends UnaryCallWrapper {
    public Object cachedState;
    public final CachingInterceptor context;
    public Object lastMessage;
    public final MethodDescriptor callOptions;

    public MessageCaptureCall(CachingInterceptor cachingInterceptor, MethodDescriptor methodDescriptor, RpcService rpcService, Deadline deadline, ClientCall clientCall) {
        super(clientCall);
        this.context = cachingInterceptor;
        this.callOptions = methodDescriptor;
    }

    @Override
    public void sendMessage(Object message) {
        Preconditions6.checkNotNullParameter(message, "message");
        // Stored before forwarding, so it is already set when the wrapped call proceeds.
        this.lastMessage = message;
        super.sendMessage(message);
    }

    @Override
    public void start(ResultCallback7 responseListener, Metadata2 headers) {
        Preconditions6.checkNotNullParameter(responseListener, "responseListener");
        Preconditions6.checkNotNullParameter(headers, "headers");
        // The original listener is passed twice to CachingCallListener, alongside this call and
        // the headers.
        super.start(new CachingCallListener(this, headers, responseListener, responseListener), headers);
    }
}
