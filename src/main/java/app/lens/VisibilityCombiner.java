/*
 * Picks the identity rectangle mapper when the hide flag is true, and otherwise returns the
 * request unchanged. A null flag fails the check.
 */
package app.lens;

public final class VisibilityCombiner<T1, T2, R> implements BiFunction2<T1, T2, R> {
    @Override
    public final R apply(T1 first, T2 second) {
        BaseRequest3 request = (BaseRequest3) first;
        Boolean hide = (Boolean) second;
        Preconditions6.checkNotNullExpressionValue(hide, "hide");
        return hide.booleanValue() ? (R) IdentityRectangleMapper.INSTANCE : (R) request;
    }
}
