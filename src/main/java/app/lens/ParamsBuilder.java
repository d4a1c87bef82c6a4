package app.lens;

public final class ParamsBuilder extends AbstractMessageBuilder2<
        ExperimentConfig, ParamsBuilder> {

    public ParamsBuilder() {
        super(ExperimentConfig.getDefaultInstance());
    }
}
