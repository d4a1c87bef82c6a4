package app.lens;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
