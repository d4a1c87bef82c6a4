package app.lens;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class WeakObservableProvider<V> implements Callable {
    public final WeakReference reference;

    public WeakObservableProvider(WeakReference weakReference) {
        this.reference = weakReference;
    }

    @Override
    public Object call() {
        Observable2 empty = EmptyObservable3.EMPTY;
        ValueProvider4 provider = (ValueProvider4) this.reference.get();
        if (provider == null) {
            return empty;
        }
        Observable2 observable = (Observable2) provider.get();
        if (observable == null) {
            return empty;
        }
        return observable;
    }
}
