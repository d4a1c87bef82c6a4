package app.lens;

public final class EmptyMaybe extends ParamBase {

    public static final EmptyMaybe INSTANCE = new EmptyMaybe();

    public EmptyMaybe() {
        super(null);
    }
}
