package app.lens;

public final class DefaultRequestSource extends AbstractMessageBuilder2<LensStudioEventResult, DefaultRequestSource> {
    public DefaultRequestSource() {
        super(LensStudioEventResult.getDefaultInstance());
    }
}
