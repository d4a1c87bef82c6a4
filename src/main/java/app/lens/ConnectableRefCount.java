package app.lens;

import java.util.concurrent.atomic.AtomicReference;

public final class ConnectableRefCount<T> extends LensObservable<T> implements TypedKey<T> {

    public final ObservableSource2<T> source;

    public final ObservableSource2<T> connector;

    public final AtomicReference<PublishSubject2<T>> connection;

    public ConnectableRefCount(ObservableSource2<T> source, ObservableSource2<T> connector, AtomicReference<PublishSubject2<T>> connection) {
        this.source = source;
        this.connector = connector;
        this.connection = connection;
    }

    @Override
    public void subscribeActual(ValueConsumer2<? super Disposable> observer) {
        PublishSubject2<T> subject;
        // we loop only if the first attempt to change the reference from null or disposed fails
        while (true) {
            subject = connection.get();
            if (subject == null || subject.isDisposed()) {
                final PublishSubject2<T> nextSubject = new PublishSubject2<>(connection);
                if (!connection.compareAndSet(subject, nextSubject)) { // if CAS failed, try again...
                    continue;
                }
                subject = nextSubject; // ...on success subject is same as next
            }
            break;
        }

        final boolean doConnect = !subject.done.get() && subject.done.compareAndSet(false, true);

        try {
            observer.accept(subject);
        } catch (Throwable error) {
            FatalErrors.throwIfFatal(error);
            throw ErrorWrapping.wrapOrThrow(error);
        }

        if (doConnect) {
            connector.subscribe(subject);
        }
    }

    @Override
    public void subscribe(Observer3<? super T> observer) {
        source.subscribe(observer);
    }
}
