/*
 * Predicate that passes only DefaultsHolder items that also implement UriProvider; a null input
 * fails the parameter check and any other type fails the cast.
 */
package app.lens;

public final class UriFilter<T> implements Predicate {
    public static final UriFilter INSTANCE = new UriFilter<>();

    @Override
    public boolean test(Object obj) {
        DefaultsHolder defaultsHolder = (DefaultsHolder) obj;
        Preconditions6.checkNotNullParameter(defaultsHolder, "it");
        return defaultsHolder instanceof UriProvider;
    }
}
