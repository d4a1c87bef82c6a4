package app.lens;

public final class RequestWrapper extends AbstractMessageBuilder2<RequestMessage, RequestWrapper> {
    public RequestWrapper() {
        super(RequestMessage.getDefaultInstance());
    }
}
