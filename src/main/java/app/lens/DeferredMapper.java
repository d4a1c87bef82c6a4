/*
 * Maps each non-null DefaultHolder to a deferred observable, so the AttachObservable over this
 * mapper is built only when someone subscribes.
 */
package app.lens;

public final class DeferredMapper<T, R> implements Function {
    public final DeferredSource source;

    @Override
    public Object apply(Object value) {
        DefaultHolder holder = (DefaultHolder)value;
        Preconditions6.checkNotNullParameter(holder, "it");

        return Observable.defer(new AttachObservable(this));
    }

    public DeferredMapper(DeferredSource source) {
        this.source =source ;
    }
}
