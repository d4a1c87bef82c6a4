package app.lens;

import com.belrorix.camerakit.internal.jx0;
import com.belrorix.camerakit.internal.ok0;

public final class LensFetcher<T, R> implements Mapper2 {

    public final ok0 lensSource;
    public final boolean forced;

    public LensFetcher(ok0 lensSource, String id, boolean forced) {
        this.lensSource = lensSource;
        this.forced = forced;
    }

    @Override
    public Object apply(Object i) {
        Preconditions6.checkNotNullParameter((Boolean) i, "");
        Observable2 values = ValueStreams.stream(((ValueSource) this.lensSource.n.u()).value(), 0L, null, 3, null);
        jx0 tag = jx0.LOOKSERY;
        Observable2 primary = this.lensSource.o;
        DefaultMapper mapper = DefaultMapper.INSTANCE;
        MappedObservable mappedPrimary = new MappedObservable<>(primary, mapper);
        Observable2 secondary = this.lensSource.m;
        FetchStateMapper stateMapper = new FetchStateMapper<>(this);
        Observable2 combined = values.concatWith(Observable2.merge(mappedPrimary, new MappedObservable<>(secondary, stateMapper)));
        SourceAdapter adapter = new SourceAdapter<>(combined);
        FetchContinuation continuation = new FetchContinuation<>(this);
        return new ContinuedSource<>(adapter, continuation);
    }
}
