package app.lens;

/**
 * Passes every state except ignored activations.
 */
public final class NonMarkerFilter<T> implements Predicate {
    public static final NonMarkerFilter INSTANCE = new NonMarkerFilter<>();

    @Override
    public boolean test(Object o) {
        ViewStateBase it = (ViewStateBase) o;
        Preconditions6.checkNotNullParameter(it, "");
        return !(it instanceof IgnoredActivation);
    }
}
