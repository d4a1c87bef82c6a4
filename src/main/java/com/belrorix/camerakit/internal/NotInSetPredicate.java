/*
 * Predicate over strings that returns a boxed true when the captured set does not contain the
 * string. A null string is rejected, and a non-String argument fails the cast.
 */
package com.belrorix.camerakit.internal;

import java.util.Set;

import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class NotInSetPredicate extends LambdaBase implements ParamFunction {
    public final Set $excluded;

    public NotInSetPredicate(Set set) {
        super(1);
        this.$excluded = set;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Preconditions6.checkParameterNotNull(str, "it");
        return !this.$excluded.contains(str);
    }
}
