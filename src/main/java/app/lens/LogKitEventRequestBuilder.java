package app.lens;

public final class LogKitEventRequestBuilder extends AbstractMessageBuilder2<LogKitEventRequest, LogKitEventRequestBuilder> {

    public LogKitEventRequestBuilder() {
        super(LogKitEventRequest.getDefaultInstance());
    }
}
