package app.lens;

public abstract class LensBaseSupport {

    public LensBaseSupport() {
    }

    public LensBaseSupport(ConstructorMarker marker) {
        this();
    }
}
