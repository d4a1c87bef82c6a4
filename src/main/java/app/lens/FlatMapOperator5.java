package app.lens;

import com.belrorix.camerakit.internal.aa8;

public final class FlatMapOperator5<T, R> extends SourceWrappingSingle<T, R> {
    public final Function<? super T, ? extends Subscribable<? extends R>> mapper;
    public final boolean delayErrors;
    public final int maxConcurrency;

    public FlatMapOperator5(FloatValue<T>
                            source, Function<? super T, ? extends Subscribable<? extends R>> mapper, int maxConcurrency, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(ResultObserver<? super R> observer) {
        if (CallableFlatMapHelper.tryFlatMapCallable(source, observer, mapper)) {
            return;
        }
        source.subscribe(new aa8<>(observer, mapper, maxConcurrency, delayErrors));

    }
}
