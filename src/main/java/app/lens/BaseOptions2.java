package app.lens;

public abstract class BaseOptions2 {
    public BaseOptions2() {}

    public BaseOptions2(ConstructorMarker marker) {
        this();
    }
}
