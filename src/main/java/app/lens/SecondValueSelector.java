package app.lens;

public final class SecondValueSelector<T1, T2, R> implements BiFunction2 {

    // t1 = EmptyStateSingleton, t2 = ContextBase5
    @Override
    public final Object selectSecond(Object t1, Object t2) {
        ContextBase5 lens = (ContextBase5) t2;
        EmptyStateSingleton other = (EmptyStateSingleton) t1;
        return lens;
    }
}
