package app.lens;

public final class NonDefaultFilter<T> implements Predicate {

    public static final NonDefaultFilter INSTANCE = new NonDefaultFilter<>();

    @Override
    public boolean test(Object obj) {
        BaseRequest baseRequest = (BaseRequest) obj;
        Preconditions6.checkNotNullParameter(baseRequest, "");
        return (baseRequest instanceof FinishedState) && !Preconditions6.areEqual(baseRequest, AnalyticsUseCase.ZERO);
    }

}
