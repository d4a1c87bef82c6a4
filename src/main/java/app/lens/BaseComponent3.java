package app.lens;

public abstract class BaseComponent3 {
    public BaseComponent3() {
    }

    public BaseComponent3(ConstructorMarker marker) {
        this();
    }
}
