package app.lens;

public final class DefaultConfigBuilder extends AbstractMessageBuilder2<LoadingStatus, DefaultConfigBuilder> {
    public DefaultConfigBuilder() {
        super(LoadingStatus.getDefaultInstance());
    }
}
