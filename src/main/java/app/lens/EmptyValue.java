package app.lens;

public final class EmptyValue extends Base {
    public static final EmptyValue INSTANCE = new EmptyValue();

    public EmptyValue() {
        super(null);
    }
}
