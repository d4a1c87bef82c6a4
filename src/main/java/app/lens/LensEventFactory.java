package app.lens;

public final class LensEventFactory extends AbstractMessageBuilder2<CategoryValueMessage, LensEventFactory> {
    public LensEventFactory() {
        super(CategoryValueMessage.getDefaultInstance());
    }
}
