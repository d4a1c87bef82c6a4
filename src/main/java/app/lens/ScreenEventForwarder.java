package app.lens;

public final class ScreenEventForwarder<T> implements ValueConsumer2 {
    public final ViewModelBinder2 owner;

    public ScreenEventForwarder(ViewModelBinder2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        BaseRequest3 screenEvent = (BaseRequest3) obj;
        if (screenEvent instanceof ScreenShownEvent) {
            this.owner.analyticsEventHandler.handle(new ButtonShown(((ScreenShownEvent) screenEvent).getPayload()));
        }
    }
}
