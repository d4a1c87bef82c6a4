package app.lens;

public final class StateChangeChecker<T1, T2, R> implements BiFunction2 {
    public final AnalyticsTransformer analyticsTransformer;

    public StateChangeChecker(AnalyticsTransformer analyticsTransformer) {
        this.analyticsTransformer = analyticsTransformer;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        LensEvent3 previous = (LensEvent3) obj;
        LensEvent3 current = (LensEvent3) obj2;
        Preconditions6.checkNotNullParameter(previous, "previous");
        Preconditions6.checkNotNullParameter(current, "current");
        if ((previous instanceof NoOpAction2) && (current instanceof ValueAction)) {
            this.analyticsTransformer.eventRelay.accept(EmptyEvent.INSTANCE);
        }
        return current;
    }
}
