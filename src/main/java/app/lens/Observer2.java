package app.lens;

/**
 * Receives a {@link Disposable} on subscription, a value or an error.
 *
 * @param <T>
 *            the value type
 */
public interface Observer2<T> {

    void onSubscribe(Disposable d);

    /**
     * Value callback; one implementation here marks itself disposed on the first value.
     */
    void onNext2(T t);

    void onError(Throwable e);
}
