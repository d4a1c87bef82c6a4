/*
 * Mapping function built on a MapperDelegate; apply checks its argument for null as an
 * AbstractHolder6 and casts the delegate to DefaultMapperDelegate.
 */
package app.lens;

public final class ThrowingMapper5<T, R> implements Function {
    public final MapperDelegate delegate;

    public ThrowingMapper5(MapperDelegate mapperDelegate) {
        this.delegate = mapperDelegate;
    }

    @Override
    public final Object apply(Object obj) {
        Preconditions6.checkNotNullParameter((AbstractHolder6) obj, "it");
        DefaultMapperDelegate source = (DefaultMapperDelegate) this.delegate;
        // Always fails with a NullPointerException.
        throw null;
    }
}
