/*
 * Observable that completes at once, with no items, on every subscription; its call method returns
 * null.
 */
package app.lens;

import com.belrorix.camerakit.internal.EmptyDisposable;

public final class EmptyObservable2 extends SourceObservable5<Object> implements ResultCallable2<Object> {
    public static final EmptyObservable2 INSTANCE = new EmptyObservable2();

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        // onSubscribe is sent before onComplete because observers expect to receive a disposable
        // first.
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }

    @Override
    public Object call() {
        return null;
    }
}
