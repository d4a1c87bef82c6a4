/*
 * One-argument function that renders an element when a collection is turned into a string.
 */
package com.belrorix.camerakit.internal;

import app.lens.ObservedCollection;
import app.lens.ParamFunction;

public final class CollectionStringifier extends LambdaBase implements ParamFunction {

    public final ObservedCollection collection;

    public CollectionStringifier(ObservedCollection collection) {
        super(1);
        this.collection = collection;
    }

    @Override
    public Object invoke(Object obj) {
        // Matches by identity, so a collection containing itself prints "(this Collection)"
        // instead of recursing; null prints "null".
        return obj == this.collection ? "(this Collection)" : String.valueOf(obj);
    }
}
