package app.lens;

public abstract class LensBaseHolder {

    public LensBaseHolder() {
    }

    public LensBaseHolder(DefaultConstructorMarker marker) {
        this();
    }
}
