package app.lens;

public final class EnabledFlagMapper<T, R> implements Function {
    public final DeferredQueryCallable owner;

    public EnabledFlagMapper(DeferredQueryCallable deferredQueryCallable) {
        this.owner = deferredQueryCallable;
    }

    @Override
    public Object apply(Object obj) {
        Boolean enabled = (Boolean) obj;
        Preconditions6.checkParameterNotNull(enabled, "enabled");
        if (enabled.booleanValue()) {
            return owner.source.shownCounts.map(ShownCountPredicate.INSTANCE);
        }
        return Observable2.just(Boolean.FALSE);
    }
}
