/*
 * Decides whether two DefaultBase3 values are of the same kind. Two PresentValue instances always
 * match, whatever they hold, while an AbsentValue matches only a new value equal to
 * AbsentValue.INSTANCE.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ItemsDiffCallback<T1, T2> implements PairPredicate {
    public static final ItemsDiffCallback INSTANCE = new ItemsDiffCallback();

    @Override
    public final boolean test(Object obj, Object obj2) {
        DefaultBase3 oldItem = (DefaultBase3) obj;
        DefaultBase3 newItem = (DefaultBase3) obj2;
        Preconditions6.checkParameterIsNotNull(oldItem, "old");
        Preconditions6.checkParameterIsNotNull(newItem, "new");
        boolean z = true;
        if (oldItem instanceof PresentValue) {
            if (!(newItem instanceof PresentValue)) {
                z = false;
            }
        } else if (oldItem instanceof AbsentValue) {
            z = Preconditions6.areEqual(newItem, AbsentValue.INSTANCE);
        } else {
            // Any other subtype of the old value throws vq8 instead of returning a result.
            throw new vq8();
        }
        return z;
    }
}
