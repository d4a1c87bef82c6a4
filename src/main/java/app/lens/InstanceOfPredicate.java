/*
 * Shared stateless predicate that is true only for AbstractAssetHolder instances and throws on a
 * null argument.
 */
package app.lens;

public final class InstanceOfPredicate<T> implements Predicate<Object> {
    public static final InstanceOfPredicate INSTANCE = new InstanceOfPredicate<>();

    @Override
    public final boolean test(Object obj) {
        Preconditions.checkNotNullParameter(obj, "it");
        return obj instanceof AbstractAssetHolder;
    }
}
