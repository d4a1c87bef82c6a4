package app.lens;

public abstract class AbstractSessionBase2 {
    public AbstractSessionBase2() {
        super();
    }

    public AbstractSessionBase2(ConstructorMarker marker) {
        this();
    }
}
