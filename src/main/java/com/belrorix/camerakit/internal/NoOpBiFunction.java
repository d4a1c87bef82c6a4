/*
 * Shared stateless two-argument function that accepts a ResourceRequest and a
 * ResourceProviderBase, requires both to be non-null and otherwise does nothing, always returning
 * UnitValue.
 */
package com.belrorix.camerakit.internal;

import app.lens.BiFunction;
import app.lens.Preconditions6;
import app.lens.ResourceProviderBase;
import app.lens.ResourceRequest;
import app.lens.UnitValue;

public final class NoOpBiFunction extends LambdaBase implements BiFunction {
    public static final NoOpBiFunction INSTANCE = new NoOpBiFunction();

    public NoOpBiFunction() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Wrong types fail at these casts; null passes them and is then rejected by the checks.
        ResourceRequest request = (ResourceRequest) obj;
        ResourceProviderBase provider = (ResourceProviderBase) obj2;
        Preconditions6.checkParameterIsNotNull(request, "<anonymous parameter 0>");
        Preconditions6.checkParameterIsNotNull(provider, "<anonymous parameter 1>");
        return UnitValue.INSTANCE;
    }
}
