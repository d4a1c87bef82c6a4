/*
 * Two-argument function reference to the `Pair2` constructor. Its reflection metadata reports
 * owner `Pair2`, name "<init>" and a JVM descriptor of two `Object` parameters returning void.
 * `invoke` rejects null arguments and builds a new `Pair2`.
 */
package com.belrorix.camerakit.internal;

import app.lens.BiFunction;
import app.lens.ConfigMarker2;
import app.lens.Preconditions6;
import app.lens.ReflectionFactories;

public final class PairConstructor extends ReflectiveFunctionBase implements BiFunction {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final PairConstructor INSTANCE = new PairConstructor();

    public PairConstructor() {
        super(2);
    }

    @Override
    public final ConfigMarker2 getOwnerKClass() {
        return ReflectionFactories.getOrCreateKotlinClass(Pair2.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/Object;Ljava/lang/Object;)V";
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Both elements must be non-null, so a pair never holds null.
        Preconditions6.checkNotNullParameter(obj, "p1");
        Preconditions6.checkNotNullParameter(obj2, "p2");
        return new Pair2(obj, obj2);
    }

    @Override
    public final String getName() {
        return "<init>";
    }
}
