package app.lens;

public final class MediaRequestMapper<T, R> implements Mapper2 {

    public MediaRequestMapper(LensCoreTypeMapper lensCoreConfigMapper) {
        this.source = lensCoreConfigMapper;
    }

    public final LensCoreTypeMapper source;

    @Override
    public Object apply(Object o) {
        AbstractSessionEvent request = (AbstractSessionEvent) o;
        Intrinsics.i(request, "request");
        if (request instanceof StartUpdating) {
            return Observable2.create(new SingleEmitterSource<>(this));
        }
        return EmptyObservable3.EMPTY;
    }
}
