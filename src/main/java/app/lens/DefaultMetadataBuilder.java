package app.lens;

public final class DefaultMetadataBuilder extends AbstractMessageBuilder2<DataMessage, DefaultMetadataBuilder> {
    public DefaultMetadataBuilder() {
        super(DataMessage.getDefaultInstance());
    }
}
