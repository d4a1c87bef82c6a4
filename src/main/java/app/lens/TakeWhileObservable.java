package app.lens;

public final class TakeWhileObservable<T> extends w11<T, T> {

    public final tb6<? super T> predicate;

    public TakeWhileObservable(ObservableSource2<T> observableSource, tb6<? super T> predicate2) {
        super(observableSource);
        this.predicate = predicate2;
    }

    @Override
    public void W(Observer3<? super T> observer3) {
        a.a(new rq0<>(observer3, this.predicate));
    }
}
