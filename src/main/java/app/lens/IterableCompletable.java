package app.lens;

import com.belrorix.camerakit.internal.EmptyDisposable;
import com.belrorix.camerakit.internal.CompletableConcatDrainer;

import java.util.Iterator;

public final class IterableCompletable extends Completable {

    public final Iterable<? extends ConnectableAction> sources;

    @Override
    public void subscribeActual(CompletableObserver cs) {
        Iterator<? extends Object> iterator;
        try {
            iterator = Preconditions.checkNotNull(sources.iterator(), "The iterator returned is null");
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            cs.onSubscribe(EmptyDisposable.INSTANCE);
            cs.onError(e);
            return;
        }
        CompletableConcatDrainer parent = new CompletableConcatDrainer(cs, ((Iterator) iterator));
        cs.onSubscribe(parent.sequentialDisposable);
        parent.drain();
    }

    public IterableCompletable(Iterable<? extends ConnectableAction> sources) {
        this.sources = sources;
    }
}
