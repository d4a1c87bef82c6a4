package app.lens;

public final class NullValueSingleton extends BaseHolder8 {
    public static final NullValueSingleton instance = new NullValueSingleton();

    public NullValueSingleton() {
        super(null);
    }
}
