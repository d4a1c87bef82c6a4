package app.lens;

public final class PayloadMapper2<T, R> implements Mapper2 {
    public final RequestConfig requestConfig;

    public PayloadMapper2(RequestConfig requestConfig2) {
        this.requestConfig = requestConfig2;
    }

    @Override
    public Object apply(Object o) {
        Preconditions6.checkNotNull((BaseConfigHolder) o, "");
        return new OnSelectedLensContentLoaded(this.requestConfig.source.payload);
    }
}
