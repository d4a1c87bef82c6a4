package app.lens;

import com.belrorix.camerakit.internal.gz7;
import com.belrorix.camerakit.internal.s58;
import com.belrorix.camerakit.internal.t58;
import com.belrorix.camerakit.internal.u58;
import com.belrorix.camerakit.internal.v58;
import com.belrorix.camerakit.internal.w58;
import com.belrorix.camerakit.internal.x58;

public final class SubscriptionEmitter<T> extends FloatValue<T> {
    public final Callback4<T> source;
    public final gz7 backpressureStrategy;

    public void subscribeActual(ResultObserver<? super T> observer) {
        s58 emitter;
        // Emitter type is chosen by the strategy's ordinal.
        switch (this.backpressureStrategy.ordinal()) {
            case 0:
                emitter = new x58<>(observer);
                break;
            case 1:
                emitter = new v58<>(observer);
                break;
            case 3:
                emitter = new u58<>(observer);
                break;
            case 4:
                emitter = new w58<>(observer);
                break;
            default:
                emitter = new t58<>(observer, FloatValue.DEFAULT);
        }

        observer.onSubscribe(emitter);

        try {
            this.source.subscribe(emitter);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            if (!emitter.b(e)) {
                ReactiveHooks.reportError(e);
            }
        }
    }

    public SubscriptionEmitter(Callback4<T> source, gz7 backpressureStrategy) {
        this.source = source;
        this.backpressureStrategy = backpressureStrategy;
    }
}
