/*
 * Pair predicate that decides whether two lens-list states count as the same. Empty and error
 * states match any state of the same kind. WithSelectedLens and WithLenses match only the same
 * kind with an equal value, and any other state type throws vq8.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

import java.util.Objects;

public final class LensItemDiffer implements PairPredicate {
    @Override
    public final boolean test(Object first, Object second) {
        LensesListProducer oldState = (LensesListProducer) first;
        LensesListProducer newState = (LensesListProducer) second;
        boolean same;
        if (oldState instanceof EmptyLensList) {
            same = newState instanceof EmptyLensList;
        } else if (oldState instanceof WithSelectedLens) {
            if (!(newState instanceof WithSelectedLens)
                    || !Objects.equals(((WithSelectedLens) newState).value, ((WithSelectedLens) oldState).value)) {
                same = false;
            } else {
                same = true;
            }
        } else if (!(oldState instanceof WithLenses)) {
            if (!(oldState instanceof LensListError)) {
                throw new vq8();
            }
            same = newState instanceof LensListError;
        } else if (!(newState instanceof WithLenses)
                || !Objects.equals(((WithLenses) newState).value, ((WithLenses) oldState).value)) {
            same = false;
        } else {
            same = true;
        }
        Boolean result = same;
        return result;
    }

    /**
     * The owner argument is not stored.
     */
    public LensItemDiffer(LensListOwner owner) {}
}
