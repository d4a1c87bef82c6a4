package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

import rf.BooleanConsumer;

public final class BooleanForwarder<T> implements ValueConsumer2 {
    public final BooleanConsumer target;

    public BooleanForwarder(MetricsReporter metrics,
                            OriginType originType,
                            LensesComponent.c_2.a_2 config,
                            BooleanConsumer target,
                            LensesComponent.c_2 parentObserver) {
        this.target = target;
    }

    @Override
    public void accept(Object t) {
        target.accept((Boolean) t);
    }
}
