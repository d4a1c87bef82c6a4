package app.lens;

public final class EnabledToSourceMapper<T, R> implements Mapper2 {
    public final LensSourceSubscriptionController enabledSource;

    @Override
    public Object apply(Object o) {
        Boolean enabled = (Boolean) o;
        Preconditions6.checkNotNullParameter(enabled, "enabled");
        Object result;
        if (enabled.booleanValue()) {
            result = (Observable2) enabledSource.useCase.getValue();
        } else {
            result = EmptyObservable3.EMPTY;
        }

        return result;
    }

    public EnabledToSourceMapper(LensSourceSubscriptionController enabledSource) {
        this.enabledSource = enabledSource;
    }
}
