package app.lens;

/*
 Treats two consecutive events as equal when both of them carry a DeactivateEvent2.
 */
public final class BothDeactivatedComparator<T1, T2> implements PairPredicate {
    public static final BothDeactivatedComparator INSTANCE = new BothDeactivatedComparator<>();

    @Override
    public boolean test(final Object o, final Object o1) {
        LensEvent previous = (LensEvent) o;
        LensEvent event = (LensEvent) o1;
        NullChecks.checkNotNullParameter(previous, "previous");
        NullChecks.checkNotNullParameter(event,  "new");
        return (previous.event instanceof DeactivateEvent2) && (event.event instanceof DeactivateEvent2);
    }
}
