package app.lens;

import java.util.concurrent.ConcurrentHashMap;

public final class ThreadLocalValue<T> {
    public final ThreadLocalCache holder;
    public final ValueSupplier<T> initialValueSupplier;
    public final ConcurrentHashMap<Long, SingleInstanceHolder<T>> valuesByThread;

    public final <R> R withValue(ParamFunction<? super T, ? extends R> function) {
        Preconditions6.checkParameterIsNotNull(function, "function");
        SingleInstanceHolder instanceHolder = (SingleInstanceHolder) holder.get();
        Preconditions6.checkNotNull(instanceHolder);

        // Spin until this caller takes the instance out of the holder.
        while (true) {
            if (instanceHolder.reference.compareAndSet(instanceHolder.instance, null)) {
                Object instance = instanceHolder.instance;

                R result;
                try {
                    result = (function.invoke((T) instance));
                } finally {
                    instanceHolder.release(instance);
                }

                return result;
            }
        }
    }


    public ThreadLocalValue(ValueSupplier<? extends T> initialValueSupplier) {
        super();
        Preconditions6.checkParameterIsNotNull(initialValueSupplier, "initialValueSupplier");
        this.initialValueSupplier = (ValueSupplier<T>) initialValueSupplier;
        this.holder = new ThreadLocalCache(this);
        this.valuesByThread = new ConcurrentHashMap<>();
    }
}
