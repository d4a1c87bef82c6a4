package app.lens;

public final class LensStudioEvent4Builder extends MessageBuilder<LensStudioEvent4, LensStudioEvent4Builder> {
    public LensStudioEvent4Builder() {
        super(LensStudioEvent4.getDefaultInstance());
    }
}
