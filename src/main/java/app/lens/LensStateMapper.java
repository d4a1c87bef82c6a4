package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

public final class LensStateMapper<T, R> implements Mapper2 {
    public static final LensStateMapper INSTANCE;

    @Override
    public Object apply(Object o) {
        RequestConfig requestConfig = (RequestConfig) o;
        Preconditions6.checkNotNullParameter(requestConfig, "lens");
        return Observable2.just(new LensesComponent.Processor.c_2.b_2(LensConverter.convert(requestConfig)));
    }

    static {
        INSTANCE = new LensStateMapper();
    }
}
