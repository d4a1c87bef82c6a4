package app.lens;

public final class LensStudioEventEnvelope2Builder extends AbstractMessageBuilder2<LensStudioEventEnvelope2, LensStudioEventEnvelope2Builder> {
    public LensStudioEventEnvelope2Builder() {
        super(LensStudioEventEnvelope2.getDefaultInstance());
    }
}
