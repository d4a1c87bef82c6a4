package app.lens;

import com.belrorix.camerakit.internal.ElementAtSubscriber;

public final class DefaultIfEmptyOperator<T> extends SourceWrappingSingle<T, T> {

    public final long timeout;

    public final T defaultValue;

    public final boolean emitLast;

    public DefaultIfEmptyOperator(FloatValue<T> source, long timeout,
                                  T defaultValue, boolean emitLast) {
        super(source);
        this.timeout = timeout;
        this.defaultValue = defaultValue;
        this.emitLast = emitLast;
    }

    @Override
    public void subscribeActual(final ResultObserver<? super T> t) {
        source.subscribe(new ElementAtSubscriber<>(t, timeout, defaultValue, emitLast));
    }
}
