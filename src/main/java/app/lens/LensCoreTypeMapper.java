package app.lens;

public final class LensCoreTypeMapper<T, R> implements Mapper2 {

    public final SessionHost source;

    public LensCoreTypeMapper(SessionHost source) {
        this.source = source;
    }

    @Override
    public Object apply(Object o) {
        LensCore lensCore = (LensCore) o;
        Preconditions6.checkParameterIsNotNull(lensCore, "lensCore");

        return ((SessionEventSource) lensCore.sessionEventSource()).events().ofType(
                 AbstractSessionEvent.class).doOnEach(
                new StateConsumer<>(this),
                Callbacks.NOOP_CONSUMER,
                Callbacks.EMPTY_TASK,
                Callbacks.EMPTY_TASK).switchMap(
                new MediaRequestMapper<>(this)
        );
    }
}
