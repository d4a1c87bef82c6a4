package app.lens;

public final class Empty extends AbstractBase4 {
    public static final Empty INSTANCE = new Empty();

    public Empty() {
        super(null);
    }
}
