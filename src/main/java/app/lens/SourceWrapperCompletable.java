package app.lens;

import com.belrorix.camerakit.internal.FlatMapSubscriber;

public final class SourceWrapperCompletable extends Completable {

    public final CompletableSource<? extends ConnectableAction> source;
    public final int prefetch;
    public final boolean delayError;

    public SourceWrapperCompletable(CompletableSource<? extends ConnectableAction> source, int prefetch, boolean delayError) {
        this.source = source;
        this.prefetch = prefetch;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(CompletableObserver cs) {
        FlatMapSubscriber parent = new FlatMapSubscriber(cs, prefetch, delayError);
        source.subscribe(parent);
    }
}
