package app.lens;

public final class LensStudioEvent10Builder extends AbstractMessageBuilder2<LensStudioEvent10, LensStudioEvent10Builder> {

    public LensStudioEvent10Builder() {
        super(LensStudioEvent10.getDefaultInstance());
    }
}
