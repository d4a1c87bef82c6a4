/*
 * Combines a request with the latest showInfinitely flag. A LensWithAttribution is copied only
 * when its flag differs, and every other request passes through unchanged.
 */
package app.lens;

public final class ShowInfinitelyCombiner<T1, T2, R> implements BiFunction2<T1, T2, R> {

    public final R apply(T1 first, T2 second) {
        Boolean showInfinitely = (Boolean) second;
        BaseRequest3 request = (BaseRequest3) first;
        if (request instanceof LensWithAttribution) {
            LensWithAttribution attributed = (LensWithAttribution) request;
            // Comparing first avoids a copy when the flag already matches, so the same instance is
            // returned.
            if (!Preconditions6.f(attributed.showInfinitely, showInfinitely)) {
                Preconditions6.g(showInfinitely, "showInfinitely");
                request = LensWithAttribution.copy(attributed, null, null, null, null, showInfinitely, 15, null);
            }
        }

        return (R) request;
    }
}
