package app.lens;

public final class EnabledFilter<T> implements tb6 {
    public static final EnabledFilter INSTANCE = new EnabledFilter<>();

    @Override
    public boolean b(Object obj) {
        Boolean enabled = (Boolean) obj;
        Preconditions6.checkParameter(enabled, "enabled");
        return enabled.booleanValue();
    }
}
