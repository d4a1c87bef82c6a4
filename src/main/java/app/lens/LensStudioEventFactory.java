package app.lens;

public final class LensStudioEventFactory extends AbstractMessageBuilder2<LensStudioEventMessage2, LensStudioEventFactory> {
    public LensStudioEventFactory() {
        super(LensStudioEventMessage2.getDefaultInstance());
    }
}
