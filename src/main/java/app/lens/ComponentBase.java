package app.lens;

public abstract class ComponentBase {
    public ComponentBase() {}

    public ComponentBase(p84 marker) {
        this();
    }
}
