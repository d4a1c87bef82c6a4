package app.lens;

public final class Companion {
    public static final Companion INSTANCE = new Companion();
}
