package app.lens;

public final class SimpleMessageBuilder extends AbstractMessageBuilder2<LensStudioEvent15, SimpleMessageBuilder> {
    public SimpleMessageBuilder() {
        super(LensStudioEvent15.getDefaultInstance());
    }
}
