package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class MappedSource<T, R> implements Function {
    public final PrehookSingleFactory factory;
    public final Object value;

    @Override
    public Object apply(Object input) {
        LensResolver resolver = this.factory.hook;

        Object obj = this.value;

        return resolver.fetchAsync(new Pair2<>(obj, input));
    }

    public MappedSource(PrehookSingleFactory factory, Object obj) {
        this.factory = factory;
        this.value = obj;
    }
}
