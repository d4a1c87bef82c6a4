package app.lens;

public final class IsZeroInt<T> implements Predicate {

    public static final IsZeroInt INSTANCE = new IsZeroInt<>();

    @Override
    public boolean test(Object o) {
        Integer c = (Integer) o;
        NullChecks.checkNotNullParameter(c, "");
        return c.intValue() == 0;
    }
}
