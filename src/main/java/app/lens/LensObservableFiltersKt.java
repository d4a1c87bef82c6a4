package app.lens;

public abstract class LensObservableFiltersKt {
    public static final Observable2 ofSharedBaseEvents(Observable2 observable) {
        Observable2 filtered = observable.ofType(AbstractSharedBase.class);
        Preconditions6.checkExpressionValueIsNotNull(filtered, "ofType(R::class.java)");
        return filtered.map(ThrowingMapper2.INSTANCE).distinctUntilChanged(EqualityComparers.DEFAULT);
    }

    public static final Observable2 ofLensStateEvents(Observable2 observable) {
        Observable2 filtered = observable.ofType(LensStateEvent.class);
        Preconditions6.checkExpressionValueIsNotNull(filtered, "ofType(R::class.java)");
        return filtered.map(IdentityMapper2.INSTANCE).distinctUntilChanged(EqualityComparers.DEFAULT);
    }

    public static final Observable2 ofBaseActions(Observable2 observable) {
        Observable2 filtered = observable.filter(new InstanceFilter4<>(BaseAction.class)).cast(BaseAction.class);
        Preconditions6.checkExpressionValueIsNotNull(filtered, "ofType(R::class.java)");
        return filtered.map(ThrowingMapper.INSTANCE).distinctUntilChanged(EqualityComparers.DEFAULT);
    }
}
