package app.lens;

public final class InstanceFilter3<T> implements tb6 {
    public static final InstanceFilter3 INSTANCE = new InstanceFilter3<>();

    @Override
    public final boolean b(Object obj) {
        AbstractBaseTwo item = (AbstractBaseTwo) obj;
        Preconditions6.i(item, "");
        return item instanceof MatchingItem;
    }
}
