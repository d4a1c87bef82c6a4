package app.lens;

public final class DefaultConfigBuilder4 extends AbstractMessageBuilder2<ConfigMessage, DefaultConfigBuilder4> {
    public DefaultConfigBuilder4() {
        super(ConfigMessage.t());
    }
}
