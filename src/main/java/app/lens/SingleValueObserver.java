package app.lens;

public final class SingleValueObserver<T> extends CountDownLatchObserver<T> {

    @Override
    public void onNext(T t) {
        if (this.value == null) {
            this.value = t;
            upstream.dispose();
            countDown();
        }
    }

    @Override
    public void onError(Throwable th) {
        if (this.value == null) {
            this.error = th;
        }
        countDown();
    }
}
