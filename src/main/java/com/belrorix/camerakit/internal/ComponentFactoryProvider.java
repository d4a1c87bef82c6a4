/*
 * Zero-argument function that builds a fresh actions stream on each `obj_get` call. It reads
 * `source.actions` at call time, not at construction, so later changes to that field are picked
 * up. It wraps the value first in a new `ActionsAdapter` and then in a new `ActionsStream`.
 */
package com.belrorix.camerakit.internal;

import app.lens.ActionsHub;
import app.lens.ActionsStream;
import app.lens.NullaryFunction;

public final class ComponentFactoryProvider extends LambdaBase implements NullaryFunction {
    public final ActionsHub source;

    @Override
    public Object obj_get() {
        ActionsAdapter adapter = new ActionsAdapter(this.source.actions);
        return new ActionsStream(adapter);
    }

    public ComponentFactoryProvider(ActionsHub source) {
        super(0);
        this.source = source;
    }
}
