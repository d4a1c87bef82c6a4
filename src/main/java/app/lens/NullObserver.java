/*
 * Observer whose four callbacks all do nothing, so every signal it receives is discarded.
 */
package app.lens;

public final class NullObserver implements Observer {
    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onNext(Object obj) {}

    @Override
    public void onError(Throwable exception) {}

    @Override
    public void onComplete() {}
}
