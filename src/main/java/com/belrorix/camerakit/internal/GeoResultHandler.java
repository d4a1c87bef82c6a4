/*
 * One-argument function reference bound to a `LocationProvider`'s `processResult`. On invoke it
 * stores the location of a `LocationData` result in the provider's `locationRef`, ignores every
 * other result type and returns `UnitValue.INSTANCE`.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import app.lens.GeoResult;
import app.lens.LocationData;
import app.lens.LocationProvider;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class GeoResultHandler extends FunctionReferenceBase implements ParamFunction {
    public GeoResultHandler(LocationProvider locationHelper) {
        // Describes the reference as arity 1, bound receiver, owner `LocationProvider`, name, JVM
        // signature and flags 0.
        super(1, locationHelper, LocationProvider.class, "processResult",
                "processResult(Lcom/belrorix/lenses/core/GeoDataProcessor$Result;)V", 0);
    }

    @Override
    public Object invoke(Object result) {
        GeoResult result2 = (GeoResult) result;
        Preconditions6.checkParameterIsNotNull(result2, "p1");
        LocationProvider provider = (LocationProvider) receiver;
        if (provider != null) {
            Objects.toString(result2);
            if (result2 instanceof LocationData) {
                provider.locationRef.set(((LocationData) result2).location);
            }
        } else {
            // `throw null` raises `NullPointerException` when no receiver is bound.
            throw null;
        }
        return UnitValue.INSTANCE;
    }
}
