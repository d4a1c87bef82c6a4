package app.lens;

public final class DefaultValueProvider {
    public final Object getDefaultValue() {
        Object value = Defaults5.HOLDER.value;
        NullChecks.checkNotNull(value);
        return value;
    }
}
