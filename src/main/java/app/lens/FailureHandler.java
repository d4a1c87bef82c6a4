/*
 * Error consumer for a lens-loading request: on any throwable it reports failure by passing
 * Boolean.FALSE to the callback.
 */
package app.lens;

import app.callback.ResultCallback;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.Objects;

public final class FailureHandler<T> implements ValueConsumer2 {

    public final ResultCallback callback;
    public final LensesComponent.c_2 component;

    public void accept(Object o) {
        // The throwable is not inspected, so every error produces the same FALSE result.
        Throwable error = (Throwable) o;
        Objects.toString(component);
        callback.accept(Boolean.FALSE);
    }

    public FailureHandler(LensLoader loader, OriginType origin, LensesComponent.c_2.a_2 request, ResultCallback callback, LensesComponent.c_2 component) {
        super();
        this.callback = callback;
        this.component = component;
    }
}
