package app.lens;

public abstract class LensBaseContainer {

    public LensBaseContainer() {
    }

    public LensBaseContainer(CompositeScopedClauses marker) {
        this();
    }
}
