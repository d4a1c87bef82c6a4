package app.lens;

public final class TimedObservable<T> extends SourceWrappingSingle<T, T> {
    public final long delay;

    public TimedObservable(FloatValue<T> source, long delay) {
        super(source);
        this.delay = delay;
    }

    @Override public void subscribeActual(ResultObserver<? super T> observer) {
        this.source.subscribe(new com.belrorix.camerakit.internal.ca8<>(observer, this.delay));
    }
}
