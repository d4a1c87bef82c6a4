/*
 * Two-argument predicate holding a previous OriginType: invoke returns true only when the Boolean
 * argument is true and the given origin differs from previous according to
 * Preconditions6.areEqual.
 */
package com.belrorix.camerakit.internal;

import app.lens.BiFunction;
import app.lens.OriginType;
import app.lens.Preconditions6;

public final class NotEqualsPredicate extends LambdaBase implements BiFunction {
    @Override
    public Object invoke(Object value, Object other) {
        boolean booleanValue = (Boolean) value;
        OriginType origin = (OriginType) other;
        return booleanValue && !Preconditions6.areEqual(this.previous, origin);
    }

    public NotEqualsPredicate(OriginType Equals) {
        super(2);
        this.previous = Equals;
    }

    public final OriginType previous;

}
