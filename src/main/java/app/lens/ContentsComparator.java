/*
 * Tells whether two VisibleItemsChanged events count as the same. They must have the same selected
 * id, and their visible lists must hold items with equal infos in the same order.
 */
package app.lens;

import java.util.Iterator;
import java.util.List;

public final class ContentsComparator<T1, T2> implements PairPredicate {
    public static final ContentsComparator INSTANCE = new ContentsComparator();

    @Override
    public final boolean test(Object obj, Object obj2) {
        VisibleItemsChanged previous = (VisibleItemsChanged) obj;
        VisibleItemsChanged current = (VisibleItemsChanged) obj2;
        Preconditions6.checkParameterIsNotNull(previous, "previous");
        Preconditions6.checkParameterIsNotNull(current, "current");
        // A changed selection decides the result before either list is walked.
        if (!Preconditions6.areEqual(previous.selected.getId(), current.selected.getId())) {
            return false;
        }
        List<AbstractSource> list = previous.visibleItems;
        List<AbstractSource> list2 = current.visibleItems;
        boolean sameItems = true;
        Iterator<AbstractSource> it = list.iterator();
        Iterator<AbstractSource> it2 = list2.iterator();
        // Both lists must have the same length and pairwise equal infos.
        while (true) {
            // Once the first list runs out, the result stays true only if the second has run out
            // too, so two empty lists match.
            if (!it.hasNext()) {
                if (it2.hasNext()) {
                    sameItems = false;
                }
                break;
            }
            // Example: [a, b] against [a] reaches this branch on the second pass and returns
            // false.
            if (!it2.hasNext()) {
                sameItems = false;
                break;
            }
            AbstractSource next = it.next();
            AbstractSource next2 = it2.next();
            // Only the getInfo results are compared, not the item objects themselves.
            if (!Preconditions6.areEqual(next.getInfo(), next2.getInfo())) {
                sameItems = false;
                break;
            }
        }
        return sameItems;
    }
}
