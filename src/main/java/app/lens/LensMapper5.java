/*
 * Stateless mapper that checks that a RequestConfig is non-null, validates it and wraps it in a
 * VisibleState.
 */
package app.lens;

public final class LensMapper5<T, R> implements Mapper2 {
    public static final LensMapper5 INSTANCE = new LensMapper5<>();

    public LensMapper5() {
    }

    @Override
    public Object apply(Object veil) {
        RequestConfig lens = (RequestConfig) veil;
        Preconditions6.checkParameterNotNull(lens, "lens");
        LensValidator.validate(lens);
        return new VisibleState(lens);
    }
}
