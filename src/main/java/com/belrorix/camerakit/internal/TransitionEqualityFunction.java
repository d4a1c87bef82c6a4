/*
 * Decides whether two successive states count as equal and returns a Boolean. A previous
 * IdleState7 equals the next only if the next is also an IdleState7 at position 0,0. Any other
 * previous state never equals a LensRequest with reapply set, and otherwise the result comes from
 * Preconditions6.areEqual.
 */
package com.belrorix.camerakit.internal;

import app.lens.BaseComponent;
import app.lens.BiFunction;
import app.lens.IdleState7;
import app.lens.LensRequest;
import app.lens.Preconditions6;

public final class TransitionEqualityFunction extends LambdaBase implements BiFunction {
    public static final TransitionEqualityFunction INSTANCE = new TransitionEqualityFunction();

    public TransitionEqualityFunction() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BaseComponent previous = (BaseComponent) obj;
        BaseComponent next = (BaseComponent) obj2;
        Preconditions6.checkParameterIsNotNull(previous, "previous");
        Preconditions6.checkParameterIsNotNull(next, "next");
        boolean z = false;
        if (previous instanceof IdleState7) {
            if ((next instanceof IdleState7) && ((IdleState7) next).posX == 0 && ((IdleState7) next).posY == 0) {
                z = true;
            }
        } else if (!(next instanceof LensRequest) || !((LensRequest) next).reapply) {
            z = Preconditions6.areEqual((Object) previous, (Object) next);
        }
        return Boolean.valueOf(z);
    }
}
