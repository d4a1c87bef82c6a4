package app.lens;

public final class ConfigMapper2<T, R> implements Function {
    public final IdentityMapper mapper;

    public ConfigMapper2(IdentityMapper identityMapper) {
        this.mapper = identityMapper;
    }

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkParameter((NoneState2) obj, "");
        return new Triggered(((Holder) this.mapper).value);
    }
}
