package app.lens;

public final class KitEventWrapperBuilder extends AbstractMessageBuilder2<KitEventWrapper, KitEventWrapperBuilder> {
    public KitEventWrapperBuilder() {
        super(KitEventWrapper.getDefaultInstance());
    }
}
