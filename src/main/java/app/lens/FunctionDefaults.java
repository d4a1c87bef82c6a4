package app.lens;

import java.util.Objects;

public abstract class FunctionDefaults {
    public static final Mapper2<Object, Object> IDENTITY = new IdentityFunction();
    public static final Runnable EMPTY_RUNNABLE = new EmptyRunnable2();
    public static final Task EMPTY_TASK = new EmptyAction3();
    public static final ValueConsumer2<Object> NOOP_CONSUMER = new NoOpConsumer6();
    public static final ValueConsumer2<Throwable> ERROR_CONSUMER = new ErrorConsumer6();
    public static final Dispatchable EMPTY_LONG_CONSUMER = new NoOpListener3();
    public static final ValuePredicate<Object> ALWAYS_TRUE = new AlwaysTruePredicate4();

    public static <T1, T2, R> Mapper2<Object[], R> toFunction(BiFunction2<? super T1, ? super T2, ? extends R> f) {
        Objects.requireNonNull(f, "f is null");
        return new ArrayFunction2<>(f);
    }

    public static <T1, T2, T3, R> Mapper2<Object[], R> toFunction3(TriFunction<T1, T2, T3, R> f) {
        Objects.requireNonNull(f, "f is null");
        return new Function3Mapper<>(f);
    }
}
