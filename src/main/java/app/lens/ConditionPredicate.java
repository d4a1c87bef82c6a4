package app.lens;

import com.belrorix.camerakit.internal.PredicateFunctions;

public final class ConditionPredicate implements Predicate {
    public ConditionPredicate(PredicateOwner owner) {
    }

    @Override
    public final boolean test(Object obj) {
        Object valueOf = PredicateFunctions.condition.invoke(obj);
        Preconditions6.checkExpressionNotNull(valueOf, "invoke(...)");
        return (Boolean) valueOf;
    }
}
