package app.lens;

public final class LensStudioEvent13Builder extends AbstractMessageBuilder2<LensStudioEvent13, LensStudioEvent13Builder> {
    public LensStudioEvent13Builder() {
        super(LensStudioEvent13.getDefaultInstance());
    }
}
