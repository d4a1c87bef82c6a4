package app.lens;

public final class IsStringValue<T> implements Predicate {

    public static final IsStringValue INSTANCE = new IsStringValue<>();

    @Override
    public boolean test(Object o) {
        ValueHolder c = (ValueHolder) o;
        NullChecks.checkNotNullParameter(c, "");
        return c.getValue() instanceof String;
    }
}
