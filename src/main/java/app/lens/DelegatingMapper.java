package app.lens;

public final class DelegatingMapper implements Function {

    public final ParamFunction mapper;

    public DelegatingMapper(ParamFunction lambda) {
        this.mapper = lambda;
    }

    @Override
    public final Object apply(Object t) {
        return mapper.invoke(t);
    }
}
