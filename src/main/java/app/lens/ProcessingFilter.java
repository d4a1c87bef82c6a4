package app.lens;

public final class ProcessingFilter<T> implements Predicate {
    public static final ProcessingFilter INSTANCE = new ProcessingFilter();

    @Override
    public boolean matches(Object obj) {
        ConfigBase configBase = (ConfigBase) obj;
        Preconditions6.checkNotNull(configBase, "");
        return configBase instanceof TwoConfigBase;
    }
}
