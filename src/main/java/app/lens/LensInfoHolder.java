package app.lens;

public final class LensInfoHolder extends AbstractMessageBuilder2<HoldoutEventMessage, LensInfoHolder> {
    public LensInfoHolder() {
        super(HoldoutEventMessage.getDefaultInstance());
    }
}
