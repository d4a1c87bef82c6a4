/*
 * Singleton two-argument function that wraps its arguments, in the given order, into a new Pair2
 * without checking them for null.
 */
package com.belrorix.camerakit.internal;

import app.lens.BiFunction;

public final class PairFactory extends LambdaBase implements BiFunction {
    public static final PairFactory INSTANCE = new PairFactory();

    public PairFactory() {
        super(2);
    }

    @Override // app.lens.BiFunction
    public Object invoke(Object obj, Object obj2) {
        return new Pair2(obj, obj2);
    }
}
