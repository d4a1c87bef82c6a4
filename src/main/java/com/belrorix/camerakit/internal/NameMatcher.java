/*
 * Predicate that is true when the given string equals the name of the descriptor's target.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.PostRunnable;
import app.lens.Preconditions6;

public final class NameMatcher extends LambdaBase implements ParamFunction {
    public final PostRunnable descriptor;

    public NameMatcher(PostRunnable postRunnable) {
        super(1);
        this.descriptor = postRunnable;
    }


    @Override
    public Object invoke(Object p1) {
        String str = (String) p1;
        Preconditions6.checkParameterIsNotNull(str, "it");
        // The target name is read on every call, so the match follows the descriptor's current
        // target.
        return Preconditions6.areEqual(str, this.descriptor.target.name);
    }
}
