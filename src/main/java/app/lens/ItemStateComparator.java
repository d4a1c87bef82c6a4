package app.lens;

import com.belrorix.camerakit.internal.vq8;
import com.belrorix.camerakit.internal.wq8;

public final class ItemStateComparator<T1, T2> implements PairPredicate {

    public static final ItemStateComparator INSTANCE = new ItemStateComparator<>();

    @Override
    public boolean test(Object previous, Object current) {
        wq8 previousPair = (wq8) previous;
        wq8 currentPair = (wq8) current;
        Preconditions6.checkNotNull(previousPair, "<name for destructuring parameter 0>");
        Preconditions6.checkNotNull(currentPair, "<name for destructuring parameter 1>");
        Producer previousState = (Producer) previousPair.l;

        boolean previousFocus = (Boolean) previousPair.m;
        Producer currentState = (Producer) currentPair.l;

        boolean currentFocus = (Boolean) currentPair.m;
        Preconditions6.checkNotNull(previousState, "old");
        Preconditions6.checkNotNull(currentState, "new");

        boolean sameState;
        if (previousState instanceof PlanWithId) {
            sameState = currentState instanceof PlanWithId;
        } else if (previousState instanceof PendingPlan) {
            sameState = currentState instanceof PendingPlan
                    && Preconditions6.equal(((PendingPlan) currentState).planId, ((PendingPlan) previousState).planId);
        } else if (!(previousState instanceof TabItemState)) {
            if (!(previousState instanceof CoreSessionProvider)) {
                throw new vq8();
            }
            sameState = currentState instanceof CoreSessionProvider;
        } else {
            sameState = currentState instanceof TabItemState
                    && Preconditions6.equal(((TabItemState) currentState).planId, ((TabItemState) previousState).planId);
        }

        return sameState && previousFocus == currentFocus;
    }
}
