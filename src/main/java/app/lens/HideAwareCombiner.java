package app.lens;

public final class HideAwareCombiner<T1, T2, R> implements BiFunction2<T1, T2, R>
{
    @Override
    public final R combine(final T1 t1, final T2 t2) {
        Boolean b = (Boolean)t2;
        final AbstractMessageBase abstractMessageBase = (AbstractMessageBase)t1;
        Preconditions6.checkValueNotNull((Object)b, "shouldHide");
        Object o;
        if (b) {
            o = EmptyState31.instance;
        }
        else {
            o = abstractMessageBase;
        }
        return (R)o;
    }
}
