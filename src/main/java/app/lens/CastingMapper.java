package app.lens;

public final class CastingMapper<T, R> implements Function {
    public final Mapper $source;

    public CastingMapper(Mapper mapper) {
        this.$source = mapper;
    }

    @Override
    public Object apply(Object obj) {
        return (LensProvider2) this.$source.map(obj);
    }
}
