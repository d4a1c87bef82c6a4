package app.lens;

public final class SecondMessageBuilder extends AbstractMessageBuilder2<SecondEventMessage, SecondMessageBuilder> {
    public SecondMessageBuilder() {
        super(SecondEventMessage.getDefaultInstance());
    }
}
