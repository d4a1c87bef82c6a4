package app.lens;

public final class SharedHolder2 {

    public static final DefaultProvider shared;

    static {
        new SharedHolder2();
        shared = new DefaultProvider();
    }
}
