/*
 * Predicate that negates its Boolean input, so only false passes; a null input fails the parameter
 * check.
 */
package app.lens;

public final class IsFalsePredicate<T> implements Predicate {
    @Override
    public final boolean test(final Object o) {
        Boolean value = (Boolean) o;
        NullChecks.checkParameter(value, "it");
        return !value;
    }

    public static final IsFalsePredicate INSTANCE;

    static {
        INSTANCE = new IsFalsePredicate();
    }
}
