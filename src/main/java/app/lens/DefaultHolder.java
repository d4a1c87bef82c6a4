package app.lens;

public final class DefaultHolder {
    public static final DefaultHolder instance;

    static {
        DefaultHolder holder = new DefaultHolder();
        instance = holder;
    }

}
