/*
 * Helper that calls the resolver's fetchAsync with a null argument and returns the observable it
 * gives back.
 */
package app.lens;

public abstract class ObservableExtensionsKt {

    public static final <R> Observable<R> bind(LensResolver<Object, R> resolver) {
        Preconditions6.checkNotNull(resolver, "$this$toSingle");
        return resolver.fetchAsync(null);
    }
}
