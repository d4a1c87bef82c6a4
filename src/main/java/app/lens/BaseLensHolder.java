package app.lens;

public abstract class BaseLensHolder {

    public BaseLensHolder() {
    }

    public BaseLensHolder(DefaultConstructorMarker marker) {
        this();
    }
}
