package app.lens;

public final class ZeroPredicate<T> implements Predicate {
    public static final ZeroPredicate INSTANCE = new ZeroPredicate<>();

    @Override
    public boolean test(Object o) {
        Long it = (Long) o;
        Preconditions6.checkNotNull(it, "");
        return it.longValue() <= 0L;
    }
}
