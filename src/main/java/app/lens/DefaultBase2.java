package app.lens;

public abstract class DefaultBase2 {
    public DefaultBase2() {
    }

    public DefaultBase2(p84 marker) {
        this();
    }
}
