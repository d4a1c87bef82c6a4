package app.lens;

public final class OnboardingStateCombiner<T1, T2, T3, R> implements TriFunction<T1, T2, T3, R> {
    @Override
    public final R apply(T1 t1, T2 t2, T3 t3) {
        Boolean bool = (Boolean) t3;
        Boolean bool2 = (Boolean) t2;
        Boolean bool3 = (Boolean) t1;
        Preconditions6.checkNotNullExpressionValue(bool3, "isOnboardingTooltipEnabled");
        boolean booleanValue = bool3.booleanValue();
        Preconditions6.checkNotNullExpressionValue(bool2, "isSwipeTipCompleted");
        boolean booleanValue2 = bool2.booleanValue();
        Preconditions6.checkNotNullExpressionValue(bool, "isSnapCaptureTipCompleted");
        return (R) new TipsCompletionStatus(booleanValue, booleanValue2, bool.booleanValue());
    }
}
