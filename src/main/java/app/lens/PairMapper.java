/*
 * Maps each Response2 to a wq8 built from the fixed FilterRequest and that response, so the
 * request travels with its result. A null response fails the parameter check.
 */
package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class PairMapper<T, R> implements Function {
    public final FilterRequest source;

    @Override
    public final Object apply(Object obj) {
        Response2 response = (Response2) obj;
        Preconditions6.checkNotNullParameter(response, "it");
        return new wq8<>(this.source, response);
    }

    public PairMapper(FilterRequest source) {
        this.source = source;
    }
}
