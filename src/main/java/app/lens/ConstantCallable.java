package app.lens;

import java.util.concurrent.Callable;

public final class ConstantCallable<T, U> implements Callable<U>, Mapper2<T, U> {
    public final U value;

    @Override
    public final U call() {
        return this.value;
    }

    @Override
    public final U apply(T input) {
        return this.value;
    }

    public ConstantCallable(U value) {
        this.value = value;
    }
}
