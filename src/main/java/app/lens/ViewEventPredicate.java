package app.lens;

public final class ViewEventPredicate<T> implements tb6 {
    public static final ViewEventPredicate INSTANCE = new ViewEventPredicate<>();

    @Override
    public boolean b(Object o) {
        ViewEvent t = (ViewEvent) o;
        ol5.i(t, "");
        return (t instanceof FilterOnState) || (t instanceof TurnedOffState);
    }
}
