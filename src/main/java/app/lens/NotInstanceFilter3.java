package app.lens;

public final class NotInstanceFilter3<T> implements Predicate {
    public static final NotInstanceFilter3 INSTANCE = new NotInstanceFilter3();

    @Override
    public boolean test(Object obj) {
        AbstractBaseComponent component = (AbstractBaseComponent) obj;
        Preconditions6.checkNotNullParameter(component, "");
        return !(component instanceof VisibleItemsChanged);
    }

    public NotInstanceFilter3() {
    }
}
