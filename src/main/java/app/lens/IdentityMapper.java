package app.lens;

/**
 * Returns its Observable2 input unchanged after a null check; any other input type throws
 * ClassCastException.
 */
public final class IdentityMapper<T, R> implements Function {
    public static final IdentityMapper INSTANCE = new IdentityMapper<>();

    @Override
    public Object apply(Object v) {
        Observable2 it = (Observable2) v;
        Preconditions6.checkNotNullParameter(it, "it");
        return it;
    }
}
