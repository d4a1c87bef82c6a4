package app.lens;

public abstract class BaseComponent6 {
    public BaseComponent6() {
    }

    public BaseComponent6(p84 $constructor_marker) {
        this();
    }
}
