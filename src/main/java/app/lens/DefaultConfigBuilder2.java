package app.lens;

public final class DefaultConfigBuilder2 extends AbstractMessageBuilder2<LensDetails, DefaultConfigBuilder2> {
    public DefaultConfigBuilder2() {
        super(LensDetails.getDefaultInstance());
    }
}
