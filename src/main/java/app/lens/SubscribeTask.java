/*
 * When run, subscribes the held observer to the source, cast to SourceObservable5, so subscription
 * happens on whichever thread runs this task.
 */
package app.lens;

public final class SubscribeTask<T> implements Runnable {
    public final Observer<? super T> subscriber;
    public final TypedMarker<T> source;

    public SubscribeTask(Observer<? super T> subscriber, TypedMarker<T> source) {
        this.subscriber = subscriber;
        this.source = source;
    }

    @Override
    public void run() {
        ((SourceObservable5)source).subscribe(subscriber);
    }
}
