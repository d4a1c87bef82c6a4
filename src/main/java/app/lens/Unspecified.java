package app.lens;

public final class Unspecified extends ContextBase2 {
    public static final Unspecified INSTANCE = new Unspecified();

    public Unspecified() {
        super(null);
    }
}
