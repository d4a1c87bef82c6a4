package app.lens;

import com.belrorix.camerakit.internal.g18;

public final class OnErrorObservable<T> extends gm1<T> {

    public final ValueSource<T> source;
    public final ValueConsumer2<? super Throwable> errorHandler;

    public OnErrorObservable(ValueSource<T> valueSource, ValueConsumer2<? super Throwable> valueConsumer2) {
        this.source = valueSource;
        this.errorHandler = valueConsumer2;
    }

    @Override
    public void s(Observer2<? super T> observer2) {
        this.source.subscribe(new ErrorForwardingObserver(observer2));
    }

    public final class ErrorForwardingObserver implements Observer2<T> {
        public final Observer2<? super T> downstream;

        public ErrorForwardingObserver(Observer2<? super T> observer2) {
            this.downstream = observer2;
        }

        @Override
        public void onError(Throwable error) {
            Throwable forwarded;
            try {
                OnErrorObservable.this.errorHandler.accept(error);
                forwarded = error;
            } catch (Throwable handlerError) {
                ErrorUtils.checkFatal(handlerError);
                forwarded = new g18(error, handlerError);
            }
            this.downstream.onError(forwarded);
        }

        @Override
        public void onSubscribe(kn6 disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext2(T value) {
            this.downstream.onNext2(value);
        }
    }
}
