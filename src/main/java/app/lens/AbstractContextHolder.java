package app.lens;

public abstract class AbstractContextHolder {

    public AbstractContextHolder() {
    }

    public AbstractContextHolder(ConstructorMarker marker) {
        this();
    }
}
