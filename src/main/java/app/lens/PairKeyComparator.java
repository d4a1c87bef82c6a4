package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class PairKeyComparator<T1, T2> implements PairPredicate {

    public static final PairKeyComparator INSTANCE = new PairKeyComparator<>();

    @Override
    public boolean test(Object first, Object second) {
        wq8 left = (wq8) first;
        wq8 right = (wq8) second;
        Preconditions6.checkNotNull(left, "<name for destructuring parameter 0>");
        Preconditions6.checkNotNull(right, "<name for destructuring parameter 1>");
        ItemSelectedEvent2 leftEvent = (ItemSelectedEvent2) left.l;
        ItemSelectedEvent2 rightEvent = (ItemSelectedEvent2) right.l;
        return Preconditions6.equal(leftEvent.item.getId(), rightEvent.item.getId());
    }
}
