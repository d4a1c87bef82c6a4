package app.lens;

import com.belrorix.camerakit.internal.x0_2;

public final class BooleanToLensMapper<T, R> implements Mapper2 {

    public final LensLibraryLoader source;

    public BooleanToLensMapper(LensLibraryLoader source) {
        this.source = source;
    }

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkNotNullParameter((Boolean) obj, "");
        Observable2 observable = Observable2.fromCallable(new x0_2<>(this));
        DefaultOperator operator = DefaultOperator.INSTANCE;
        return new OperatorObservable<>(observable, operator);
    }
}
