package app.lens;

public final class MapperConsumer implements ValueConsumer2 {
    public final ParamFunction mapper;

    public MapperConsumer(ParamFunction mapper) {
        this.mapper = mapper;
    }

    @Override
    public final void accept(Object obj) {
        Preconditions2.checkExpressionValueIsNotNull(this.mapper.invoke(obj), "invoke(...)");
    }
}
