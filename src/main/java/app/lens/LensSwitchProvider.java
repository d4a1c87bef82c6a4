/*
 * Links a view stub observable to a switch stream. viewStub stores the observable and returns this
 * object. get then maps each switch value through a LensRequestMapper4 that holds this provider
 * and the stored observable, shares the result and wraps it in a StreamWrapper. get reads the
 * reference at call time, so a later viewStub call does not reach a stream that is already built.
 */
package app.lens;

import android.view.ViewStub;

import java.util.concurrent.atomic.AtomicReference;

public final class LensSwitchProvider<T> implements ViewStubBuilder {

    public final Observable<T> switchSource;
    /**
     * The AtomicReference lets viewStub and get run on different threads and still see the latest
     * stored observable.
     */
    public final AtomicReference<Observable<ViewStub>> viewStubRef;
    public final ParamFunction<T, ViewStubBuilder<? extends LensSource, ? extends Supplier<? extends LensSource>>> supplier;

    @Override
    public Supplier viewStub(Observable viewStubProvider) {
        Preconditions.checkParameterIsNotNull(viewStubProvider, "viewStubProvider");
        this.viewStubRef.set(viewStubProvider);
        return this;
    }

    @Override
    public Object get() {
        Observable supplierViewStubProvider = this.viewStubRef.get();
        // share lets several subscribers use one upstream subscription to the mapped switch
        // stream.
        Observable source = this.switchSource.map(new LensRequestMapper4<>(this, supplierViewStubProvider)).share();
        return new StreamWrapper(source);
    }

    public LensSwitchProvider(Observable<T> switchSource, ParamFunction<? super T, ? extends ViewStubBuilder<? extends LensSource, ? extends Supplier<? extends LensSource>>> supplier) {
        Preconditions.checkParameterIsNotNull(switchSource, "switch");
        Preconditions.checkParameterIsNotNull(supplier, "supplier");
        this.switchSource = switchSource;
        // An unchecked cast narrows the wildcard supplier type to the field's exact type.
        this.supplier = (ParamFunction<T, ViewStubBuilder<? extends LensSource, ? extends Supplier<? extends LensSource>>>) (ParamFunction) supplier;
        this.viewStubRef = new AtomicReference<>();
    }
}
