/*
 * Shared, stateless predicate that tells whether two items are of the same kind. An
 * AbstractBaseTask matches any AbstractBaseTask, and AbsentValue matches only the AbsentValue
 * singleton.
 */
package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class ItemTypeDiffCallback<T1, T2> implements PairPredicate {
    public static final ItemTypeDiffCallback INSTANCE = new ItemTypeDiffCallback<>();

    @Override
    public boolean test(Object obj, Object obj2) {
        DefaultBase3 old = (DefaultBase3) obj;
        DefaultBase3 newItem = (DefaultBase3) obj2;
        Preconditions6.checkParameterNotNull(old, "old");
        Preconditions6.checkParameterNotNull(newItem, "new");
        boolean res = false;
        if (old instanceof AbstractBaseTask) {
            res = newItem instanceof AbstractBaseTask;
        } else if (old instanceof AbsentValue) {
            res = Preconditions6.areEqual(
                    newItem, AbsentValue.INSTANCE);
        } else {
            // Any other kind of old item throws, so callers may pass only these two kinds.
            throw new UnknownResultException();
        }

        return res;
    }
}
