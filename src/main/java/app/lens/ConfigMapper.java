package app.lens;

public final class ConfigMapper<T, R> implements Mapper2 {
    public final InitiatedEvent config;

    @Override
    public RequestedLens apply(Object it) {
        Preconditions6.checkParameterIsNotNull((NoneState7) it, "");
        return new RequestedLens(this.config.lensId);
    }

    public ConfigMapper(InitiatedEvent initiatedEvent) {
        this.config = initiatedEvent;
    }
}
