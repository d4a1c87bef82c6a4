package app.lens;

public final class DefaultParamsBuilder extends AbstractMessageBuilder2<DefaultParams, DefaultParamsBuilder> {
    public DefaultParamsBuilder() {
        super(DefaultParams.getDefaultInstance());
    }
}
