/*
 * Bridges lens actions and lens state. actions() returns a consumer that feeds each LensAction
 * into a serialized publish subject. state() returns an observable that LensStateFactory builds
 * from this stream on first access.
 */
package app.lens;

import com.belrorix.camerakit.internal.LensStateFactory;
import com.belrorix.camerakit.internal.OnNextAdapter;

public final class LensActionStream implements LensEventSource {
    public final SerializedSubject<LensAction> actionSubject;
    public final LazyValue lazyState;
    public final Observable<LensCore> lensCore;

    public LensActionStream(Observable<LensCore> observable) {
        Preconditions6.checkNotNullParameter(observable, "lensCore");
        this.lensCore = observable;
        // Serialized so that actions pushed from several threads reach subscribers one at a time.
        SerializedSubject serialized = PublishSubject4.create().toSerialized();
        Preconditions6.checkNotNullExpressionValue(serialized, "PublishSubject.create<Te\u2026.Action>().toSerialized()");
        this.actionSubject = serialized;
        this.lazyState = LazyFactory.createLazyDefault(new LensStateFactory(this));
    }

    @Override
    public ValueConsumer2<LensAction> actions() {
        OnNextAdapter onNextAdapter = new OnNextAdapter(this.actionSubject);
        return new ConsumerAdapter17(onNextAdapter);
    }

    @Override
    public Observable<LensState> state() {
        return (Observable) this.lazyState.getValue();
    }
}
