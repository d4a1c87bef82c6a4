package app.lens;

public final class LensStudioEvent11Builder extends AbstractMessageBuilder2<LensStudioEvent11, LensStudioEvent11Builder> {
    public LensStudioEvent11Builder() {
        super(LensStudioEvent11.getDefaultInstance());
    }
}
