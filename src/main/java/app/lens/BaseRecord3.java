package app.lens;

public abstract class BaseRecord3 {
    public BaseRecord3() {
    }

    public BaseRecord3(p84 $constructor_marker) {
        this();
    }
}
