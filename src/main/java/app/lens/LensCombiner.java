/*
 * Maps each DefaultsHolder input to the stream Observable2.K builds from a one-item stream of that
 * input and the q() stream of the provider's LensQueryState.
 */
package app.lens;

import java.util.Objects;

import app.lens.ol5;
import app.lens.xn5;

public final class LensCombiner<T, R> implements xn5 {

    public final LensQueryRepository lensProvider;

    @Override
    public Object a(Object input) {
        DefaultsHolder it = (DefaultsHolder) input;
        ol5.i(it, "it");
        LensQueryState value = (LensQueryState)this.lensProvider.lazyValue.getValue();
        Observable2 self = Observable2.k0(it);
        Observable2 other = value.q();
        // Throws NullPointerException with the message "other is null" when q() returns null.
        Objects.requireNonNull(other, "other is null");
        Observable2 combined = Observable2.K(self, other);
        return combined;
    }

    public LensCombiner(LensQueryRepository lensProvider) {
        this.lensProvider = lensProvider;
    }
}
