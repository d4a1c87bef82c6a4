/*
 * Maps each source item through the mapper to a subscribable and sends the results to the
 * subscriber. The error mode chooses which inner subscriber does this.
 */
package app.lens;

import com.belrorix.camerakit.internal.FlushMode;
import com.belrorix.camerakit.internal.MapAndEmitSubscriber;
import com.belrorix.camerakit.internal.MapAndEmitSubscriber2;

public final class FlatMapOperator8<T, R> extends SourceWrappingSingle<T, R> {
    public final FlushMode errorMode;
    public final Mapper2<? super T, ? extends Subscribable<? extends R>> mapper;
    public final int maxConcurrency;

    public FlatMapOperator8(FloatValue<T> source, Mapper2<? super T, ? extends Subscribable<? extends R>> mapper, int maxConcurrency, FlushMode errorMode) {
        super(source);
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        this.errorMode = errorMode;
    }

    @Override
    public void subscribeActual(ResultObserver<? super R> s) {
        // When the callable shortcut handles the subscription, nothing else is subscribed;
        // otherwise the source gets one of the subscribers below.
        if (!CallableFlatMapHelper.tryFlatMapCallable(this.source, s, this.mapper)) {
            FloatValue floatValue = this.source;
            Mapper2 mapper = this.mapper;
            int i = this.maxConcurrency;
            // Ordinals 1 and 2 use MapAndEmitSubscriber2 with false or true; ordinal 0 and any
            // other value fall back to MapAndEmitSubscriber.
            switch (this.errorMode.ordinal()) {
                case 1:
                    floatValue.subscribe(new MapAndEmitSubscriber2(s, mapper, i, false));
                    break;
                case 2:
                    floatValue.subscribe(new MapAndEmitSubscriber2(s, mapper, i, true));
                    break;
                default:
                    floatValue.subscribe(new MapAndEmitSubscriber(s, mapper, i));
                    break;
            }
        }
    }
}
