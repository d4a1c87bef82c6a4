package app.lens;

public final class LensStatusMapper<T, R> implements xn5 {
    public final LensRepository lensStore;
    public final ty6 stateSource;
    public final LensCore scheduler;

    @Override
    public Object a(Object o) {
        RequestConfig requestConfig = (RequestConfig) o;
        ol5.i(requestConfig, "lens");
        return this.stateSource.x0(new LensActionMapper<>(this, requestConfig));
    }

    public LensStatusMapper(LensRepository lensRepository, ty6 source, LensCore lensCore) {
        this.lensStore = lensRepository;
        this.stateSource = source;
        this.scheduler = lensCore;
    }
}
