package app.lens;

public final class DefaultRequest extends AbstractMessageBuilder2<Request, DefaultRequest> {
    
    public DefaultRequest() {
        super(Request.getDefaultInstance());
    }
}
