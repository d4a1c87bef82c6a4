package app.lens;

public final class SupportedCommandFilter<T> implements Predicate {
    public static final SupportedCommandFilter INSTANCE = new SupportedCommandFilter<>();

    @Override
    public boolean test(Object obj) {
        CommandEvent event = (CommandEvent) obj;
        Preconditions6.checkParameter(event, "");
        return event instanceof SupportedEvent || event instanceof PreviewConfig || Preconditions6.equal(event, ActionHandler.INSTANCE);
    }
}
