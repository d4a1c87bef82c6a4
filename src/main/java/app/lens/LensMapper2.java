/*
 * Maps a RequestConfig to an observable. A LensId origin is resolved at once with the source key
 * and the flag true, and the result is emitted once; any other origin gives the empty observable.
 */
package app.lens;

public final class LensMapper2<T, R> implements Mapper2 {

    public final LensResolver resolver;

    public LensMapper2(LensResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object apply(Object o) {
        RequestConfig lens = (RequestConfig) o;
        Preconditions6.checkParameterNotNull(lens, "lens");
        OriginType origin = lens.source.origin();
        if (!(origin instanceof LensId)) {
            return EmptyObservable3.EMPTY;
        }
        Observable2 just = Observable2.just(this.resolver.resolve(lens.source.key(), (LensId) origin, true));
        return just;
    }
}
