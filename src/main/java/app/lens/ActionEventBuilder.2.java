package app.lens;

public final class ActionEventBuilder extends AbstractMessageBuilder2<LensStudioEvent14, ActionEventBuilder> {
    public ActionEventBuilder() {
        super(LensStudioEvent14.getDefaultInstance());
    }
}
