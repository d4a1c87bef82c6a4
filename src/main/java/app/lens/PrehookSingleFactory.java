package app.lens;

import com.belrorix.camerakit.internal.mm4;
import com.belrorix.camerakit.internal.wq8;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class PrehookSingleFactory implements LensResolver {

    public final LensResolver upstream;
    public final mm4 prehook;

    @Override
    public Object get(Object input) {
        return getBlocking(input);
    }

    @Override
    public Object getBlocking(Object input) {
        List list = (List) input;
        Objects.toString(list);
        FetchCallable fetchCallable = new FetchCallable<>(list, this);
        CallableSource single = new CallableSource<>(fetchCallable);
        LensDisposableMapper mapper = new LensDisposableMapper<>(list, this);
        Observable mapped = new MappingObservable2<>(single, mapper);
        Preconditions6.requireNonNull(mapped, "Single.fromCallable {\n  \u2026      }\n                }");
        Object output = mapped.blockingGet();
        return this.upstream.getBlocking(new wq8<>(input, output));
    }

    @Override
    public Observable2<Statistic> observeStatistics(long interval, TimeUnit timeUnit) {
        Preconditions6.checkNotNull(timeUnit, "timeUnit");
        return this.upstream.observeStatistics(interval, timeUnit);
    }

    @Override
    public Observable2 observe(Object input) {
        Observable2 observable = fetchAsync(input).toObservable();
        Preconditions6.requireNonNull(observable, "toSingle(input).toObservable()");
        return observable;
    }

    @Override
    public Observable fetchAsync(Object input) {
        List list = (List) input;
        Objects.toString(list);
        CollectIdsCallable collectIdsCallable = new CollectIdsCallable<>(list, this);
        CallableSource source = new CallableSource<>(collectIdsCallable);
        DisposableMapper mapper = new DisposableMapper<>(list, this);
        MappingObservable2 single = new MappingObservable2<>(source, mapper);
        Preconditions6.requireNonNull(single, "Single.fromCallable {\n  \u2026      }\n                }");
        MappedSource pairMapper = new MappedSource<>(this, input);
        MappingObservable2 prehooked = new MappingObservable2<>(single, pairMapper);
        Preconditions6.requireNonNull(prehooked, "prehookFactory(input)\n  \u2026n.toSingle(input to it) }");
        return prehooked;
    }

    public PrehookSingleFactory(LensResolver upstream, mm4 prehook) {
        this.upstream = upstream;
        this.prehook = prehook;
    }
}
