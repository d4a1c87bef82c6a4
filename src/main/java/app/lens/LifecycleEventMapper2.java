package app.lens;

public final class LifecycleEventMapper2<T, R> implements Mapper2 {
    public static final LifecycleEventMapper2 INSTANCE = new LifecycleEventMapper2();

    @Override
    public Object apply(Object o) {
        LensLifecycle lifecycle = (LensLifecycle) o;
        Preconditions6.checkNotNullParameter(lifecycle, "lifecycle");
        return lifecycle instanceof TwoConfigBase ? Observable2.just(new ValuePair(((TwoConfigBase) lifecycle).getPrimaryConfig(), ((TwoConfigBase) lifecycle).getSecondaryConfig())) : EmptyObservable3.EMPTY;
    }
}
