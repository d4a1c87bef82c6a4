package app.lens;

public final class Defaults8 {

    public static final EmptyType EMPTY_TYPE;

    public static final NoOpMapper EMPTY_VALUE;

    static {
        new Defaults8();
        EMPTY_TYPE = new EmptyType();
        EMPTY_VALUE = new NoOpMapper();
    }
}
