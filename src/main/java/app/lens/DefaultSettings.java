package app.lens;

public final class DefaultSettings extends ProtoMessageBuilder<MetadataMessage, DefaultSettings> {
    public DefaultSettings() {
        super(MetadataMessage.getDefaultInstance());
    }
}
