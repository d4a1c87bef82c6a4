package app.lens;

public final class CompletableOnError extends Completable {

    public final ExtensionMarker source;
    public final Predicate<? super Throwable> errorPredicate;


    public CompletableOnError(ExtensionMarker extensionMarker, Predicate<? super Throwable> predicate) {
        this.source = extensionMarker;
        this.errorPredicate = predicate;
    }

    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        ((Completable) source).subscribe(
            new ErrorForwardingObserver(this, completableObserver)
        );
    }
}
