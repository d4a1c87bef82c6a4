package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class CompatiblePairFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        wq8 pair = (wq8) obj;
        Preconditions6.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        AbstractBaseA destination = (AbstractBaseA) pair.l;
        BaseProvider state = (BaseProvider) pair.m;
        Object invoke = (!(destination instanceof LensesDestination) || !(state instanceof LensesState)) && (!(destination instanceof ScanTag2) || !(state instanceof ScanTag)) ? Boolean.TRUE : Boolean.FALSE;
        Preconditions6.checkNotNullExpressionValue(invoke, "invoke(...)");
        return ((Boolean) invoke).booleanValue();
    }

    public CompatiblePairFilter(PairFilterHost host) {}
}
