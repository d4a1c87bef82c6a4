/*
 * Builds a ViewStubBuilder from the input through the repository's supplier, passes it the
 * configured observable when one is set, then calls i() and returns the built provider's
 * observable.
 */
package app.lens;

import app.lens.xn5;

public final class LensRequestMapper4<T, R> implements xn5 {

    public final LensSwitchProvider repository;
    public final Observable2 observable;

    @Override
    public Object a(Object input) {
        ViewStubBuilder builder = (ViewStubBuilder) this.repository.supplier.a(input);
        Observable2 observable = this.observable;
        // When observable is null the viewStub call is skipped.
        if (observable != null) {
            builder.viewStub(observable);
        }
        // i() must return an ObservableSourceProvider, or this cast throws ClassCastException.
        return ((ObservableSourceProvider)builder.i()).getObservable();

    }

    public LensRequestMapper4(LensSwitchProvider repository, Observable2 observable) {
        this.repository = repository;
        this.observable = observable;
    }
}
