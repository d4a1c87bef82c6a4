package app.lens;

import java.util.concurrent.Callable;

public final class LazyValueCallable<V> implements Callable {

    public final LazyValue lazyValue;

    @Override
    public Object call() {
        return (Subscribable) this.lazyValue.getValue();
    }

    public LazyValueCallable(LazyValue lazyValue) {
        this.lazyValue = lazyValue;
    }
}
