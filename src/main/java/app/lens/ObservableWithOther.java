package app.lens;

import com.belrorix.camerakit.internal.fj8;

public final class ObservableWithOther<T, U> extends BaseObservable<T, T> {
    public final ObservableSource2<? extends U> other;

    public ObservableWithOther(ObservableSource2<T> observableSource2, ObservableSource2<? extends U> observableSource22) {
        super(observableSource2);
        this.other = observableSource22;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer3) {
        fj8 withOtherObserver = new fj8<>(observer3);
        observer3.onSubscribe(withOtherObserver);
        this.other.subscribe(withOtherObserver.n);
        this.source.subscribe(withOtherObserver);
    }
}
