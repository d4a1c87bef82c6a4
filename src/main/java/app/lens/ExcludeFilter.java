package app.lens;

public final class ExcludeFilter<T> implements Predicate {

    @Override
    public boolean test(Object value) {
        ComponentBase5 component = (ComponentBase5) value;
        Preconditions6.checkNotNullParameter(component, "");
        return !(component instanceof EmptyResult2);
    }

    public static final ExcludeFilter INSTANCE = new ExcludeFilter<>();
}
