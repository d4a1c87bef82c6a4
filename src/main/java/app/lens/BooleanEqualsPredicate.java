/*
 * Casts each input to Boolean and returns ol5.f applied to it and the expected flag fixed at
 * construction; a non-Boolean input throws ClassCastException.
 */
package app.lens;

import app.lens.ol5;
import app.lens.tb6;

public final class BooleanEqualsPredicate<T> implements tb6 {

    public final boolean expected;

    @Override
    public boolean b(Object input) {
        Boolean bool = (Boolean) input;
        ol5.i(bool, "it");
        return ol5.f(bool, this.expected);
    }

    public BooleanEqualsPredicate(boolean expected) {
        this.expected = expected;
    }
}
