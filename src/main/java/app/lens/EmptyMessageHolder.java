package app.lens;

public final class EmptyMessageHolder extends AbstractMessageBuilder2<EmptyMessage, EmptyMessageHolder> {
    public EmptyMessageHolder() {
        super(EmptyMessage.getDefaultInstance());
    }
}
