package app.lens;

public final class InstanceOfFilter4<T> implements Predicate {
    public static final InstanceOfFilter4 INSTANCE;

    static {
        InstanceOfFilter4 instanceOfFilter4 = new InstanceOfFilter4<>();
        INSTANCE = instanceOfFilter4;
    }

    @Override
    public boolean test(Object obj) {
        BaseComponent5 component = (BaseComponent5) obj;
        Preconditions6.checkNotNullParameter(component, "");
        return component instanceof BaseEvent;
    }
}
