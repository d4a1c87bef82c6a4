package app.lens;

public final class DefaultExperimentBuilder extends AbstractMessageBuilder2<MerlinAuthEvent, DefaultExperimentBuilder> {
    public DefaultExperimentBuilder() {
        super(MerlinAuthEvent.getDefaultInstance());
    }
}
