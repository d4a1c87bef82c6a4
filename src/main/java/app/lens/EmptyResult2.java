package app.lens;

public final class EmptyResult2 extends ComponentBase5 {
    public static final EmptyResult2 INSTANCE = new EmptyResult2();

    public EmptyResult2() {
        super(null);
    }
}
