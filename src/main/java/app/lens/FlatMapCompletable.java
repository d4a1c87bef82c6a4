/*
 * Completable built from an observable source and a mapper that turns each source item into a
 * completable.
 */
package app.lens;

public final class FlatMapCompletable<T> extends CompletableSource {
    public final Observable2<T> source;
    public final Function<? super T, ? extends CompletableProvider> mapper;

    public FlatMapCompletable(Observable2<T> source,
                              Function<? super T, ? extends CompletableProvider> mapper,
                              boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // A true result means the helper already handled the subscription, so the source is
        // subscribed to only when the helper returns false.
        if (!MaybeCompletableSupport.subscribeCompletable(source, mapper, observer)) {
            source.subscribe(new CompletableFlatMapObserver(observer, mapper, false));
        }
    }
}
