package app.lens;

import com.belrorix.camerakit.internal.ho8;
import com.belrorix.camerakit.internal.sd8;
import com.belrorix.camerakit.internal.ud8;

public final class ObservableFlatMap<T, U> extends BaseObservable<T, U> {
    public final int bufferSize;
    public final xn5<? super T, ? extends ObservableSource2<? extends U>> mapper;
    public final ho8 delayMode;

    public ObservableFlatMap(ObservableSource2<T> observableSource2, xn5<? super T, ? extends ObservableSource2<? extends U>> function, int i, ho8 flushMode) {
        super(observableSource2);
        this.mapper = function;
        this.delayMode = flushMode;
        this.bufferSize = Math.max(8, i);
    }

    @Override
    public void subscribeActual(Observer3<? super U> observer3) {
        if (!ScalarFlatMapper.subscribeScalar(this.source, observer3, this.mapper)) {
            if (this.delayMode == ho8.IMMEDIATE) {
                gv6 serializedObserver = new gv6<>(observer3, false);
                this.source.subscribe(new ud8<>(serializedObserver, this.mapper, this.bufferSize));
                return;
            }
            this.source.subscribe(new sd8<>(observer3, this.mapper, this.bufferSize, this.delayMode == ho8.END));
        }
    }
}
