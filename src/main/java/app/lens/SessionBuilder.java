package app.lens;

public final class SessionBuilder extends MessageLiteBuilder<LogKitEventResult, SessionBuilder> {

    public SessionBuilder() {
        super(LogKitEventResult.getDefaultInstance());
    }
}
