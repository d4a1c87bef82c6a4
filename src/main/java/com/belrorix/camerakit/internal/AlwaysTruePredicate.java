/*
 * A shared one-argument function that requires its argument to be a non-null String and then
 * returns Boolean.TRUE, whatever the string holds.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class AlwaysTruePredicate extends LambdaBase implements ParamFunction {
    public static final AlwaysTruePredicate instance = new AlwaysTruePredicate();

    public AlwaysTruePredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        // The cast runs first, so a non-String argument fails with ClassCastException before the
        // null check.
        Preconditions6.checkNotNullParameter((String) it, "it");
        return Boolean.TRUE;
    }
}
