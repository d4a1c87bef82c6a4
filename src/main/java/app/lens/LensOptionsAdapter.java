package app.lens;

public final class LensOptionsAdapter extends AbstractMessageBuilder2<LensStudioEvent9, LensOptionsAdapter> {
    public LensOptionsAdapter() {
        super(LensStudioEvent9.getDefaultInstance());
    }
}
