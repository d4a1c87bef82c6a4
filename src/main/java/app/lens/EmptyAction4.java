package app.lens;

public final class EmptyAction4 extends BaseConfig3 {
    public static final EmptyAction4 EMPTY = new EmptyAction4();

    public EmptyAction4() {
        super(null);
    }
}
