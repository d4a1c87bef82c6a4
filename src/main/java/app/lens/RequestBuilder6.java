package app.lens;

public final class RequestBuilder6
extends AbstractMessageBuilder2<MerlinAuthEvent2, RequestBuilder6> {
    public RequestBuilder6() {
        super(MerlinAuthEvent2.getDefaultInstance());
    }
}
