package app.lens;

public final class LensEventTypeResolver implements ItemFilter {

    @Override
    public int getEventType(Object message) {
        ((AbstractLensMessage) message).getClass();
        return 5;
    }

    @Override
    public boolean supports(Object message) {
        ((AbstractLensMessage) message).getClass();
        return true;
    }
}
