package app.lens;

public final class DefaultLensSelection extends AbstractMessageBuilder2<LensSelectionMessage, DefaultLensSelection> {
    public DefaultLensSelection() {
        super(LensSelectionMessage.getDefaultInstance());
    }
}
