package app.lens;

import com.belrorix.camerakit.internal.EmptySubscription;

import java.util.concurrent.Callable;

public final class FlowableErrorCallable<T> extends FloatValue<T> {

    public final Callable<? extends Throwable> throwableCallable;

    public FlowableErrorCallable(Callable<? extends Throwable> throwableCallable) {
        this.throwableCallable = throwableCallable;
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> subscriber) {
        Throwable throwable;
        try {
            throwable = Preconditions.checkNotNull(
                    throwableCallable.call(),
                    "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources."
            );
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            throwable = e;
        }
        subscriber.onSubscribe(EmptySubscription.INSTANCE);
        subscriber.onError(throwable);
    }
}
