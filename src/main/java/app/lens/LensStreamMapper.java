package app.lens;

public final class LensStreamMapper<T, R> implements Mapper2 {

    public final Clock2 clock;

    @Override
    public Object apply(Object o) {
        LensCore lensCore = (LensCore) o;
        Preconditions6.checkNotNull(lensCore, "lensCore");
        Observable2 initiatedEvents = lensCore.getComponent().getEvents()
                .ofType(InitiatedEvent.class);
        Preconditions6.checkExpressionNotNull(initiatedEvents, "ofType(R::class.java)");
        return initiatedEvents.switchMap(new InitiatedTimeoutMapper<>(this, lensCore));
    }

    public LensStreamMapper(Clock2 clock) {
        this.clock = clock;
    }
}
